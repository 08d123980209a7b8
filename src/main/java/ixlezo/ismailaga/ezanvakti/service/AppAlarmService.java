/*
 * Schedules each day's prayer alarms with AlarmManager every time the service handles an intent.
 * onHandleIntent injects the repositories and fills the shared fields: context, preferences,
 * AlarmManager and today's time row for the configured district. If that row exists, it runs
 * setAllAlarmsForToday, which cancels the known alarms and re-arms each one from reminder rows 0
 * to 7 and from preference values. Each setAlarmFor method builds a broadcast to AppActionReceiver
 * with its own action and request code, turns an "HH:mm" string into a time with an offset, and
 * hands it to setAlarm, which drops times already past. The two static helpers work only from the
 * Context passed in, while the instance methods need the fields set by onHandleIntent.
 */
package ixlezo.ismailaga.ezanvakti.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import core.Convert;
import core.util.DateTime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderEntity;
import ixlezo.ismailaga.database.prayerreminder.PrayerReminderRepository;
import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.database.times.TimeRepository;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.utility.Broadcaster;
import ixlezo.ismailaga.ezanvakti.utility.LocalStorage;

/**
 * An IntentService, so onHandleIntent runs on a worker thread, handles queued intents one at a
 * time, and the service stops itself when the queue is empty.
 */
public class AppAlarmService extends IntentService {

    /**
     * Set at the start of each onHandleIntent and read by every instance method below, so calling
     * one of them before onHandleIntent has run finds these null.
     */
    SharedPreferences pref;
    Context context;
    AlarmManager alarm;

    int currentDistrictId;
    /**
     * Holds HH:mm strings such as "05:30", which the switch blocks split on ':' into hour 5 and
     * minute 30. Most methods read it without a null check and rely on setAllAlarmsForToday
     * running only when it is non-null.
     */
    TimeEntity currentPrayTime;

    /**
     * The three repositories are filled by the inject call in onHandleIntent, not by the
     * constructor, so they stay null until an intent is handled.
     */
    @Inject
    TimeRepository timeRepository;
    @Inject
    AppConfigRepository appConfigRepository;
    @Inject
    PrayerReminderRepository reminderRepository;

