/*
 * Receives app broadcasts and system boot, looks up today's prayer times for the configured
 * district, and dispatches on the intent action. Before dispatch it works out the index of the
 * current prayer and the milliseconds left until the next one; only the widget and notification
 * actions use them. Reminder, silence and kerahat actions run a handler under a wake lock, the
 * new-day style actions hand off to AppAlarmService, and the widget actions redraw the widgets or
 * the ongoing notification.
 */
package ixlezo.ismailaga.ezanvakti.service;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import core.Device;
import core.Convert;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderEntity;
import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.database.times.TimeRepository;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.utility.DateTimeUtils;
import ixlezo.ismailaga.ezanvakti.utility.KerehatHandler;
import ixlezo.ismailaga.ezanvakti.utility.LocalStorage;
import ixlezo.ismailaga.ezanvakti.utility.NotifcationSilent;
import ixlezo.ismailaga.ezanvakti.utility.NotificationLayout;

public class AppActionReceiver extends WakefulBroadcastReceiver {

    @Inject
    TimeRepository timeRepository;

    @Inject
    AppConfigRepository appConfigRepository;

    @Inject
    BaseService baseService;

    /**
     * This flag is static, so it lasts for the process. Only the first APP_STARTUP in each process
     * does its work.
     */
    static boolean startedUp = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The fields stay null until this injection, so it must run before any repository is used.
        BaseApplication.getBaseApplication().getApplicationComponent().inject(this);

        String action = intent.getAction();
        Log.d("VAKIT", "AppActionReceiver: " + action);

