/*
 * Fills a 4x2 home-screen widget with today's six times, the place name, a day-month-year date,
 * the hijri text, a countdown and one highlighted time slot. Two entry points feed the same
 * getUpdatePack. onUpdate loads today's TimeEntity for the configured district from the injected
 * repositories, works out the slot and the remaining millis itself through checkNextPrayerTime,
 * and passes no weather. onReceive takes the index, millis, time data, config and weather as JSON
 * extras of the "ezanvakti.action.WIDGET_UPDATE" broadcast. Both first call the application
 * component's inject, because the repository fields stay null until it runs. The theme of each
 * widget is read from the "preferences" SharedPreferences.
 */
package ixlezo.ismailaga.ezanvakti.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import com.bumptech.glide.request.target.AppWidgetTarget;

import core.Convert;
import core.util.DateTime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.database.times.TimeRepository;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.models.WeatherModel;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.utility.DateTimeUtils;
import ixlezo.ismailaga.ezanvakti.utility.KerehatHandler;

public class Widget_4x2 extends AppWidgetProvider {

    /**
     * Set by Widget_4x2_MembersInjector when inject(this) runs. It is null before then.
     */
    @Inject
    TimeRepository timeRepository;

    @Inject
    AppConfigRepository appConfigRepository;




    private AppWidgetTarget appWidgetTarget;

    public Widget_4x2() {

    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWigetManager, int[] appWidgetIds) {
        // The injection must run before the repository checks below, since a freshly created
        // receiver has no repositories set.
        BaseApplication.getBaseApplication().getApplicationComponent().inject(this);
        super.onUpdate(context, appWigetManager, appWidgetIds);

        // A day key in "yyyy-MM-dd" form, built in the default locale, selects today's row from
        // the repository.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = format.format(new Date());

        // With no config, the method returns without updating anything, so the widgets keep their
        // previous views. The same happens when today's row is missing.
        if (appConfigRepository != null && appConfigRepository.getAppConfig() != null) {
            TimeEntity todayTimes = timeRepository.getTimeForDate(appConfigRepository.getAppConfig().getDistrictId(), date);
            if (todayTimes == null) {
                return;
            }


            // checkNextPrayerTime parses this value with "HH:mm:ss", so it yields a difference
            // only when getTimeString produces that shape.
            String tarihSaat = DateTimeUtils.getTimeString(Calendar.getInstance().getTimeInMillis());

            // The list order 0..5 (getSabah to getYatsi) is the index space used by the loop below
            // and by daysPrayerIndex in getUpdatePack.
            List<String> vakitler = new ArrayList<String>();
            vakitler.add(todayTimes.getSabah());
            vakitler.add(todayTimes.getGunes());
            vakitler.add(todayTimes.getOgle());
            vakitler.add(todayTimes.getIkindi());
            vakitler.add(todayTimes.getAksam());
            vakitler.add(todayTimes.getYatsi());

            // Find the next prayer time; after the last one, count down to tomorrow's first
            int vakitIndex = 5;
            long millis = 0;
            // Take times 05:00, 06:30, 13:00, 16:30, 19:45, 21:15 with the clock at 14:00. For i =
            // 0, 1 and 2 the result is -1. At i = 3 it is 2.5 h, or 9,000,000 ms, so vakitIndex
            // becomes 2, and getUpdatePack then highlights slot 3, the entry that was found.
            for (int i = 0; i <= 5; i++) {
                millis = checkNextPrayerTime(tarihSaat, vakitler.get(i), false);


                // At 22:00 the last entry is also past. The first time is then measured as one day
                // later: 05:00 next day minus 22:00 gives 25,200,000 ms. Index 5 maps to
                // highlighted slot 0.
                if(i  == 5 && millis < 0){
                    millis = checkNextPrayerTime(tarihSaat, vakitler.get(0), true);
                    vakitIndex = 5;
                    break;
                }

                // If the first entry is already in the future, i is 0 and vakitIndex is -1. That
                // value matches no case in getUpdatePack, so daysPrayerIndex stays 0. A time
                // exactly equal to now is not counted as future, because the comparison is strict.
                if(millis > 0){
                    vakitIndex = i - 1;
                    break;
                }
            }


            // Computed once and shared by every widget id in this update.
            boolean  isKerahat = KerehatHandler.isNowKerehatTime(context,todayTimes);
            for (int appWidgetId : appWidgetIds)
                appWigetManager.updateAppWidget(appWidgetId, getUpdatePack(context, vakitIndex, millis, todayTimes, appConfigRepository.getAppConfig(), null, appWidgetId,isKerahat));
        }
    }