    /**
     * IntentService needs a no-argument constructor so the system can create the service. The
     * string names its worker thread.
     */
    public AppAlarmService() {
        super("AppAlarmService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Injection runs per intent, before any repository below is used.
        BaseApplication.getBaseApplication().getApplicationComponent().inject(this);

        Log.d("VAKIT","AppAlarmService START");

        context = getApplicationContext();
        pref = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Bu app icin secilen ilce
        currentDistrictId = appConfigRepository.getAppConfig().getDistrictId();

        // Bu ilce icin bugunun vakti
        String currentDateForQuery = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The lookup key is the current date as yyyy-MM-dd in the default locale. If no row exists
        // for it, the result is null and no alarm is cancelled or set.
        currentPrayTime = timeRepository.getTimeForDate(currentDistrictId, currentDateForQuery);
        // The wakeful completion below runs on both branches, so the wake lock is released whether
        // or not alarms were scheduled.
        if (currentPrayTime != null)
            setAllAlarmsForToday();

        // Wakelock'u kapat
        AppActionReceiver.completeWakefulIntent(intent);
        Log.d("VAKIT","AppAlarmService COMPLETE");
    }

    /**
     * Precondition: currentPrayTime is non-null. Reminder rows 0 to 5 each drive a prayer-time
     * alarm, a reminder and a stop-silence alarm, and some types add kerahat, silence or Friday
     * alarms. Rows 6 and 7 are fetched inside their own methods.
     */
    public void setAllAlarmsForToday(){
        // Cancelling first matters for alarms that are not re-armed this run, such as a reminder
        // disabled since the last run or a Friday-only alarm. Re-armed alarms would be replaced
        // anyway, because their request codes are reused with FLAG_UPDATE_CURRENT.
        cancelAllAlarms();

        // Type 0 uses the sabah time. Only setAlarmForPray and setAlarmForPrayReminder return on a
        // null row, and setAlarmForPrayStopSilence needs the row to be non-null.
        PrayerReminderEntity sabah = reminderRepository.getReminderByType(0);
        setAlarmForPray( sabah );
        setAlarmForPrayReminder( sabah );
        setAlarmForPrayStopSilence( sabah );

        // Type 1 (gunes) is the only type that gets a kerahat end alarm and a silence-before
        // alarm.
        PrayerReminderEntity gunes = reminderRepository.getReminderByType(1);
        setAlarmForPray( gunes );
        setAlarmForPrayReminder( gunes );
        setAlarmForPrayStopSilence( gunes );
        setAlarmForKerahat( gunes );
        setAlarmForKerahatEnd( gunes );
        setAlarmForPraySilenceBefore( gunes );

        // Both Friday methods check the day of week themselves, so calling them daily is harmless.
        PrayerReminderEntity ogle = reminderRepository.getReminderByType(2);
        setAlarmForPray( ogle );
        setAlarmForPrayReminder( ogle );
        setAlarmForPrayStopSilence( ogle );
        setAlarmForKerahat( ogle );
        setAlarmForKerahatEnd( ogle );
        setAlarmForCumaSilenceBefore( ogle );
        setAlarmForCumaReminder( ogle );

        PrayerReminderEntity ikindi = reminderRepository.getReminderByType(3);
        setAlarmForPray( ikindi );
        setAlarmForPrayReminder( ikindi );
        setAlarmForPrayStopSilence( ikindi );

        PrayerReminderEntity aksam = reminderRepository.getReminderByType(4);
        setAlarmForPray( aksam );
        setAlarmForPrayReminder( aksam );
        setAlarmForPrayStopSilence( aksam );
        // For type 4, setAlarmForKerahatEnd returns without arming anything, because it only
        // handles type 1.
        setAlarmForKerahat( aksam );
        setAlarmForKerahatEnd( aksam );

        PrayerReminderEntity yatsi = reminderRepository.getReminderByType(5);
        setAlarmForPray( yatsi );
        setAlarmForPrayReminder( yatsi );
        setAlarmForPrayStopSilence( yatsi );

        // Both methods take the sabah string and look up reminder rows 6 and 7 themselves.
        setAlarmForTeheccutReminder( currentPrayTime.getSabah() );
        setAlarmForOrucReminder( currentPrayTime.getSabah() );

        // Every other alarm here targets today's times, so this midnight alarm is the one aimed at
        // the next day.
        setAlarmForNewDay();
    }

    /**
     * Static and independent of onHandleIntent, so it can be called from any Context without the
     * service's fields.
     */
    public static void setAlarmForWidgets(Context context){
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent widgetTickerIntent = new Intent("ezanvakti.action.WIDGET_UPDATE_TICKER", null, context, AppActionReceiver.class);
        // Request code 1080 with FLAG_UPDATE_CURRENT keeps a single pending widget tick, and a
        // repeat call replaces it instead of adding a second one.
        PendingIntent widgetPendingIntent = PendingIntent.getBroadcast(context, 1080, widgetTickerIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Rounds up to the next whole minute: at 10:15:42 adding a minute gives 10:16:42, and
        // zeroing seconds and milliseconds gives 10:16:00.
        DateTime time = new DateTime();
        time.addMinute(1);
        time.setSecond(0);
        time.setMillisecond(0);

        // RTC, unlike RTC_WAKEUP, does not wake a sleeping device. The alarm is delivered when the
        // device next wakes. From KitKat on, plain set may be batched, so setExact is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            alarm.setExact(AlarmManager.RTC, time.getTotalMilliseconds(), widgetPendingIntent);
        else
            alarm.set(AlarmManager.RTC, time.getTotalMilliseconds(), widgetPendingIntent);
    }

    /**
     * Alarm time is the prayer time minus reminderTime minutes, and only when isRemindBefore is
     * set; otherwise it fires at the prayer time itself. With ogle at 12:30 and 15, it fires at
     * 12:15. Request codes 1010 to 1015 by type.
     */
    public void setAlarmForPrayReminder(PrayerReminderEntity entity){
        if (entity == null)
            return;

        int requestCode = 1010 + entity.getType();
        if (entity.isEnabled() && currentPrayTime != null)
        {
            // Stays 0 when isRemindBefore is false, so getReminderTime is ignored in that case.
            int reminderTime = 0;
            if (entity.isRemindBefore())
                reminderTime = entity.getReminderTime();

            Intent i = new Intent("ezanvakti.action.PRAY_REMINDER", null, context, AppActionReceiver.class);
            // The whole row travels as JSON. PendingIntent identity ignores extras, so
            // cancelAllAlarms can match this alarm with a bare intent.
            i.putExtra("PARAM_PRAY_DATA", Convert.toJson(entity));
            PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);

            // Only types 0 to 5 are mapped. The parse below needs one of them, because the array
            // starts empty.
            String[] timeStr = new String[0];
            switch (entity.getType())
            {
                case 0:
                    timeStr = currentPrayTime.getSabah().split(":");
                    break;
                case 1:
                    timeStr = currentPrayTime.getGunes().split(":");
                    break;
                case 2:
                    timeStr = currentPrayTime.getOgle().split(":");
                    break;
                case 3:
                    timeStr = currentPrayTime.getIkindi().split(":");
                    break;
                case 4:
                    timeStr = currentPrayTime.getAksam().split(":");
                    break;
                case 5:
                    timeStr = currentPrayTime.getYatsi().split(":");
                    break;

            }

            DateTime time = new DateTime();
            time.setHour(Integer.parseInt(timeStr[0]));
            time.setMinute(Integer.parseInt(timeStr[1]));
            time.setSecond(0);
            time.setMillisecond(0);
            // A negative shift can cross midnight: sabah at 00:10 with 30 gives 23:40 of the day
            // before, which setAlarm drops as past.
            time.addMinute(-reminderTime);

            Log.d("VAKIT","AppAlarmService SETTING REMINDER "+entity.getReminderName() +": "+time.toString("dd.MM.yyyy HH:mm:ss"));
            setAlarm(time.getTotalMilliseconds(), pi);
        }
    }

    /**
     * Builds the next midnight: set to today's 00:00:00.000, then add one day. Request code 1040.
     */
    public void setAlarmForNewDay(){
        Intent i = new Intent("ezanvakti.action.NEW_DAY", null, context, AppActionReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, 1040, i, PendingIntent.FLAG_UPDATE_CURRENT);

        DateTime time = new DateTime();
        time.setHour(0);
        time.setMinute(0);
        time.setSecond(0);
        time.setMillisecond(0);
        time.addDay(1);

        setAlarm(time.getTotalMilliseconds(), pi);
    }

    /**
     * Called only for type 1, which gives the preference key SET_SESSIZ_ONCE_DK1 and request code
     * 1061. With gunes at 07:00 and the default of 20 minutes, it fires at 06:40. Precondition:
     * entity is non-null.
     */
    public void setAlarmForPraySilenceBefore(PrayerReminderEntity entity){
        int requestCode = 1060 + entity.getType();
        String key = "SET_SESSIZ_ONCE_DK" + entity.getType();
        int silenceBefore = pref.getInt(key, 20);

        // A stored value of 0 or less switches this alarm off. Because of the default, an unset
        // key still arms it 20 minutes before.
        if(silenceBefore > 0){
            Intent i = new Intent("ezanvakti.action.PRAY_SILENCE_BEFORE", null, context, AppActionReceiver.class);
            i.putExtra("PARAM_PRAY_DATA", Convert.toJson(entity));
            PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);

            String[] timeStr = new String[0];
            switch (entity.getType())
            {
                case 0:
                    timeStr = currentPrayTime.getSabah().split(":");
                    break;
                case 1:
                    timeStr = currentPrayTime.getGunes().split(":");
                    break;
                case 2:
                    timeStr = currentPrayTime.getOgle().split(":");
                    break;
                case 3:
                    timeStr = currentPrayTime.getIkindi().split(":");
                    break;
                case 4:
                    timeStr = currentPrayTime.getAksam().split(":");
                    break;
                case 5:
                    timeStr = currentPrayTime.getYatsi().split(":");
                    break;

            }

            DateTime time = new DateTime();
            time.setHour(Integer.parseInt(timeStr[0]));
            time.setMinute(Integer.parseInt(timeStr[1]));
            time.setSecond(0);
            time.setMillisecond(0);
            time.addMinute(-silenceBefore);
            Log.d("VAKIT","AppAlarmService SETTING SILENCE "+entity.getReminderName() +": "+time.toString("dd.MM.yyyy HH:mm:ss"));
            setAlarm(time.getTotalMilliseconds(), pi);
        }
    }