        String todaysDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());

        // Every action, boot and new-day included, is dropped when no app config exists, or, just
        // below, when today has no times row for the district.
        if (appConfigRepository == null || appConfigRepository.getAppConfig() == null) {
            return;
        }

        TimeEntity timeEntity = timeRepository.getTimeForDate(appConfigRepository.getAppConfig().getDistrictId(), todaysDate);

        if (timeEntity == null) return;

        // checkNextPrayerTime parses this string with the HH:mm:ss pattern, so it must follow that
        // pattern.
        String currentTimeStr = DateTimeUtils.getTimeString(Calendar.getInstance().getTimeInMillis());

        // Order matters: indexes 0 to 5 run from sabah to yatsi, and vakitNo refers to these
        // positions.
        List<String> timeList = new ArrayList<>();
        timeList.add(timeEntity.getSabah());
        timeList.add(timeEntity.getGunes());
        timeList.add(timeEntity.getOgle());
        timeList.add(timeEntity.getIkindi());
        timeList.add(timeEntity.getAksam());
        timeList.add(timeEntity.getYatsi());

        // Find the current prayer and the time left until the next one
        long timeRemaining = 0;
        int vakitNo = 5;
        // The first prayer still ahead sets vakitNo to the one before it. Example with 05:00,
        // 06:30, 13:00, 16:30, 19:45, 21:15 and now 14:00:00: indexes 0 to 2 return -1 and index 3
        // returns 9,000,000 ms, so vakitNo is 2. Before sabah, vakitNo becomes -1. After yatsi it
        // stays 5, and the time runs to tomorrow's sabah.
        for (int i = 0; i <= 5; i++) {
            timeRemaining = checkNextPrayerTime(currentTimeStr, timeList.get(i), false);
            // checkNextPrayerTime never returns 0, so a non-positive result means the prayer has
            // passed and the loop moves on.
            if (i != 5 || timeRemaining >= 0) {
                if (timeRemaining > 0) {
                    vakitNo = i - 1;
                    break;
                }
            } else {
                timeRemaining = checkNextPrayerTime(currentTimeStr, timeList.get(0), true);
                break;
            }
        }


        // Each handler case gets a wake lock, runs its handler synchronously, then releases the
        // lock before returning.
        switch (action) {
            case "ezanvakti.action.PRAY_TIME":

                PowerManager.WakeLock wakeLock = Device.getWakeLock(context);

                // PARAM_PRAY_DATA carries a PrayerReminderEntity as JSON, and Convert turns it
                // back into the entity for the handler.
                new PrayTimeHandler().handle(Convert.fromJson(intent.getStringExtra
                        ("PARAM_PRAY_DATA"), PrayerReminderEntity.class), context);

                wakeLock.release();

                return;

            // The teheccüt and fast reminders carry their rows (types 6 and 7) as this one does.
            case "ezanvakti.action.TEHECCUT_REMINDER":
            case "ezanvakti.action.ORUC_REMINDER":
            case "ezanvakti.action.PRAY_REMINDER":

                PowerManager.WakeLock wakeLock2 = Device.getWakeLock(context);

                new PrayReminderHandler().handle(Convert.fromJson(intent.getStringExtra
                        ("PARAM_PRAY_DATA"), PrayerReminderEntity.class), context);

                wakeLock2.release();

                return;

            case "ezanvakti.action.PRAY_SILENCE_BEFORE":
                PowerManager.WakeLock wakeLock3 = Device.getWakeLock(context);

                new PraySilenceBeforeHandler().handle(Convert.fromJson(intent.getStringExtra
                        ("PARAM_PRAY_DATA"), PrayerReminderEntity.class), context);

                wakeLock3.release();

                return;

            case "ezanvakti.action.CUMA_SILENCE_BEFORE":
                PowerManager.WakeLock wakeLock4 = Device.getWakeLock(context);

                new CumaSilenceBeforeHandler().handle(Convert.fromJson(intent.getStringExtra
                        ("PARAM_PRAY_DATA"), PrayerReminderEntity.class), context);

                wakeLock4.release();

                return;


            case "ezanvakti.action.CUMA_REMINDER":
                PowerManager.WakeLock wakeLock5 = Device.getWakeLock(context);

                new CumaReminderHandler().handle(context);

                wakeLock5.release();

                return;

            case "ezanvakti.action.KERAHAT_REMINDER":
                PowerManager.WakeLock wakeLock6 = Device.getWakeLock(context);

                new KerahatReminderHandler().handle(context);

                wakeLock6.release();

                return;

            case "ezanvakti.action.KERAHAT_END_REMINDER":
                PowerManager.WakeLock wakeLock7 = Device.getWakeLock(context);

                new KerahatEndReminderHandler().handle(context, intent.getIntExtra("PARAM_TIME_OFFSET", 0));

                wakeLock7.release();

                return;

            case "ezanvakti.action.ALARMS_INVALIDATED":

                // There is no return here. After clearing the players, this case falls through and
                // starts AppAlarmService with the ALARMS_INVALIDATED action.
                NotificationManager.clearPlayers();

            case "ezanvakti.action.NEW_DAY":

                Intent newServiceIntent;
                newServiceIntent = new Intent(context, AppAlarmService.class);
                newServiceIntent.setAction(action);
                // startWakefulService keeps a wake lock for the service until
                // completeWakefulIntent is called with this intent.
                startWakefulService(context, newServiceIntent);

                return;

            // Boot completion falls through to the stop-silence handling.
            case Intent.ACTION_BOOT_COMPLETED:

            case "ezanvakti.action.STOP_SILENCE":

                // The noti extra defaults to false, so NotifcationSilent is touched only when the
                // sender set it.
                if (intent.getBooleanExtra("noti", false))
                    NotifcationSilent.isShown(context, true);

                PowerManager.WakeLock wakeLock8 = Device.getWakeLock(context);

                new StopSilenceHandler().handle(context);

                wakeLock8.release();
                return;

            case "ezanvakti.action.REMOVED_NOTIFICATION":
                NotificationManager.clearPlayers();
                return;

            case "ezanvakti.action.WIDGET_UPDATE_TICKER":
                // Uses vakitNo and timeRemaining from the loop. A vakitNo of -1 reaches the
                // widgets when the current time is before sabah.
                WidgetUpdateService.invalidateWidgets(context, vakitNo, timeRemaining, timeEntity, appConfigRepository.getAppConfig(), null);
                AppAlarmService.setAlarmForWidgets(context);
                DialogManager.closeAllExpiredDialogs();
                return;

            case "ezanvakti.action.APP_STARTUP":

                // Later APP_STARTUP broadcasts in the same process return here without redrawing.
                if (startedUp) return;
                startedUp = true;

                WidgetUpdateService.invalidateWidgets(context, vakitNo, timeRemaining, timeEntity, appConfigRepository.getAppConfig(), null);
                AppAlarmService.setAlarmForWidgets(context);
                NotificationLayout.hideNotification(context);
                return;

            case "ezanvakti.action.WIDGET_UPDATE":

                // The notification is updated only when it must be shown and the stored widget
                // setting is also active.
                if (NotificationLayout.mustShowNotification(context)) {
                    if (new LocalStorage(context).isActiveNotificationWidget()) {
                        TimeEntity te = timeRepository.getTimeForDate(appConfigRepository.getAppConfig().getDistrictId(), todaysDate);

                        boolean isNowKerehatTime = KerehatHandler.isNowKerehatTime(context, te);

                        if (te != null) {
                            NotificationLayout.updateNotification(context, appConfigRepository.getAppConfig().getDistrictName(), vakitNo, te, timeRemaining, isNowKerehatTime);
                        }
                    }
                }

                return;

            default:

                break;
        }
    }

    /**
     * Returns the milliseconds from time1 (HH:mm:ss) to time2 (HH:mm, with seconds appended), or
     * -1 when time2 is not later or either string fails to parse. Both strings parse onto the same
     * base date, so nextDay adds one day to time2. Example: 23:00:00 to 05:00 with nextDay gives
     * 21,600,000.
     */
    long checkNextPrayerTime(String time1, String time2, boolean nextDay) {
        SimpleDateFormat sdfDate = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());//formatter
        Date now = null;//current time
        Date passedDate = null;//passed time
        try {
            now = sdfDate.parse(time1);
            passedDate = sdfDate.parse(time2 + ":00");

            if (nextDay) {
                Calendar c = Calendar.getInstance();
                c.setTime(passedDate);
                c.add(Calendar.DATE, 1);
                passedDate = c.getTime();
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (now != null && passedDate != null) {
            if (passedDate.compareTo(now) > 0) {
                return passedDate.getTime() - now.getTime();
            }
        }

        // Equal times also land here, so an exact match counts as passed.
        return -1;
    }
}
