/*
 * Checks the alarms the app arms. Each test starts through ReminderJobsTest.setUp at 00:20 on a
 * chosen weekday in Ankara. AlarmSteps.armed then reads Robolectric's scheduled alarms for each
 * action as a map from request code to trigger time. Expected times are built with AlarmSteps.at
 * from today's stored times, so they follow whatever times the server returned. Setting changes go
 * through the screens, and runAlarmService runs the alarm service before the alarms are compared
 * again. The last test feeds a GPS fix to LocationTracker while network calls on the main thread
 * are made to fail.
 */
package ixlezo.ismailaga.ezanvakti.service;

import static ixlezo.ismailaga.ezanvakti.UserSteps.dialog;
import static ixlezo.ismailaga.ezanvakti.UserSteps.next;
import static ixlezo.ismailaga.ezanvakti.UserSteps.row;
import static ixlezo.ismailaga.ezanvakti.UserSteps.settings;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tap;
import static ixlezo.ismailaga.ezanvakti.service.AlarmSteps.armed;
import static ixlezo.ismailaga.ezanvakti.service.AlarmSteps.at;
import static ixlezo.ismailaga.ezanvakti.service.AlarmSteps.fire;
import static ixlezo.ismailaga.ezanvakti.service.AlarmSteps.ringerSilent;
import static ixlezo.ismailaga.ezanvakti.service.AlarmSteps.runAlarmService;
import static ixlezo.ismailaga.ezanvakti.service.AlarmSteps.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.DayOfWeek;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.database.config.AppConfigRepository;
import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.UserSteps;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;