    /**
     * The offset is the minutes of reminder row 6, so sabah at 05:30 with 120 gives 03:30. If the
     * subtraction goes before today's midnight, setAlarm drops it as past.
     */
    public void setAlarmForTeheccutReminder(String sabahTime){
        // Row 6 must exist, since isEnabled is read without a null check. Request code 1031 is
        // fixed.
        PrayerReminderEntity entity = reminderRepository.getReminderByType(6);
        if (!entity.isEnabled())
            return;

        int teheccutOncesi = entity.getReminderTime();

        Intent i = new Intent("ezanvakti.action.TEHECCUT_REMINDER", null, context, AppActionReceiver.class);
        i.putExtra("PARAM_PRAY_DATA", Convert.toJson(entity));
        PendingIntent pi = PendingIntent.getBroadcast(context, 1031, i, PendingIntent.FLAG_UPDATE_CURRENT);

        String[] timeStr = sabahTime.split(":");
        DateTime time = new DateTime();
        time.setHour(Integer.parseInt(timeStr[0]));
        time.setMinute(Integer.parseInt(timeStr[1]));
        time.setSecond(0);
        time.setMillisecond(0);
        time.addMinute(-teheccutOncesi);

        setAlarm(time.getTotalMilliseconds(), pi);
    }

    /**
     * Arms a reminder before sabah on two day-of-week values only, offset by row 7's reminder
     * minutes. Request code 1032. Row 7 must exist.
     */
    public void setAlarmForOrucReminder(String sabahTime){
        PrayerReminderEntity entity = reminderRepository.getReminderByType(7);
        if (!entity.isEnabled())
            return;

        // The same DateTime is used for the day-of-week check and then for the alarm time, so both
        // refer to the same moment.
        DateTime time2 = new DateTime();
        // With birgunonce set, only day values 1 and 4 pass; otherwise only 2 and 5 pass. On other
        // days nothing is scheduled, and the cancel in setAllAlarmsForToday has already removed
        // the previous alarm.
        if(pref.getBoolean("birgunonce", false))
        {
            int dayValue = time2.getDayOfWeek();
            if(dayValue != 1 && dayValue != 4)
                return;
        }
        else
        {
            int dayValue2 = time2.getDayOfWeek();
            if(dayValue2 != 2 && dayValue2 != 5)
                return;
        }

        int orucOncesi = entity.getReminderTime();

        Intent i = new Intent("ezanvakti.action.ORUC_REMINDER", null, context, AppActionReceiver.class);
        i.putExtra("PARAM_PRAY_DATA", Convert.toJson(entity));
        PendingIntent pi = PendingIntent.getBroadcast(context, 1032, i, PendingIntent.FLAG_UPDATE_CURRENT);

        // Sabah at 04:50 with 40 minutes gives 04:10.
        String[] timeStr = sabahTime.split(":");
        time2.setHour(Integer.parseInt(timeStr[0]));
        time2.setMinute(Integer.parseInt(timeStr[1]));
        time2.setSecond(0);
        time2.setMillisecond(0);
        time2.addMinute(-orucOncesi);

        setAlarm(time2.getTotalMilliseconds(), pi);
    }