    /**
     * Returns the milliseconds from currentDate to nextPrayerTime, or -1. The time is stored as
     * "HH:mm", so ":00" is appended to match "HH:mm:ss". Both strings parse onto the same base
     * day, so only the time of day is compared, and isNextDay pushes the target one calendar day
     * forward. A parse failure prints the stack trace and returns -1, as does a target that is not
     * strictly later.
     */
    long checkNextPrayerTime(String currentDate, String nextPrayerTime, boolean isNextDay) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        Date current = null;
        Date nextPrayer = null;
        try {
            current = format.parse(currentDate);
            nextPrayer = format.parse(nextPrayerTime + ":00");
            if (isNextDay) {
                Calendar instance = Calendar.getInstance();
                instance.setTime(nextPrayer);
                instance.add(Calendar.DAY_OF_MONTH, 1);
                nextPrayer = instance.getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (current == null || nextPrayer == null)
            return -1;

        if (nextPrayer.compareTo(current) > 0)
            return (nextPrayer.getTime() - current.getTime());
        else
            return -1;
    }

    RemoteViews getUpdatePack(Context context, int vakitIndex, long millis,
                              TimeEntity todayEntity, AppConfigEntity configEntity, WeatherModel weatherModel, int appWidgetId,boolean isKerahat) {
        // These are the default drawables for the highlighted and plain slots. THEME_WIDGET_NEW
        // swaps both.
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_4x2);


        int widgetBackgroundId = R.drawable.widget_vakit_background;
        int widgetDefaultBackground = R.drawable.clear_background_widget;

        // The key is per widget ("SETTING_WIDGET_THEME" plus the id) and defaults to green.
        // Unknown values leave the layout background and the default slot drawables.
        String theme = BaseApplication.getAppContext().getSharedPreferences("preferences",Context.MODE_PRIVATE).getString("SETTING_WIDGET_THEME"+appWidgetId, "THEME_WIDGET_GREEN");

        switch (theme) {
            case "THEME_WIDGET_GREEN":
                updateViews.setInt(R.id.background, "setBackgroundResource", R.drawable.widget42_background_yesil);
                break;
            case "THEME_WIDGET_BLACK":
                updateViews.setInt(R.id.background, "setBackgroundResource",  R.drawable.widget42_background_black);
                break;
            case "THEME_WIDGET_BLUE":
                updateViews.setInt(R.id.background, "setBackgroundResource",  R.drawable.widget42_background_mavi);
                break;
            case "THEME_WIDGET_RED":
                updateViews.setInt(R.id.background, "setBackgroundResource",  R.drawable.widget42_background_red);
                break;
            case "THEME_WIDGET_BROWN":
                updateViews.setInt(R.id.background, "setBackgroundResource",  R.drawable.widget42_background_brown);
                break;
            case "THEME_WIDGET_YELLOW":
                updateViews.setInt(R.id.background, "setBackgroundResource",  R.drawable.widget42_background_sari);
                break;
            case "THEME_WIDGET_TRANSPARENT":
                updateViews.setInt(R.id.background, "setBackgroundResource",  0);
                break;
            // Besides its background, this theme recolors every time and title text and switches
            // the slot drawables used for highlighting further down.
            case "THEME_WIDGET_NEW":
                updateViews.setInt(R.id.background, "setBackgroundResource", R.drawable.bg_rounded_white);

                updateViews.setTextColor(R.id.kalan_vakit,context.getResources().getColor(R.color.colorPrimaryDark));
                updateViews.setTextColor(R.id.tarih_miladi,context.getResources().getColor(R.color.colorPrimaryDark));
                updateViews.setTextColor(R.id.ilce,context.getResources().getColor(R.color.colorPrimaryDark));
                updateViews.setTextColor(R.id.tarih_hicri,context.getResources().getColor(R.color.colorPrimaryDark));
                updateViews.setTextColor(R.id.imsak,context.getResources().getColor(R.color.colorPrimaryDark));
                updateViews.setTextColor(R.id.sabah,context.getResources().getColor(R.color.colorPrimaryDark));
                updateViews.setTextColor(R.id.ogle,context.getResources().getColor(R.color.colorPrimaryDark));
                updateViews.setTextColor(R.id.ikindi,context.getResources().getColor(R.color.colorPrimaryDark));
                updateViews.setTextColor(R.id.aksam,context.getResources().getColor(R.color.colorPrimaryDark));
                updateViews.setTextColor(R.id.yatsi,context.getResources().getColor(R.color.colorPrimaryDark));

                updateViews.setTextColor(R.id.imsak_title,context.getResources().getColor(R.color.colorPrimaryDark));
                updateViews.setTextColor(R.id.sabah_title,context.getResources().getColor(R.color.colorPrimaryDark));
                updateViews.setTextColor(R.id.ogle_title,context.getResources().getColor(R.color.colorPrimaryDark));
                updateViews.setTextColor(R.id.ikindi_title,context.getResources().getColor(R.color.colorPrimaryDark));
                updateViews.setTextColor(R.id.aksam_title,context.getResources().getColor(R.color.colorPrimaryDark));
                updateViews.setTextColor(R.id.yatsi_title,context.getResources().getColor(R.color.colorPrimaryDark));

                widgetBackgroundId = R.drawable.bg_rounded_time;
                widgetDefaultBackground = R.drawable.bg_widget_clear;
                updateViews.setInt(R.id.kalan_vakit, "setBackgroundResource", R.drawable.bg_rounded_time);
                break;
        }

        // Request code 0 and an identical intent give all instances an equivalent PendingIntent
        // that opens MainActivity.
        PendingIntent mainIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0);
        updateViews.setOnClickPendingIntent(R.id.background, mainIntent);


