/*
 * Checks the saved-locations list by driving the app with UserSteps: setup by hand or by GPS,
 * reaching the list from Settings or from the prayer screen's header, and adding, switching to and
 * deleting rows. Each check reads the list's texts, which rows carry the active background
 * (activeRows), the country, city and district ids in the app config (config, ids), and the prayer
 * screen's texts. The private confirm declared here hides UserSteps.confirm from the wildcard
 * import, and it presses the framework AlertDialog's positive button.
 */
package ixlezo.ismailaga.ezanvakti;

import static ixlezo.ismailaga.ezanvakti.UserSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.ui.activities.locations.LocationListActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.ui.components.DateLocationLayout;

/**
 * The saved locations (LocationListActivity), reached from Settings or the prayer screen's
 * header after a setup by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {
    /**
     * UserSteps serves as the JUnit rule around each test and is also the class the static helpers
     * come from.
     */
    @Rule public UserSteps user = new UserSteps();

    @Test
    public void settingsListTheSavedLocationWhichIsDeletedAfterConfirmingAndTheBackArrowReturns() {
        // setUpByHand returns the main screen, and fromSettings opens the locations list from
        // there through the More tab's settings.
        Activity list = fromSettings(setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA"));
        assertEquals("TÜRKİYE, ANKARA, ÇANKAYA\n", texts(list.findViewById(R.id.rv_locations)));
        assertEquals("[TÜRKİYE, ANKARA, ÇANKAYA]", activeRows(list));
        // Each row has its own delete button; the dialog it opens must be confirmed before the row
        // goes.
        tap(row(list.findViewById(R.id.rv_locations), "ÇANKAYA").findViewById(R.id.ib_delete));
        confirm();
        assertEquals("", texts(list.findViewById(R.id.rv_locations)));
        tap(list, R.id.img_back);
        // The back arrow only finishes the list activity.
        assertTrue(list.isFinishing());
    }

    /**
     * Added by hand, the location in use stays; switched to, the config takes the row's ids and
     * the prayer screen its times; afterwards the chosen row alone is active, also when another
     * one was, and none once the active one is deleted.
     */
    @Test
    public void aLocationAddedByHandIsListedAndSwitchingToItShowsItsTimesWithOneRowActive() {
        MainActivity ankara = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        // Adds a second location from the list opened by the header; addByHand returns the list it
        // lands on.
        Activity list = addByHand(fromHeader(ankara), "ALMANYA", "BERLIN", "MITTE");
        assertEquals("TÜRKİYE, ANKARA, ÇANKAYA\nALMANYA, BERLIN, MITTE\n", texts(list.findViewById(R.id.rv_locations)));
        assertEquals("[TÜRKİYE, ANKARA, ÇANKAYA]", activeRows(list));
        // The config still holds the first location's ids, so adding did not switch to the new
        // one.
        assertEquals("2 506 9001", ids(config()));
        // A fresh launch, followed to the screen it starts, shows the location in use in the
        // prayer screen's header.
        assertTrue(texts(next(launch()).getWindow().getDecorView()).startsWith("Ankara, Çankaya\n"));
        // switchTo taps the row, confirms, and returns the new main screen it starts.
        MainActivity berlin = switchTo(list, "MITTE");
        assertEquals("1 701 9101", ids(config()));
        assertTrue(texts(berlin.findViewById(R.id.nav_host_fragment)).contains("Berlin, Mitte"));
        // The two main screens show different prayer times for the two locations.
        assertNotEquals(times(ankara), times(berlin));
        assertEquals("[ALMANYA, BERLIN, MITTE]", activeRows(fromHeader(berlin)));

        // Switching back from the list that berlin's header opens checks that a switch also clears
        // the old active row.
        MainActivity back = switchTo(fromHeader(berlin), "ÇANKAYA");
        assertEquals("2 506 9001", ids(config()));
        Activity rows = fromHeader(back);
        assertEquals("[TÜRKİYE, ANKARA, ÇANKAYA]", activeRows(rows));
        tap(row(rows.findViewById(R.id.rv_locations), "ÇANKAYA").findViewById(R.id.ib_delete));
        confirm();
        // After the active row is deleted, no row has the active background.
        assertEquals("[]", activeRows(rows));
    }

    /**
     * Set up by GPS, the GPS row is the one in use. A location added by GPS (the reminders saved
     * as an edit) is stored as a row that is not active, the add ends on the list, and the
     * location in use stays.
     */
    @Test
    public void aSetupByGpsIsTheActiveRowAndALocationAddedByGpsLeavesItInUse() {
        // The GPS setup below resolves these coordinates to the Ankara, Çankaya row, which is
        // stored with the "(GPS)" suffix.
        deviceAt(39.92, 32.86);
        Activity welcome = next(launch());
        tap(welcome, R.id.btn_start_using);
        Activity countries = next(welcome);
        tap(giveGpsPermission(countries));
        answerPermission(countries, true);
        // Taking this intent off the queue lets the following next(countries) get the setup screen
        // that btn_continue starts.
        shadowOf(countries).getNextStartedActivity(); // Android's permission dialog, answered
        tap(countries, R.id.btn_continue);
        MainActivity main = finishSetup(next(countries));
        tap(header(main));
        // The list is built with a controller so the test can stop it while the add screens cover
        // it and restart it afterwards, as the system would.
        ActivityController<LocationListActivity> list = Robolectric.buildActivity(LocationListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        run(10);
        assertEquals("[TÜRKİYE, ANKARA, ÇANKAYA (GPS)]", activeRows(list.get()));

        tap(list.get(), R.id.btn_add_new);
        Activity adding = next(list.get());
        list.pause().stop();
        // The device is moved before the GPS request, so the added location is a different one
        // from the one in use.
        deviceAt(52.52, 13.405);
        tap(adding, R.id.iv_request_gps);
        tap(giveGpsPermission(adding));
        run(10);
        tap(adding, R.id.btn_continue);
        Activity reminders = next(adding);
        tap(reminders, R.id.btn_continue);
        assertTrue(reminders.isFinishing() && adding.isFinishing());
        // Nothing new is started and both add screens finish, so the flow ends on the list below
        // them.
        assertNull(shadowOf(reminders).getNextStartedActivity());
        // Restarting the list lets it reload its rows; the new row is listed first and is not
        // active.
        list.restart().start().resume();
        run(10);
        assertEquals("ALMANYA, BERLIN, MITTE\nTÜRKİYE, ANKARA, ÇANKAYA (GPS)\n",
                texts(list.get().findViewById(R.id.rv_locations)));
        assertEquals("[TÜRKİYE, ANKARA, ÇANKAYA (GPS)]", activeRows(list.get()));
        assertTrue(config().isFromGps());
        // The config keeps the GPS flag and the first location's ids, so the location in use did
        // not change.
        assertEquals("2 506 9001", ids(config()));
        assertTrue(texts(next(launch()).getWindow().getDecorView()).startsWith("Ankara, Çankaya (GPS)\n"));
    }

    private static Activity fromHeader(MainActivity main) {
        tap(header(main));
        return next(main);
    }

    private static View header(MainActivity main) {
        // The header is the first DateLocationLayout found under the navigation host.
        return find(main.findViewById(R.id.nav_host_fragment), DateLocationLayout.class);
    }

    private static Activity fromSettings(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.moreFragment);
        run(10);
        // The settings row is found by the app's own string resource, not by a written label.
        tapRow(main.findViewById(R.id.rv_more), main.getString(R.string.settings));
        tap(main, R.id.ct_locations);
        return next(main);
    }

    /** "add" → country → city → district → continue; returns the list it comes back to. */
    private static Activity addByHand(Activity list, String country, String city, String district) {
        tap(list, R.id.btn_add_new);
        // chooseByHand walks country, city and district on the screen that add starts, and then
        // continues.
        return chooseByHand(next(list), country, city, district);
    }

    private static MainActivity switchTo(Activity list, String district) {
        tapRow(list.findViewById(R.id.rv_locations), district);
        confirm();
        MainActivity main = (MainActivity) next(list);
        // run(20) gives the new main screen time to load and show the chosen location's times.
        run(20);
        return main;
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        run(10);
    }

    /** The rows shown with the active location's background. */
    private static String activeRows(Activity list) {
        RecyclerView rows = list.findViewById(R.id.rv_locations);
        // Every row label holds a comma, so this lookup matches any row and lays the list out
        // before its children are counted.
        row(rows, ","); // lays the list out
        List<String> active = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // A row is active when its background was inflated from bg_rounded_suras.
            if (shadowOf(row.getBackground()).getCreatedFromResId() == R.drawable.bg_rounded_suras) {
                active.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return active.toString();
    }

    private static String times(MainActivity main) {
        // The parent of imsakItem holds all six time items, so its text covers the whole day.
        return texts((View) main.findViewById(R.id.imsakItem).getParent());
    }

    private static AppConfigEntity config() {
        // Reads the stored config through the application's component, as the app does.
        return BaseApplication.getBaseApplication().getApplicationComponent().appConfigRepository().getAppConfig();
    }

    private static String ids(AppConfigEntity config) {
        return config.getCountryId() + " " + config.getCityId() + " " + config.getDistrictId();
    }

    /**
     * A depth-first search that returns the first match in child order, or null when there is
     * none; unlike PrayerScreenJobsTest's find, it does not check whether the view is shown.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
