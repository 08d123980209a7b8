package ixlezo.ismailaga.ezanvakti.service;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.UserSteps;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;

/**
 * The device around the alarm jobs: its clock, the alarms the app armed (fired as AlarmManager
 * fires them), the alarm service the receiver starts, the sounds played and the ringer.
 */
public final class AlarmSteps extends ExternalResource {
    /** The app's sounds as the app opens them. They stay open: closing one needs a JDK module this JVM keeps shut. */
    private static final Map<String, AssetFileDescriptor> RAW_FILES = new HashMap<>();
    private final TimeZone zone = TimeZone.getDefault();
    private LocalDate day = LocalDate.now(ZoneOffset.UTC);
    /** The raw sounds the app gave its media players (each plays for a second), by resource name, in order. */
    public final List<String> sounds = new ArrayList<>();
    /** Every media player the app created, in order. */
    public final List<MediaPlayer> players = new ArrayList<>();

    @Override
    protected void before() {
        // Robolectric puts back the time zone it first saw after each test: let that be the real one.
        shadowOf(alarmManager());
        // Spinners report a selection as a device does: later, from their layout.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Application app = RuntimeEnvironment.getApplication();
        audio().setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        DataSource.setFileDescriptorTransform((fd, offset) -> "raw at " + offset);
        // Each sound by the names a player gets it under: as MediaPlayer.create opens it, as a file
        // descriptor with its offset, and as a resource URI.
        Map<DataSource, String> names = new HashMap<>();
        List<String> raws = new ArrayList<>(Arrays.asList(app.getResources().getStringArray(R.array.sound_raws)));
        raws.addAll(Arrays.asList("kerahat", "ezan_duasi"));
        for (String raw : raws) {
            int id = app.getResources().getIdentifier(raw, "raw", app.getPackageName());
            if (!RAW_FILES.containsKey(raw)) RAW_FILES.put(raw, app.getResources().openRawResourceFd(id));
            AssetFileDescriptor file = RAW_FILES.get(raw);
            names.put(DataSource.toDataSource(file), raw);
            names.put(DataSource.toDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength()), raw);
            names.put(DataSource.toDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + id)), raw);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(names.get(source));
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Override
    protected void after() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
        TimeZone.setDefault(zone);
    }

    /**
     * Puts now at hour:minute of the coming given day of the week (counted from the day set last,
     * at first today). The wall clock can't be set here, so the device's time zone moves instead:
     * every date and time the app reads follows it (java.time, which the app doesn't use and the
     * stand-in server does, keeps the real zone).
     */
    public void clock(DayOfWeek dayOfWeek, int hour, int minute) {
        day = day.with(TemporalAdjusters.nextOrSame(dayOfWeek));
        long wall = day.atTime(hour, minute).toEpochSecond(ZoneOffset.UTC) * 1000;
        TimeZone.setDefault(new SimpleTimeZone((int) (wall - System.currentTimeMillis()), "test") {
            @Override
            public ZoneId toZoneId() {
                return zone.toZoneId();
            }
        });
        // The widgets store dates with their zone offset, which they can't read back when it is a day or more: they have their own tests.
        Application app = RuntimeEnvironment.getApplication();
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            if (receiver.broadcastReceiver instanceof AppWidgetProvider) app.unregisterReceiver(receiver.broadcastReceiver);
        }
    }

    /**
     * Lets the clock run on to this time (a time already past changes nothing). Alarms armed
     * before keep their instants, which no longer fall on the wall-clock times they were armed for.
     */
    public static void passTo(long time) {
        TimeZone now = TimeZone.getDefault();
        if (time > System.currentTimeMillis())
            now.setRawOffset(now.getRawOffset() + (int) (time - System.currentTimeMillis()));
        TimeZone.setDefault(now);
    }

    /** Today's HH:mm (plus minutes) on the device's clock, in ms. */
    public static long at(String time, int plusMinutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.split(":")[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(time.split(":")[1]) + plusMinutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Today's stored times for the configured district. */
    public static TimeEntity today() {
        AppActionReceiver receiver = new AppActionReceiver();
        BaseApplication.getBaseApplication().getApplicationComponent().inject(receiver);
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        return receiver.timeRepository.getTimeForDate(receiver.appConfigRepository.getAppConfig().getDistrictId(), date);
    }

    /** Lets the broadcasts sent arrive, then runs the alarm service they started (Robolectric only records it). */
    public static void runAlarmService() {
        UserSteps.run(2);
        Application app = RuntimeEnvironment.getApplication();
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            if (AppAlarmService.class.getName().equals(service.getComponent().getClassName()))
                Robolectric.buildIntentService(AppAlarmService.class, service).create().handleIntent();
        }
    }

    /** The armed alarms of this action ("PRAY_TIME", ...), trigger time by request code. */
    public static Map<Integer, Long> armed(String action) {
        Map<Integer, Long> codes = new HashMap<>();
        for (ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            if (shadowOf(alarm.operation).getSavedIntent().getAction().equals("ezanvakti.action." + action))
                codes.put(shadowOf(alarm.operation).getRequestCode(), alarm.getTriggerAtMs());
        }
        return codes;
    }

    /** Fires every alarm armed for this time, as AlarmManager does when it comes. */
    public static void fireAt(long time) {
        for (ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            if (alarm.getTriggerAtMs() == time) shadowOf(alarmManager()).fireAlarm(alarm);
        }
        UserSteps.run(2);
    }

    /** Fires the armed alarm of this action and request code. */
    public static void fire(String action, int requestCode) {
        Long time = armed(action).get(requestCode);
        assertNotNull(action + " " + requestCode + " is not armed", time);
        for (ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            if (alarm.getTriggerAtMs() == time && shadowOf(alarm.operation).getRequestCode() == requestCode)
                shadowOf(alarmManager()).fireAlarm(alarm);
        }
        UserSteps.run(2);
    }

    /**
     * The notification with this id as the device shows it, or null: Android 8 and later drop a
     * notification whose channel the app has not created.
     */
    public static Notification notification(int id) {
        android.app.NotificationManager manager = (android.app.NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(id);
        return notification == null || manager.getNotificationChannel(notification.getChannelId()) == null ? null : notification;
    }

    public static String text(Notification notification) {
        return String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    public static boolean ringerSilent() {
        return audio().isStreamMute(AudioManager.STREAM_RING);
    }

    private static AudioManager audio() {
        return (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }
}
