/*
 * Drives the first-run setup end to end through the UserSteps helpers: each test starts at the
 * launcher, follows every activity the app opens and taps or touches views as a user would. The
 * helpers chain by handing on the activity they end on; for example, next waits for the intent a
 * screen started and opens it. The checks read the visible texts, the stored app config, the
 * alarms scheduled with AlarmManager and the GPS listeners registered with LocationManager.
 */
package ixlezo.ismailaga.ezanvakti;

import static ixlezo.ismailaga.ezanvakti.UserSteps.answerPermission;
import static ixlezo.ismailaga.ezanvakti.UserSteps.closeSheet;
import static ixlezo.ismailaga.ezanvakti.UserSteps.deviceAt;
import static ixlezo.ismailaga.ezanvakti.UserSteps.finishSetup;
import static ixlezo.ismailaga.ezanvakti.UserSteps.giveGpsPermission;
import static ixlezo.ismailaga.ezanvakti.UserSteps.launch;
import static ixlezo.ismailaga.ezanvakti.UserSteps.next;
import static ixlezo.ismailaga.ezanvakti.UserSteps.row;
import static ixlezo.ismailaga.ezanvakti.UserSteps.run;
import static ixlezo.ismailaga.ezanvakti.UserSteps.runServices;
import static ixlezo.ismailaga.ezanvakti.UserSteps.setUpByHand;
import static ixlezo.ismailaga.ezanvakti.UserSteps.shownScreen;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tap;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tapRow;
import static ixlezo.ismailaga.ezanvakti.UserSteps.texts;
import static ixlezo.ismailaga.ezanvakti.UserSteps.touch;
import static ixlezo.ismailaga.ezanvakti.UserSteps.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.location.LocationManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder.PrayerRemindersActivity;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerFragment;

/**
 * First-run setup as a new user does it: by hand, by GPS (allowed and refused), and Continue with
 * nothing picked.
 */
@RunWith(RobolectricTestRunner.class)
public class SetupJobsTest {
    /**
     * The country screen opens the GPS bottom sheet under this tag; it is closed by tag to reach
     * the country list underneath.
     */
    private static final String GPS_SHEET = "gps_bottom_sheet_fragment";

    /**
     * JUnit requires the rule to be public. Before each test it resets the app statics that
     * survive between tests and starts StubServer; after the test it stops the server.
     */
    @Rule
    public UserSteps user = new UserSteps();

    @Test
    public void setUpByHandShowsTheDistrictsTimesArmsTheAlarmsAndIsNotAskedAgain() {
        // Goes through splash, welcome, the country, city and district rows, then reminders,
        // wallpaper and home style.
        MainActivity main = setUpByHand("ALMANYA", "BERLIN", "MITTE");

        assertTrue(shownScreen(main) instanceof PrayerFragment);
        // texts collects the non-empty text of every visible TextView depth-first, one per line.
        // So startsWith checks the very first text shown, and the regex needs a line "İmsak"
        // followed by a line like "05:12". (?s) lets .* cross line breaks.
        String shown = texts(main.getWindow().getDecorView());
        // Today's times downloaded for the district, and the home components under them.
        assertTrue(shown, shown.startsWith("Berlin, Mitte\n") && shown.matches("(?s).*\nİmsak\n\\d\\d:\\d\\d\n.*")
                && shown.contains("Esma-ül Hüsna"));
        // The alarm service reads today's times and the reminder rows: the next day's alarm is armed.
        runServices();
        // The list is built twice, once for the failure message and once for the check.
        assertTrue(scheduledActions().toString(), scheduledActions().contains("ezanvakti.action.NEW_DAY"));

        // A second launch now leads from the splash straight to MainActivity, which means the
        // completed setup was stored.
        assertTrue(next(launch()) instanceof MainActivity);
    }