/**
 * The rules the alarm jobs rest on: the request code and time of each alarm, cancelling what a
 * setting turns off, Friday's own alarms, and fetching a new district's times when GPS finds one.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmRulesTest {
    @Rule public UserSteps user = new UserSteps();
    /**
     * AlarmSteps sets the ring volume, the media player hooks and the spinner property before each
     * test, and puts the time zone back afterwards.
     */
    @Rule public AlarmSteps device = new AlarmSteps();

    /**
     * One second in ms; the kerahat alarms below are expected 15 seconds before their minute.
     */
    private static final long SECOND = 1000;

    @Test
    public void afterTheAppStartsEachOfTodaysAlarmsIsArmedForItsTimeUnderItsRequestCode() {
        // A Thursday, so no Friday alarms should be armed; this is checked at the end.
        ReminderJobsTest.setUp(device, DayOfWeek.THURSDAY);
        TimeEntity day = today();
        // The index 0 to 5 in this order is the prayer type added to each base code; for example
        // Öğle is type 2, so its PRAY_TIME code is 1002.
        String[] times = {day.getSabah(), day.getGunes(), day.getOgle(), day.getIkindi(), day.getAksam(), day.getYatsi()};
        Map<Integer, Long> prayTime = new HashMap<>(), reminder = new HashMap<>(), stopSilence = new HashMap<>();
        // Each type expects three codes: 1000+type at the prayer minute, 1010+type for the
        // reminder at the same minute, and 1020+type for the end of silence 15 minutes later. For
        // example, İkindi (3) gets 1003, 1013 and 1023.
        for (int type = 0; type < 6; type++) {
            prayTime.put(1000 + type, at(times[type], 0));
            reminder.put(1010 + type, at(times[type], 0));
            stopSilence.put(1020 + type, at(times[type], 15));
        }
        assertEquals(prayTime, armed("PRAY_TIME"));
        assertEquals(reminder, armed("PRAY_REMINDER"));
        assertEquals(stopSilence, armed("STOP_SILENCE"));
        // By default only Güneş has a silence before it, under code 1061, 20 minutes ahead.
        assertEquals(Collections.singletonMap(1061, at(day.getGunes(), -20)), armed("PRAY_SILENCE_BEFORE"));
        // Kerahat start alarms are expected 15 seconds before their minute: at sunrise (1051), 45
        // minutes before Öğle (1052) and 45 minutes before Akşam (1054); code 1053 is not
        // expected.
        Map<Integer, Long> kerahat = new HashMap<>();
        kerahat.put(1051, at(day.getGunes(), 0) - 15 * SECOND);
        kerahat.put(1052, at(day.getOgle(), -45) - 15 * SECOND);
        kerahat.put(1054, at(day.getAksam(), -45) - 15 * SECOND);
        assertEquals(kerahat, armed("KERAHAT_REMINDER"));
        // The end alarm reuses code 1052, which the different action keeps apart; it falls 45
        // minutes after sunrise, minus 15 seconds.
        assertEquals("the window after sunrise ends", Collections.singletonMap(1052, at(day.getGunes(), 45) - 15 * SECOND), armed("KERAHAT_END_REMINDER"));
        // Adding 24×60 minutes to 00:00 makes Calendar roll over into tomorrow, so NEW_DAY is
        // expected at the coming midnight.
        assertEquals(Collections.singletonMap(1040, at("00:00", 24 * 60)), armed("NEW_DAY"));
        assertTrue("not on a Thursday", armed("CUMA_SILENCE_BEFORE").isEmpty() && armed("CUMA_REMINDER").isEmpty());
    }

    @Test
    public void whatASettingTurnsOffIsCancelledAtOnceAndWhatItTurnsOnIsArmed() {
        MainActivity main = ReminderJobsTest.setUp(device, DayOfWeek.THURSDAY);
        // The alarms armed now are saved, so that turning the setting back on can be compared
        // against them exactly.
        Map<Integer, Long> kerahat = armed("KERAHAT_REMINDER");
        Map<Integer, Long> kerahatEnd = armed("KERAHAT_END_REMINDER");
        settings(main);
        tap(main.findViewById(R.id.ct_handle_kerahat));
        tap(dialog().findViewById(R.id.btn_kerahat_disabled));
        // A setting reaches the alarms only after the alarm service runs, and Robolectric records
        // a started service without running it.
        runAlarmService();
        assertEquals(Collections.emptyMap(), armed("KERAHAT_REMINDER"));
        assertEquals(Collections.emptyMap(), armed("KERAHAT_END_REMINDER"));
        // The kerahat dialog is still open, so the same dialog turns the alarms back on.
        tap(dialog().findViewById(R.id.btn_kerahat_active));
        runAlarmService();
        assertEquals(kerahat, armed("KERAHAT_REMINDER"));
        assertEquals(kerahatEnd, armed("KERAHAT_END_REMINDER"));

        tap(main.findViewById(R.id.ct_vakitleri_sesize_al));
        Activity silence = next(main);
        // Turning off the silence before sunrise removes the only PRAY_SILENCE_BEFORE alarm
        // (1061); turning off İmsak's silence drops its STOP_SILENCE alarm (1020) but leaves
        // Güneş's (1021).
        switchOff(silence.findViewById(R.id.rv_before_time), "Güneş doğmadan önce");
        switchOff(silence.findViewById(R.id.rv_in_time), "İmsak");
        runAlarmService();
        assertEquals(Collections.emptyMap(), armed("PRAY_SILENCE_BEFORE"));
        // The failure message lists the STOP_SILENCE codes that are armed.
        assertTrue(armed("STOP_SILENCE").keySet().toString(), !armed("STOP_SILENCE").containsKey(1020) && armed("STOP_SILENCE").containsKey(1021));
    }

    @Test
    public void onFridayOgleBringsItsOwnSilence() {
        MainActivity main = ReminderJobsTest.setUp(device, DayOfWeek.FRIDAY);
        String ogle = today().getOgle();
        // On Friday, Öğle gets its own silence 20 minutes before, under 1070, and its STOP_SILENCE
        // (1022) comes an hour after instead of 15 minutes.
        assertEquals(Collections.singletonMap(1070, at(ogle, -20)), armed("CUMA_SILENCE_BEFORE"));
        assertEquals("an hour of silence at the Friday prayer", at(ogle, 60), (long) armed("STOP_SILENCE").get(1022));
        // Firing the Friday silence must mute the ringer at once.
        fire("CUMA_SILENCE_BEFORE", 1070);
        assertTrue(ringerSilent());

        settings(main);
        tap(main.findViewById(R.id.ct_vakitleri_sesize_al));
        switchOff(next(main).findViewById(R.id.rv_before_time), "Cuma namazından önce");
        runAlarmService();
        // Switching off the row for before the Friday prayer removes its alarm.
        assertEquals(Collections.emptyMap(), armed("CUMA_SILENCE_BEFORE"));
    }

    @Test
    public void aDistrictFoundByGpsInTheBackgroundGetsItsTimesFromTheSoapService() {
        // As a setup by GPS in Ankara leaves it; no screen is open to fetch the times instead.
        AppConfigRepository configs = BaseApplication.getBaseApplication().getApplicationComponent().appConfigRepository();
        // The config is written straight to the repository, with fromGps and configCompleted set,
        // as a finished GPS setup would leave it, starting from district 9001.
        AppConfigEntity config = new AppConfigEntity();
        config.setCountryId(2);
        config.setCountryName("TÜRKİYE");
        config.setCityId(506);
        config.setCityName("ANKARA");
        config.setDistrictId(9001);
        config.setDistrictName("ÇANKAYA");
        config.setFromGps(true);
        config.setConfigCompleted(true);
        configs.insertAppConfig(config);
        Application app = RuntimeEnvironment.getApplication();
        // The fine location permission and an enabled GPS provider are given before the tracker
        // starts, as a device with GPS on would give them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The tracker service is created and given one start command, with flags 0 and start id 1.
        Robolectric.buildService(LocationTracker.class).create().startCommand(0, 1);

        // The default selector is wrapped, so any network call made on the main thread throws; the
        // finally block puts it back for later tests.
        ProxySelector proxies = ProxySelector.getDefault();
        ProxySelector.setDefault(new RefusingMainThread(proxies));
        try {
            // A point the test expects to resolve to KEÇİÖREN, district id 9002.
            Location kecioren = new Location(LocationManager.GPS_PROVIDER);
            kecioren.setLatitude(39.9786);
            kecioren.setLongitude(32.8651);
            kecioren.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(kecioren);
            // Both the district change and the storing of its times happen in the background, so
            // the wait ends only when both are done.
            UserSteps.until("the new district's times", () -> configs.getAppConfig().getDistrictId() == 9002 && today() != null);
        } finally {
            ProxySelector.setDefault(proxies);
        }
        assertEquals("KEÇİÖREN", configs.getAppConfig().getDistrictName());
        assertNotNull("today's times of the new district are stored", today());
    }

    /** Taps the row's switch (it has no click listener of its own, only a checked-change one). */
    private static void switchOff(RecyclerView list, String name) {
        // performClick toggles the switch, which fires its checked-change listener;
        // UserSteps.run(2) then lets the work that the change starts go ahead.
        row(list, name).findViewById(R.id.sc_enable).performClick();
        UserSteps.run(2);
    }

    /** Android refuses network calls made on the main thread; the JVM under Robolectric doesn't, so this does. */
    private static final class RefusingMainThread extends ProxySelector {
        /**
         * The selector being wrapped; calls made off the main thread go to it unchanged.
         */
        private final ProxySelector proxies;

        RefusingMainThread(ProxySelector proxies) {
            this.proxies = proxies;
        }

        @Override
        public List<Proxy> select(URI uri) {
            // Only a call made on the main looper's thread is refused, so background fetches go
            // through.
            if (Looper.myLooper() == Looper.getMainLooper()) throw new NetworkOnMainThreadException();
            return proxies.select(uri);
        }

        @Override
        public void connectFailed(URI uri, SocketAddress address, IOException e) {
            // Failures are passed to the wrapped selector as they are.
            proxies.connectFailed(uri, address, e);
        }
    }
}
