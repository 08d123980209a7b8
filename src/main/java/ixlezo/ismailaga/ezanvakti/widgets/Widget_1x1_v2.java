/*
 * Builds the views for a small home-screen widget that shows a themed background, a label picked
 * by an index, and a time text from a millisecond count, and makes a tap open MainActivity.
 * onUpdate draws every id it is given with index 0 and 0 millis. onReceive handles the
 * "ezanvakti.action.WIDGET_UPDATE" broadcast: it reads the index and millis from its extras and
 * redraws every placed instance of this provider. The state is held only in the per-widget theme
 * preference and in the broadcast extras.
 */
package ixlezo.ismailaga.ezanvakti.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import core.content.Preference;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.utility.DateTimeUtils;

public class Widget_1x1_v2 extends AppWidgetProvider {

    public Widget_1x1_v2() {

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWigetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWigetManager, appWidgetIds);

        // Until an update broadcast arrives, each widget is drawn with index 0 and 0 millis, so it
        // shows the case-0 label and whatever getTimeWithoutSeconds returns for 0.
        for (int appWidgetId : appWidgetIds)
            appWigetManager.updateAppWidget(appWidgetId, getUpdatePack(context,0,0, appWidgetId));

    }

    /**
     * The theme key is "SETTING_WIDGET_THEME" followed by the widget id, so widget 17 reads
     * "SETTING_WIDGET_THEME17". An absent key falls back to green. A stored value that matches no
     * case leaves the layout's own background.
     */
    RemoteViews getUpdatePack(Context context, int vakitIndex, long millis, int appWidgetId) {
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_1x1_v2);

        switch (Preference.from(context).get("SETTING_WIDGET_THEME"+appWidgetId, "THEME_WIDGET_GREEN")) {
            case "THEME_WIDGET_GREEN":
                updateViews.setInt(R.id.background, "setBackgroundResource", R.drawable.widget11_background_yesil);
                break;
            case "THEME_WIDGET_BLACK":
                updateViews.setInt(R.id.background, "setBackgroundResource",  R.drawable.widget11_background_siyah);
                break;
            case "THEME_WIDGET_BLUE":
                updateViews.setInt(R.id.background, "setBackgroundResource",  R.drawable.widget11_background_mavi);
                break;
            case "THEME_WIDGET_RED":
                updateViews.setInt(R.id.background, "setBackgroundResource",  R.drawable.widget11_background_kirmizi);
                break;
            case "THEME_WIDGET_BROWN":
                updateViews.setInt(R.id.background, "setBackgroundResource",  R.drawable.widget11_background_kahverengi);
                break;
            case "THEME_WIDGET_YELLOW":
                updateViews.setInt(R.id.background, "setBackgroundResource",  R.drawable.widget11_background_sari);
                break;
            case "THEME_WIDGET_TRANSPARENT":
                // Resource id 0 removes the background drawable rather than choosing one.
                updateViews.setInt(R.id.background, "setBackgroundResource",  0);
                break;
        }

        // Request code 0 and an identical intent give every instance an equivalent PendingIntent,
        // so any widget opens the same MainActivity launch.
        PendingIntent mainIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0);
        updateViews.setOnClickPendingIntent(R.id.background, mainIntent);

        // Only indices 0 through 5 set the label. Any other value leaves the text defined in the
        // layout.
        switch (vakitIndex) {
            case 0:updateViews.setTextViewText(R.id.text, context.getString(R.string.gunese));break;
            case 1:updateViews.setTextViewText(R.id.text, context.getString(R.string.ogleye));break;
            case 2:updateViews.setTextViewText(R.id.text, context.getString(R.string.ikindiye));break;
            case 3:updateViews.setTextViewText(R.id.text, context.getString(R.string.aksama));break;
            case 4:updateViews.setTextViewText(R.id.text, context.getString(R.string.yatsiye));break;
            case 5:updateViews.setTextViewText(R.id.text, context.getString(R.string.imsaga));break;
        }

        // The R.string.dk text is appended after the formatted remaining time, separated by a
        // space.
        updateViews.setTextViewText(R.id.vakit, DateTimeUtils.getTimeWithoutSeconds(millis)+" "+context.getString(R.string.dk));

        // The kerahat view stays hidden in this widget whatever the time.
        updateViews.setViewVisibility(R.id.kerahat, View.GONE);

        return updateViews;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive runs first so that standard widget broadcasts still reach onUpdate. Only
        // the custom action is handled below.
        super.onReceive(context, intent);
        if (intent.getAction().equals("ezanvakti.action.WIDGET_UPDATE")) {
            // Missing extras default to 0, which gives the same display as onUpdate.
            Integer vakitIndex = intent.getIntExtra("PARAM_PRAY_CURRENT_PRAY_TIME", 0);
            long millis = intent.getLongExtra("PARAM_PRAY_CURRENT_PRAY_MILIS", 0);

            AppWidgetManager appWigetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, getClass());
            // The ids come from this class's component, so every placed copy of this widget is
            // refreshed, not only the one that triggered the broadcast.
            int[] ids = appWigetManager.getAppWidgetIds(componentName);

            for (int appWidgetId : ids) {
                appWigetManager.updateAppWidget(appWidgetId, getUpdatePack(context, vakitIndex, millis, appWidgetId));
            }
        }
    }

}