    @Test
    public void setUpByGpsTakesTheFoundDistrictAndTracksTheLocation() {
        // Turns the GPS provider on and sets its last known fix. The returned manager is kept to
        // inspect its listeners at the end.
        LocationManager locationManager = deviceAt(39.92, 32.86);
        Activity countries = countryScreen();
        // The button sits in the sheet's dialog. Tapping it makes the activity request
        // permissions, which the next line answers as granted.
        tap(giveGpsPermission(countries));
        answerPermission(countries, true);

        assertTrue(texts(countries.findViewById(R.id.rv_countries)).contains("ANKARA, ÇANKAYA"));
        tap(countries, R.id.btn_continue);
        // The country screen's continue opens the reminders screen, where finishSetup takes over.
        MainActivity main = finishSetup(next(countries));

        assertTrue(texts(main.getWindow().getDecorView()).startsWith("Ankara, Çankaya (GPS)\n"));
        AppConfigEntity config = BaseApplication.getBaseApplication().getApplicationComponent().appConfigRepository().getAppConfig();
        assertTrue(config.isFromGps());
        assertEquals(9001, config.getDistrictId());
        // LocationTracker runs and follows the device through the location stand-in.
        runServices();
        // runServices builds each service the app has started and calls startCommand on it. Only
        // after that should a GPS listener be registered.
        assertFalse(shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void aRefusedLocationPermissionLocatesNothing() {
        // The fix is present, so only the refusal can keep the located row from showing.
        deviceAt(39.92, 32.86);
        Activity countries = countryScreen();
        tap(giveGpsPermission(countries));
        answerPermission(countries, false);

        // The latest alert dialog must explain why the location permission is needed.
        assertEquals(countries.getString(R.string.gps_permission_text),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertFalse(texts(countries.findViewById(R.id.rv_countries)).contains("ÇANKAYA"));
        // Nothing is picked, so continue stays disabled.
        assertFalse(countries.findViewById(R.id.btn_continue).isEnabled());
    }

    @Test
    public void continueWithNothingPickedStaysOnTheCountryCityAndDistrictScreens() {
        Activity countries = countryScreen();
        // closeSheet does nothing when no DialogFragment has this tag.
        closeSheet((FragmentActivity) countries, GPS_SHEET);
        // Each call returns the screen that its pick opens, and that screen is passed to the next
        // call: countries, then cities, then districts.
        Activity cities = continueWithNothingThenPick(countries, R.string.your_country_info, R.id.rv_countries, "ALMANYA");
        Activity districts = continueWithNothingThenPick(cities, R.string.your_city_info, R.id.rv_cities, "BERLIN");
        assertTrue(continueWithNothingThenPick(districts, R.string.your_district_info, R.id.rv_districts, "MITTE")
                instanceof PrayerRemindersActivity);
    }

    @Test
    public void turningTheCountryScreenListsEachCountryOnce() {
        Activity countries = countryScreen();
        RecyclerView list = countries.findViewById(R.id.rv_countries);
        // row waits until "ALMANYA" is laid out, so the count is taken from the loaded list and
        // not from an empty one.
        row(list, "ALMANYA");
        int shown = list.getAdapter().getItemCount();
        // turn recreates the activity through its Robolectric controller. The list is looked up
        // again, because the old view belongs to the destroyed activity. If the reload appended
        // the countries, the count would grow.
        list = turn(countries).findViewById(R.id.rv_countries);
        row(list, "ALMANYA");
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    /**
     * Continue with no row picked leaves the screen as it is, with its prompt; with a row picked
     * it opens the next screen, which is returned.
     */
    private static Activity continueWithNothingThenPick(Activity screen, int prompt, int list, String row) {
        // touch sends down and up events, so a disabled button gets no click. tap would instead
        // assert that performClick reported a handled click.
        touch(screen.findViewById(R.id.btn_continue));
        // Returns null when nothing has been started; a non-null intent is also taken off the
        // queue.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertTrue(texts(screen.getWindow().getDecorView()).contains(screen.getString(prompt)));

        tapRow(screen.findViewById(list), row);
        touch(screen.findViewById(R.id.btn_continue));
        return next(screen);
    }

    /** Splash, welcome, "start": the country screen, under the GPS sheet it opens. */
    private static Activity countryScreen() {
        // launch opens the splash. next waits up to 200 looper steps for the welcome intent.
        Activity welcome = next(launch());
        tap(welcome, R.id.btn_start_using);
        return next(welcome);
    }

    /**
     * Reads the action of the intent saved in each scheduled alarm's PendingIntent, in the order
     * the shadow lists them.
     */
    private static List<String> scheduledActions() {
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        List<String> actions = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            actions.add(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        return actions;
    }
}