    /**
     * Only on day value 6. The time always comes from ogle whatever the entity type, and the
     * entity is only serialized into the intent. Request code 1070.
     */
    public void setAlarmForCumaSilenceBefore( PrayerReminderEntity entity){
        DateTime time = new DateTime();
        if (time.getDayOfWeek() != 6) // sadece cuma icin
            return;

        // Default of 20: with ogle at 13:10, it fires at 12:50. A value of 0 or less switches it
        // off.
        int silenceBefore = pref.getInt("SET_SESSIZCUMA_ONCE_DK", 20);
        if(silenceBefore > 0) {
            Intent i = new Intent("ezanvakti.action.CUMA_SILENCE_BEFORE", null, context, AppActionReceiver.class);
            i.putExtra("PARAM_PRAY_DATA", Convert.toJson(entity));
            PendingIntent pi = PendingIntent.getBroadcast(context, 1070, i, PendingIntent.FLAG_UPDATE_CURRENT);

            String[] timeStr = currentPrayTime.getOgle().split(":");
            time.setHour(Integer.parseInt(timeStr[0]));
            time.setMinute(Integer.parseInt(timeStr[1]));
            time.setSecond(0);
            time.setMillisecond(0);
            time.addMinute(-silenceBefore);
            setAlarm(time.getTotalMilliseconds(), pi);
        }
    }

