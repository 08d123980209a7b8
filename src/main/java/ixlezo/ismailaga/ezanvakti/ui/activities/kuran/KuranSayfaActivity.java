/*
 * Offers a list of 605 page entries and opens KuranSayfaOkuActivity for the chosen one. init
 * builds the labels from a format string and hands them to KuranSayfaAdapter. A tap passes the
 * row's position as the page index.
 */
package ixlezo.ismailaga.ezanvakti.ui.activities.kuran;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

public class KuranSayfaActivity extends BaseAppCompatActivity {
    private static final String TAG = "KuranSayfaActivity";
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;

    @BindView(R.id.tv_toolbar_title_info)
    TextView tvInfo;

    @BindView(R.id.lv_menu)
    ListView customList;

    private SharedPreferences prefs;
    String[] text ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_kuran_menu);

        ButterKnife.bind(this);

        this.init();
    }

    private void init() {
        tvTitle.setText("Sayfalar");
        tvInfo.setText("");

        prefs = BaseApplication.getAppContext().getSharedPreferences("preferences", MODE_PRIVATE);

        // Indices run from 0 to 604, and each label is the _sayfa format applied to its own index,
        // so row 0 is labelled with 0 and row 604 with 604.
        text = new String[605];
        for (int i = 0; i < 605; i++) {
            text[i] = String.format(getString(R.string._sayfa), i);
        }

        KuranSayfaAdapter adapter = new KuranSayfaAdapter(this, text);

        customList.setAdapter(adapter);
        customList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(KuranSayfaActivity.this, KuranSayfaOkuActivity.class);
                // The extra key is the literal string "EXTRA_ID". Its value is the list position,
                // which equals the number formatted into that row's label.
                intent.putExtra("EXTRA_ID", position);
                startActivity(intent);
            }
        });
    }
}
