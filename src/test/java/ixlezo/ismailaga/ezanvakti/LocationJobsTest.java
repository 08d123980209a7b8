package ixlezo.ismailaga.ezanvakti;

import static ixlezo.ismailaga.ezanvakti.UserSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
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
    @Rule public UserSteps user = new UserSteps();

    @Test
    public void settingsListTheSavedLocationWhichIsDeletedAfterConfirmingAndTheBackArrowReturns() {
        Activity list = fromSettings(setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA"));
        assertEquals("TÜRKİYE, ANKARA, ÇANKAYA\n", texts(list.findViewById(R.id.rv_locations)));
        tap(row(list.findViewById(R.id.rv_locations), "ÇANKAYA").findViewById(R.id.ib_delete));
        confirm();
        assertEquals("", texts(list.findViewById(R.id.rv_locations)));
        tap(list, R.id.img_back);
        assertTrue(list.isFinishing());
    }

    /**
     * Added by hand, then switched to: the config takes the row's ids and the prayer screen its
     * times; afterwards the chosen row alone is active, also when another one was.
     */
    @Test
    public void aLocationAddedByHandIsListedAndSwitchingToItShowsItsTimesWithOneRowActive() {
        MainActivity ankara = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        Activity list = addByHand(fromHeader(ankara), "ALMANYA", "BERLIN", "MITTE");
        assertEquals("TÜRKİYE, ANKARA, ÇANKAYA\nALMANYA, BERLIN, MITTE\n", texts(list.findViewById(R.id.rv_locations)));
        MainActivity berlin = switchTo(list, "MITTE");
        assertEquals("1 701 9101", ids(config()));
        assertTrue(texts(berlin.findViewById(R.id.nav_host_fragment)).contains("Berlin, Mitte"));
        assertNotEquals(times(ankara), times(berlin));
        assertEquals("[ALMANYA, BERLIN, MITTE]", activeRows(fromHeader(berlin)));

        MainActivity back = switchTo(fromHeader(berlin), "ÇANKAYA");
        assertEquals("2 506 9001", ids(config()));
        assertEquals("[TÜRKİYE, ANKARA, ÇANKAYA]", activeRows(fromHeader(back)));
    }

    /** By GPS: the reminders are saved as an edit (no new setup) and the list shows the GPS row. */
    @Test
    public void aLocationAddedByGpsShowsAsTheGpsRow() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        tap(header(main));
        ActivityController<LocationListActivity> list = Robolectric.buildActivity(LocationListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        tap(list.get(), R.id.btn_add_new);
        Activity countries = next(list.get());
        list.pause().stop();
        LocationManager locationManager = (LocationManager) countries.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location mitte = new Location(LocationManager.GPS_PROVIDER);
        mitte.setLatitude(52.52);
        mitte.setLongitude(13.405);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, mitte);
        shadowOf(countries.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(countries, R.id.iv_request_gps);
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) countries).getSupportFragmentManager()
                .findFragmentByTag("gps_bottom_sheet_fragment");
        tap(sheet.getDialog().findViewById(R.id.btn_give_permission));
        run(10);
        tap(countries, R.id.btn_continue);
        Activity reminders = next(countries);
        tap(reminders, R.id.btn_continue);
        assertTrue(reminders.isFinishing());
        assertNull(shadowOf(reminders).getNextStartedActivity());
        tap(countries, R.id.img_back);
        list.restart().start().resume();
        run(10);
        assertEquals("TÜRKİYE, ANKARA, ÇANKAYA\nALMANYA, BERLIN, MITTE (GPS)\n",
                texts(list.get().findViewById(R.id.rv_locations)));
    }

    private static Activity fromHeader(MainActivity main) {
        tap(header(main));
        return next(main);
    }

    private static View header(MainActivity main) {
        return find(main.findViewById(R.id.nav_host_fragment), DateLocationLayout.class);
    }

    private static Activity fromSettings(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.moreFragment);
        run(10);
        tapRow(main.findViewById(R.id.rv_more), main.getString(R.string.settings));
        tap(main, R.id.ct_locations);
        return next(main);
    }

    /** "add" → country → city → district → continue; returns the list it comes back to. */
    private static Activity addByHand(Activity list, String country, String city, String district) {
        tap(list, R.id.btn_add_new);
        return chooseByHand(next(list), country, city, district);
    }

    private static MainActivity switchTo(Activity list, String district) {
        tapRow(list.findViewById(R.id.rv_locations), district);
        confirm();
        MainActivity main = (MainActivity) next(list);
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
        row(rows, ","); // lays the list out
        List<String> active = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (shadowOf(row.getBackground()).getCreatedFromResId() == R.drawable.bg_rounded_suras) {
                active.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            }
        }
        return active.toString();
    }

    private static String times(MainActivity main) {
        return texts((View) main.findViewById(R.id.imsakItem).getParent());
    }

    private static AppConfigEntity config() {
        return BaseApplication.getBaseApplication().getApplicationComponent().appConfigRepository().getAppConfig();
    }

    private static String ids(AppConfigEntity config) {
        return config.getCountryId() + " " + config.getCityId() + " " + config.getDistrictId();
    }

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