        // When todayEntity is null, only the theme and the tap action are applied, and the text
        // fields keep their layout contents.
        if (todayEntity != null) {
            DateTime currentDate = new DateTime();

            updateViews.setTextViewText(R.id.kalan_vakit, DateTimeUtils.getTimeWithoutSeconds(millis));
            // The result reads as "dd <month name> yyyy". getMonth() is used directly as an index
            // into R.array.months.
            updateViews.setTextViewText(R.id.tarih_miladi, String.format("%s %s %s", currentDate.toString("dd"), getStringMonth(context, currentDate.getMonth()), currentDate.toString("yyyy")));

            // The name is lowercased, then its first character is uppercased, so "ANKARA" becomes
            // "Ankara". This needs a non-empty name, because substring(0, 1) throws on an empty
            // string. The district name follows the same rule.
            String tempCityName = configEntity.getCityName().toLowerCase();
            tempCityName = tempCityName.substring(0, 1).toUpperCase() + tempCityName.substring(1);

            String tempDistrictName = configEntity.getDistrictName().toLowerCase();
            tempDistrictName = tempDistrictName.substring(0, 1).toUpperCase() + tempDistrictName.substring(1);


            String il_ilce = tempCityName + ", " + tempDistrictName;
            // " (GPS)" is appended only when the config was set from location.
            il_ilce = configEntity.isFromGps() ? il_ilce + " (GPS)" : il_ilce;



            int vakitTextColor = context.getResources().getColor(R.color.colorPrimaryDark);
            // This runs after the theme switch, so this color replaces any theme color on
            // kalan_vakit. The fixed parsed color is used whenever isKerahat is true.
            updateViews.setTextColor(R.id.kalan_vakit, isKerahat ? Color.parseColor("#F68D56") : vakitTextColor);
            updateViews.setViewVisibility(R.id.kerahat, isKerahat ? View.VISIBLE : View.GONE);

            updateViews.setTextViewText(R.id.ilce, il_ilce);


            updateViews.setTextViewText(R.id.tarih_hicri, todayEntity.getHijriLong());
            // The views are offset from the getters: imsak shows getSabah, sabah shows getGunes,
            // and so on. This keeps the six layouts in the same 0..5 order as the list in
            // onUpdate.
            updateViews.setTextViewText(R.id.imsak, todayEntity.getSabah());
            updateViews.setTextViewText(R.id.sabah, todayEntity.getGunes());
            updateViews.setTextViewText(R.id.ogle, todayEntity.getOgle());
            updateViews.setTextViewText(R.id.ikindi, todayEntity.getIkindi());
            updateViews.setTextViewText(R.id.aksam, todayEntity.getAksam());
            updateViews.setTextViewText(R.id.yatsi, todayEntity.getYatsi());

            if (weatherModel != null) {
                weatherModel.getCondution();
            }

            int daysPrayerIndex = 0;

            // vakitIndex is the slot before the upcoming one (i - 1 in onUpdate), so this maps to
            // vakitIndex + 1, wrapping 5 back to 0.
            switch (vakitIndex) {
                case 0:
                    daysPrayerIndex = 1;
                    break;
                case 1:
                    daysPrayerIndex = 2;
                    break;
                case 2:
                    daysPrayerIndex = 3;
                    break;
                case 3:
                    daysPrayerIndex = 4;
                    break;
                case 4:
                    daysPrayerIndex = 5;
                    break;
                case 5:
                    daysPrayerIndex = 0;
                    break;
            }

            // daysPrayerIndex holds a single value from 0 to 5, so exactly one of the six layouts
            // gets the highlight drawable and the rest get the plain one.
            updateViews.setInt(R.id.imsak_layout, "setBackgroundResource", daysPrayerIndex == 0 ? widgetBackgroundId : widgetDefaultBackground);
            updateViews.setInt(R.id.sabah_layout, "setBackgroundResource", daysPrayerIndex == 1 ? widgetBackgroundId : widgetDefaultBackground);
            updateViews.setInt(R.id.ogle_layout, "setBackgroundResource", daysPrayerIndex == 2 ? widgetBackgroundId : widgetDefaultBackground);
            updateViews.setInt(R.id.ikindi_layout, "setBackgroundResource", daysPrayerIndex == 3 ? widgetBackgroundId : widgetDefaultBackground);
            updateViews.setInt(R.id.aksam_layout, "setBackgroundResource", daysPrayerIndex == 4 ? widgetBackgroundId : widgetDefaultBackground);
            updateViews.setInt(R.id.yatsi_layout, "setBackgroundResource", daysPrayerIndex == 5 ? widgetBackgroundId : widgetDefaultBackground);
        }