    /**
     * The day check comes before the preference test, so on other days the cumauyari value does
     * not matter. The intent carries no extras. Request code 1030.
     */
    public void setAlarmForCumaReminder( PrayerReminderEntity entity){
        boolean enabled = pref.getBoolean("cumauyari", false);

        DateTime time = new DateTime();
        if (time.getDayOfWeek() != 6) // sadece cuma icin
            return;

        if(enabled)
        {
            // Default of 120 minutes: with ogle at 13:10, it fires at 11:10.
            Integer cumaOncesi = Integer.valueOf(pref.getInt("cumaNamaziDk", 120));

            Intent i = new Intent("ezanvakti.action.CUMA_REMINDER", null, context, AppActionReceiver.class);
            PendingIntent pi = PendingIntent.getBroadcast(context, 1030, i, PendingIntent.FLAG_UPDATE_CURRENT);

            String[] timeStr = currentPrayTime.getOgle().split(":");
            time.setHour(Integer.parseInt(timeStr[0]));
            time.setMinute(Integer.parseInt(timeStr[1]));
            time.setSecond(0);
            time.setMillisecond(0);
            time.addMinute(-cumaOncesi);

            setAlarm(time.getTotalMilliseconds(), pi);
        }
    }

    /**
     * Fires a set number of minutes after the prayer time, with request codes 1020 to 1025 by
     * type. The minutes come from PrayTimeHandler, and a value of 0 or less skips the alarm.
     * Precondition: entity is non-null.
     */
    public void setAlarmForPrayStopSilence(PrayerReminderEntity entity){
        int requestCode = 1020 + entity.getType();

        int minutesAfter = PrayTimeHandler.getMinutesForSilence(entity, pref);
        if (minutesAfter > 0)
        {
            Intent i = new Intent("ezanvakti.action.STOP_SILENCE", null, context, AppActionReceiver.class);
            PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);

            String[] timeStr = new String[0];
            switch (entity.getType())
            {
                case 0:
                    timeStr = currentPrayTime.getSabah().split(":");
                    break;
                case 1:
                    timeStr = currentPrayTime.getGunes().split(":");
                    break;
                case 2:
                    timeStr = currentPrayTime.getOgle().split(":");
                    break;
                case 3:
                    timeStr = currentPrayTime.getIkindi().split(":");
                    break;
                case 4:
                    timeStr = currentPrayTime.getAksam().split(":");
                    break;
                case 5:
                    timeStr = currentPrayTime.getYatsi().split(":");
                    break;

            }

            DateTime time = new DateTime();
            time.setHour(Integer.parseInt(timeStr[0]));
            time.setMinute(Integer.parseInt(timeStr[1]));
            time.setSecond(0);
            time.setMillisecond(0);
            // Adds minutes forward, unlike the reminders: aksam at 18:45 with 30 gives 19:15. A
            // late yatsi time plus minutes can roll past midnight.
            time.addMinute(minutesAfter);

            setAlarm(time.getTotalMilliseconds(), pi);
        }
    }

    /**
     * Arms an alarm only for types 1, 2 and 4, and only while LocalStorage reports kerahat as
     * active. Request code 1050 + type gives 1051, 1052 or 1054.
     */
    public void setAlarmForKerahat(PrayerReminderEntity entity){
        int requestCode = 1050 + entity.getType();

        ////////////////////////
        Integer timeOffset = 0;
        // For gunes, null means "no minute shift", while 0 means "skip". An active gunes therefore
        // fires 15 seconds before its time, and an inactive one returns below.
        if (entity.getType() == 1) // gunes
        {
            boolean aktif = new LocalStorage(context).isActiveKerahat();
            if (aktif)
                timeOffset = null;
        }
        else if (entity.getType() == 2) // ogle
        {
            boolean aktif = new LocalStorage(context).isActiveKerahat();
            // For ogle and aksam, the window opens kerehatDk minutes before the prayer time, with
            // a default of 45. When inactive, the value becomes 0 and the method returns below.
            timeOffset = -(aktif ? pref.getInt("kerehatDk", 45) : 0);
        }
        else if (entity.getType() == 4) // aksam
        {
            boolean aktif = new LocalStorage(context).isActiveKerahat();
            timeOffset = -(aktif ? pref.getInt("kerehatDk", 45) : 0);
        }

        // The null test must come first, because unboxing a null Integer in the comparison would
        // throw. Types other than 1, 2 and 4 keep the initial 0 and return here.
        if (timeOffset != null && timeOffset == 0)
            return;
        /////////////////////////

        Intent i = new Intent("ezanvakti.action.KERAHAT_REMINDER", null, context, AppActionReceiver.class);
        // The value stored under PARAM_TIME_OFFSET is the entity type (1, 2 or 4), not the minute
        // offset.
        i.putExtra("PARAM_TIME_OFFSET", entity.getType());
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);

        String[] timeStr = new String[0];
        switch (entity.getType())
        {
            case 1:
                timeStr = currentPrayTime.getGunes().split(":");
                break;
            case 2:
                timeStr = currentPrayTime.getOgle().split(":");
                break;

            case 4:
                timeStr = currentPrayTime.getAksam().split(":");
                break;
        }

        DateTime time = new DateTime();
        time.setHour(Integer.parseInt(timeStr[0]));
        time.setMinute(Integer.parseInt(timeStr[1]));
        time.setSecond(0);
        time.setMillisecond(0);
        // With ogle at 12:30, active, and the default 45: 12:29:45 after the 15 seconds, then
        // 11:44:45 after the minute shift.
        time.addSecond(-15);
        if (timeOffset != null)
            time.addMinute(timeOffset);

        Log.d("VAKIT","AppAlarmService setAlarmForKerahat "+entity.getReminderName() +": "+time.toString("dd.MM.yyyy HH:mm:ss"));
        setAlarm(time.getTotalMilliseconds(), pi);
    }

    public void setAlarmForKerahatEnd(PrayerReminderEntity entity){
        // For gunes this is 1052. It does not collide with the kerahat start alarm of ogle, which
        // also uses 1052, because the actions differ and PendingIntent identity includes the
        // action.
        int requestCode = 1051 + entity.getType();

        ///////////////////////
        Integer timeOffset = 0;
        // Only gunes gets an end alarm: its window is the one that ends after its time. For every
        // other type the offset stays 0 and the method returns.
        if (entity.getType() == 1) // gunes
        {
            boolean aktif = new LocalStorage(context).isActiveKerahat();
            timeOffset = (aktif ? pref.getInt("kerehatDk", 45) : 0);
        }

        if (timeOffset != null && timeOffset == 0)
            return;
        ///////////////////////

        Intent i = new Intent("ezanvakti.action.KERAHAT_END_REMINDER", null, context, AppActionReceiver.class);
        // As in setAlarmForKerahat, this extra holds the entity type.
        i.putExtra("PARAM_TIME_OFFSET", entity.getType());
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);

        String[] timeStr = new String[0];
        switch (entity.getType())
        {
            case 1:
                timeStr = currentPrayTime.getGunes().split(":");
                break;
            case 2:
                timeStr = currentPrayTime.getOgle().split(":");
                break;
            case 4:
                timeStr = currentPrayTime.getAksam().split(":");
                break;
        }

        DateTime time = new DateTime();
        time.setHour(Integer.parseInt(timeStr[0]));
        time.setMinute(Integer.parseInt(timeStr[1]));
        time.setSecond(0);
        time.setMillisecond(0);
        // Gunes at 07:00 with the default 45 gives 07:44:45.
        time.addSecond(-15);
        if (timeOffset != null)
            time.addMinute(timeOffset);

        Log.d("VAKIT","AppAlarmService setAlarmForKerahatEnd "+entity.getReminderName() +": "+time.toString("dd.MM.yyyy HH:mm:ss"));
        setAlarm(time.getTotalMilliseconds(), pi);
    }

    /**
     * Every instance scheduler goes through here. A time already past is dropped silently instead
     * of firing at once.
     */
    public void setAlarm(long milis, PendingIntent pi){
        if (milis < System.currentTimeMillis())
            return;

        // RTC_WAKEUP wakes the device. From Marshmallow on, setExactAndAllowWhileIdle also fires
        // during Doze. KitKat to Lollipop use setExact, and older levels use set, which is exact
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, milis, pi);
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            alarm.setExact(AlarmManager.RTC_WAKEUP, milis, pi);
        else
            alarm.set(AlarmManager.RTC_WAKEUP, milis, pi);
    }

    /**
     * Fires at the bare prayer time with no offset, under request codes 1000 to 1005 by type.
     */
    public void setAlarmForPray(PrayerReminderEntity entity){
        if (entity == null)
            return;

        int requestCode = 1000 + entity.getType();
        Intent i = new Intent("ezanvakti.action.PRAY_TIME", null, context, AppActionReceiver.class);
        i.putExtra("PARAM_PRAY_DATA", Convert.toJson(entity));
        PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, i, PendingIntent.FLAG_UPDATE_CURRENT);

        String[] timeStr = new String[0];
        switch (entity.getType())
        {
            case 0:
                timeStr = currentPrayTime.getSabah().split(":");
                break;
            case 1:
                timeStr = currentPrayTime.getGunes().split(":");
                break;
            case 2:
                timeStr = currentPrayTime.getOgle().split(":");
                break;
            case 3:
                timeStr = currentPrayTime.getIkindi().split(":");
                break;
            case 4:
                timeStr = currentPrayTime.getAksam().split(":");
                break;
            case 5:
                timeStr = currentPrayTime.getYatsi().split(":");
                break;

        }

        DateTime time = new DateTime();
        time.setHour(Integer.parseInt(timeStr[0]));
        time.setMinute(Integer.parseInt(timeStr[1]));
        time.setSecond(0);
        time.setMillisecond(0);

        Log.d("VAKIT","AppAlarmService SETTING TIME "+entity.getReminderName() +": "+time.toString("dd.MM.yyyy HH:mm:ss"));
        setAlarm(time.getTotalMilliseconds(), pi);
    }

    /**
     * Cancels by rebuilding each PendingIntent with the same action, receiver and request code.
     * Extras are not part of the match. The widget tick, code 1080, is not cancelled here.
     */
    public void cancelAllAlarms() {
        // Covers the per-type codes 1000–1005 (PRAY_TIME), 1010–1015 (PRAY_REMINDER) and 1020–1025
        // (STOP_SILENCE).
        for (int i = 0; i < 6; i++) {
            int requestCode = 1000 + i;
            Intent intent = new Intent("ezanvakti.action.PRAY_TIME", null, context, AppActionReceiver.class);
            PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            alarm.cancel(pi);

            requestCode = 1010 + i;
            intent = new Intent("ezanvakti.action.PRAY_REMINDER", null, context, AppActionReceiver.class);
            pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarm.cancel(pi);

            requestCode = 1020 + i;
            intent = new Intent("ezanvakti.action.STOP_SILENCE", null, context, AppActionReceiver.class);
            pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarm.cancel(pi);
        }

        Intent cumaReminder = new Intent("ezanvakti.action.CUMA_REMINDER", null, context, AppActionReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(context, 1030, cumaReminder, PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(pi);

        // teheccut
        Intent butunDinleyinIntent = new Intent("ezanvakti.action.TEHECCUT_REMINDER", null, context, AppActionReceiver.class);
        pi = PendingIntent.getBroadcast(context, 1031, butunDinleyinIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(pi);

        // oruc
        Intent orucIntent = new Intent("ezanvakti.action.ORUC_REMINDER", null, context, AppActionReceiver.class);
        pi = PendingIntent.getBroadcast(context, 1032, orucIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(pi);

        Intent newDayIntent = new Intent("ezanvakti.action.NEW_DAY", null, context, AppActionReceiver.class);
        pi = PendingIntent.getBroadcast(context, 1040, newDayIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(pi);

        // Kerahat
        Intent kerahatIntent = new Intent("ezanvakti.action.KERAHAT_REMINDER", null, context, AppActionReceiver.class);
        pi = PendingIntent.getBroadcast(context, 1051, kerahatIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(pi);

        kerahatIntent = new Intent("ezanvakti.action.KERAHAT_REMINDER", null, context, AppActionReceiver.class);
        pi = PendingIntent.getBroadcast(context, 1052, kerahatIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(pi);

        kerahatIntent = new Intent("ezanvakti.action.KERAHAT_REMINDER", null, context, AppActionReceiver.class);
        pi = PendingIntent.getBroadcast(context, 1054, kerahatIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(pi);

        // The codes 1052, 1053 and 1055 match 1051 + type in setAlarmForKerahatEnd.
        kerahatIntent = new Intent("ezanvakti.action.KERAHAT_END_REMINDER", null, context, AppActionReceiver.class);
        pi = PendingIntent.getBroadcast(context, 1052, kerahatIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(pi);

        kerahatIntent = new Intent("ezanvakti.action.KERAHAT_END_REMINDER", null, context, AppActionReceiver.class);
        pi = PendingIntent.getBroadcast(context, 1053, kerahatIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(pi);

        kerahatIntent = new Intent("ezanvakti.action.KERAHAT_END_REMINDER", null, context, AppActionReceiver.class);
        pi = PendingIntent.getBroadcast(context, 1055, kerahatIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(pi);

        // 1061 is the gunes silence-before alarm, the only type that setAllAlarmsForToday arms it
        // for.
        Intent silenceIntent = new Intent("ezanvakti.action.PRAY_SILENCE_BEFORE", null, context, AppActionReceiver.class);
        pi = PendingIntent.getBroadcast(context, 1061, silenceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(pi);

        silenceIntent = new Intent("ezanvakti.action.CUMA_SILENCE_BEFORE", null, context, AppActionReceiver.class);
        pi = PendingIntent.getBroadcast(context, 1070, silenceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        alarm.cancel(pi);
    }

    /**
     * Only sends the ALARMS_INVALIDATED broadcast through Broadcaster. It cancels and reschedules
     * nothing itself.
     */
    public static void invalidateAlarms(Context context){
        Broadcaster.sendBroadcast(context, new Intent("ezanvakti.action.ALARMS_INVALIDATED"));
    }

    /**
     * A started service, not a bound one, so binding returns null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
