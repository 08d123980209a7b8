/*
 * Configures the theme of one Widget_1x1_v2 instance when the widget host launches it with a
 * widget id. onCreate marks the result as cancelled, reads the id, and hooks the theme buttons and
 * the confirm button to onClick. On confirm, the checked theme is stored as a string under a key
 * built from the widget id, and the id is returned with RESULT_OK. An update broadcast is then
 * sent for that one widget so it redraws with the new theme.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import core.content.Preference;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.utility.Broadcaster;
import ixlezo.ismailaga.ezanvakti.widgets.Widget_1x1_v2;

public class Widget1x1V2ThemeConfigActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Widget id taken from the launching intent; it forms the preference key, so id 42 is stored
     * under "SETTING_WIDGET_THEME42".
     */
    int mAppWidgetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_4x2_theme_config);
        setTitle("");
        // Set first so that leaving without confirming reports a cancelled configuration to the
        // widget host.
        setResult(RESULT_CANCELED);

        mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mAppWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);

        }

        // finish() does not end onCreate, so the listener setup below still runs before the screen
        // closes.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }

        // The theme buttons only change the RadioGroup selection, because onClick ignores every
        // view except tamam.
        findViewById(R.id.yesil_tema).setOnClickListener(this);
        findViewById(R.id.kirmizi_tema).setOnClickListener(this);
        findViewById(R.id.siyah_tema).setOnClickListener(this);
        findViewById(R.id.mavi_tema).setOnClickListener(this);
        findViewById(R.id.sari_tema).setOnClickListener(this);
        findViewById(R.id.kahverengi_tema).setOnClickListener(this);
        findViewById(R.id.seffaf_tema).setOnClickListener(this);
        // The shared layout also offers the 4x2's new theme, which Widget_1x1_v2 has no
        // background for.
        findViewById(R.id.yeni_tema).setVisibility(View.GONE);
        findViewById(R.id.tamam).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tamam) {
            Preference preference = Preference.from(this);
            int checked = ((RadioGroup) findViewById(R.id.tema_group)).getCheckedRadioButtonId();
            // With nothing checked the id is -1, no case matches and no theme is stored, yet the
            // result and the update below are still sent.
            switch (checked) {
                case R.id.yesil_tema:
                    preference.set("SETTING_WIDGET_THEME" + mAppWidgetId, "THEME_WIDGET_GREEN");
                    break;
                case R.id.kirmizi_tema:
                    preference.set("SETTING_WIDGET_THEME" + mAppWidgetId, "THEME_WIDGET_RED");
                    break;
                case R.id.siyah_tema:
                    preference.set("SETTING_WIDGET_THEME" + mAppWidgetId, "THEME_WIDGET_BLACK");
                    break;
                case R.id.mavi_tema:
                    preference.set("SETTING_WIDGET_THEME" + mAppWidgetId, "THEME_WIDGET_BLUE");
                    break;
                case R.id.sari_tema:
                    preference.set("SETTING_WIDGET_THEME" + mAppWidgetId, "THEME_WIDGET_YELLOW");
                    break;
                case R.id.kahverengi_tema:
                    preference.set("SETTING_WIDGET_THEME" + mAppWidgetId, "THEME_WIDGET_BROWN");
                    break;
                case R.id.seffaf_tema:
                    preference.set("SETTING_WIDGET_THEME" + mAppWidgetId, "THEME_WIDGET_TRANSPARENT");
                    break;
            }

            Intent intent = new Intent();
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
            setResult(RESULT_OK, intent);

            finish();

            // The explicit component and the single-id array make only Widget_1x1_v2 refresh, and
            // only this instance of it.
            Intent updateIntent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, this, Widget_1x1_v2.class);
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{mAppWidgetId});
            Broadcaster.sendBroadcast(this, updateIntent);
        }
    }
}