        return updateViews;
    }



    /**
     * For indices 2 to 5 it fills R.string.current_prayer_text with the matching name resource.
     * Every other index returns the fixed Turkish phrase.
     */
    private String getTimeString(Context context, int vakitIndex) {
        switch (vakitIndex) {
            case 2:
                return context.getString(R.string.current_prayer_text, context.getString(R.string.ogle));
            case 3:
                return context.getString(R.string.current_prayer_text, context.getString(R.string.ikindi));
            case 4:
                return context.getString(R.string.current_prayer_text, context.getString(R.string.aksam));
            case 5:
                return context.getString(R.string.current_prayer_text, context.getString(R.string.yatsi));
            default:
                return "Vaktin Çıkmasına";
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Injected here as well, so the fields are set no matter which callback runs first on a
        // new receiver instance.
        BaseApplication.getBaseApplication().getApplicationComponent().inject(this);
        // super.onReceive routes standard widget broadcasts, such as updates, to onUpdate before
        // the custom action is checked.
        super.onReceive(context, intent);
        if (intent.getAction().equals("ezanvakti.action.WIDGET_UPDATE")) {
            Integer vakitIndex = intent.getIntExtra("PARAM_PRAY_CURRENT_PRAY_TIME", 0);
            long millis = intent.getLongExtra("PARAM_PRAY_CURRENT_PRAY_MILIS", 0);

            // The entities arrive as JSON strings and are rebuilt with Convert.fromJson. The
            // weather model is passed to getUpdatePack, but only its getCondution() is called
            // there.
            TimeEntity todayEntity = Convert.fromJson(intent.getStringExtra("PARAM_PRAY_DATA"), TimeEntity.class);
            AppConfigEntity appConfigEntity = Convert.fromJson(intent.getStringExtra("PARAM_CONFIG_DATA"), AppConfigEntity.class);
            WeatherModel weatherModel = Convert.fromJson(intent.getStringExtra("PARAM_WEATHER_DATA"), WeatherModel.class);

            AppWidgetManager appWigetManager = AppWidgetManager.getInstance(context);
            ComponentName componentName = new ComponentName(context, getClass());
            int[] ids = appWigetManager.getAppWidgetIds(componentName);

            for (int appWidgetId : ids) {
                // The kerahat state is worked out inside the loop, once for each widget id, from
                // the broadcast's time data.
                appWigetManager.updateAppWidget(appWidgetId, getUpdatePack(context, vakitIndex, millis, todayEntity, appConfigEntity, weatherModel, appWidgetId, KerehatHandler.isNowKerehatTime(context, todayEntity)));
            }
        }
    }

    /**
     * month is used as a raw array index, so it must fall within the length of R.array.months or
     * the lookup throws.
     */
    public static String getStringMonth(Context context, int month) {
        return context.getResources().getStringArray(R.array.months)[month];
    }
}
