package ixlezo.ismailaga.ezanvakti;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.xmlpull.v1.XmlPullParser;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.service.AppActionReceiver;
import ixlezo.ismailaga.ezanvakti.service.DialogManager;
import ixlezo.ismailaga.ezanvakti.ui.activities.locations.LocationListActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import stubs.server.StubServer;

/**
 * What a user does, under Robolectric: the app is started from its launcher with the stand-in
 * server running (a rule), screens are tapped and the screen the app opens next is followed.
 */
public final class UserSteps extends ExternalResource {
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        // Robolectric keeps the app's statics from test to test; each test is a fresh process.
        ReflectionHelpers.setStaticField(AppActionReceiver.class, "startedUp", false);
        DialogManager.openDialogs.clear();
        ReflectionHelpers.setStaticField(LocationListActivity.class, "locationInUse", null);
        server = StubServer.start(StubServer.PORT);
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Runs the main looper for steps of 50 ms of the app's clock, letting the background threads
     * (database and network) work between them.
     */
    public static void run(int steps) {
        for (int step = 0; step < steps; step++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the app until the condition holds (network and database work included); fails after ten seconds of its clock. */
    public static void until(String what, java.util.function.BooleanSupplier condition) {
        for (int step = 0; !condition.getAsBoolean(); step++) {
            assertTrue("never happened: " + what, step < 200);
            run(1);
        }
    }

    /** Starts the app from its launcher activity, as the home screen does. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Creates, starts and resumes the activity the intent names, then lets it load. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            run(10);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Turns the screen: the activity is recreated as the system does, and the new one returned. */
    public static Activity turn(Activity activity) {
        ActivityController<?> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        controller.recreate();
        run(20);
        return controller.get();
    }

    /** The activity the given one has started by now, opened; fails if there is none. */
    public static Activity next(Activity from) {
        Intent intent = null;
        for (int step = 0; intent == null && step < 200; step++) {
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) run(1);
        }
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", intent);
        return open(intent);
    }

    /** Taps the view with this id in the activity, then lets the app react. */
    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static void tap(View view) {
        assertNotNull(view);
        assertTrue(view + " can't be tapped", view.performClick());
        run(10);
    }

    /** Taps the row of a list that shows the given text. */
    public static void tapRow(RecyclerView list, String text) {
        tap(row(list, text));
    }

    /** The row of a list that shows the given text, after laying the list out; waits for it to load. */
    public static View row(RecyclerView list, String text) {
        for (int step = 0; step < 200; step++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
            run(1);
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** Every text the view and its children show, one per line. */
    public static String texts(View view) {
        StringBuilder all = new StringBuilder();
        collect(view, all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    /** The screen MainActivity's navigation shows now. */
    public static Fragment shownScreen(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Closes the bottom sheet with this tag, if it is showing. */
    public static void closeSheet(FragmentActivity activity, String tag) {
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (sheet instanceof androidx.fragment.app.DialogFragment) {
            ((androidx.fragment.app.DialogFragment) sheet).dismiss();
            run(5);
        }
    }

    /**
     * First-run setup by hand, as a new user does it: splash, welcome, country, city, district,
     * reminders, wallpaper, home style; returns the MainActivity it ends on.
     */
    public static MainActivity setUpByHand(String country, String city, String district) {
        Activity welcome = next(launch());
        tap(welcome, R.id.btn_start_using);
        Activity countries = next(welcome);
        closeSheet((FragmentActivity) countries, "gps_bottom_sheet_fragment");
        return finishSetup(chooseByHand(countries, country, city, district));
    }

    /** The setup's steps after the location: reminders, wallpaper, home style. */
    public static MainActivity finishSetup(Activity reminders) {
        tap(reminders, R.id.btn_continue);
        Activity wallpapers = next(reminders);
        RecyclerView list = wallpapers.findViewById(R.id.rv_wallpapers);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        tap(list.getChildAt(1));
        tap(wallpapers, R.id.btn_start_using);
        Activity style = next(wallpapers);
        tap(style, R.id.btn_continue);
        MainActivity main = (MainActivity) next(style);
        run(20);
        return main;
    }

    /**
     * On the country screen: country, city and district by hand, each confirmed with continue;
     * returns the screen the district's continue opens.
     */
    public static Activity chooseByHand(Activity countries, String country, String city, String district) {
        tapRow(countries.findViewById(R.id.rv_countries), country);
        tap(countries, R.id.btn_continue);
        Activity cities = next(countries);
        tapRow(cities.findViewById(R.id.rv_cities), city);
        tap(cities, R.id.btn_continue);
        Activity districts = next(cities);
        tapRow(districts.findViewById(R.id.rv_districts), district);
        tap(districts, R.id.btn_continue);
        return next(districts);
    }

    /** On the country screen, the GPS sheet's button that asks for the location. */
    public static View giveGpsPermission(Activity countries) {
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) countries).getSupportFragmentManager()
                .findFragmentByTag("gps_bottom_sheet_fragment");
        return sheet.getDialog().findViewById(R.id.btn_give_permission);
    }

    /** The device's GPS is on and its last fix is at these coordinates. */
    public static LocationManager deviceAt(double latitude, double longitude) {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return locationManager;
    }

    /** Taps the item of a ListView that shows the given text, after laying the list out. */
    public static void tapItem(ListView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                assertTrue(list.performItemClick(list.getChildAt(i), list.getFirstVisiblePosition() + i, 0));
                run(10);
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** The dialog shown last. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog shows", dialog != null && dialog.isShowing());
        return dialog;
    }

    /** Taps the positive button (OK, Yes) of the dialog shown last. */
    public static void confirm() {
        tap(dialog().findViewById(android.R.id.button1));
    }

    /**
     * Touches the view as a finger does (down, then up), so that a disabled view ignores it;
     * then lets the app react.
     */
    public static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 1, 1, 0));
        run(10);
    }

    /**
     * Answers the permission request the activity made last, as the user does in Android's
     * dialog: allowed, the app holds the permissions from then on; the activity hears the answer.
     */
    public static void answerPermission(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(activity.getClass().getSimpleName() + " asked for no permission", request);
        int[] answers = new int[request.requestedPermissions.length];
        Arrays.fill(answers, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        run(10);
    }

    /** Starts the services the app has asked for by now, as Android does, and lets them work. */
    public static void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            try {
                Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent)
                        .create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        run(10);
    }

    /**
     * As answerPermission, with the activity paused under Android's dialog meanwhile and resumed
     * once it closes, as on a device.
     */
    public static void answerPermissionPausing(Activity activity, boolean allow) {
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        answerPermission(activity, allow);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "answered"));
        run(10);
    }

    /** A user who finished the setup before: the launcher leads straight to MainActivity. */
    public static MainActivity returningUser() {
        AppConfigEntity config = new AppConfigEntity();
        config.setConfigCompleted(true);
        BaseApplication.getBaseApplication().getApplicationComponent().appConfigRepository().insertAppConfig(config);
        return (MainActivity) next(launch());
    }

    /** More tab → "Ayarlar": the settings screen, shown inside MainActivity. */
    public static void settings(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.moreFragment);
        run(10);
        tapRow(main.findViewById(R.id.rv_more), main.getString(R.string.settings));
    }

    /**
     * Places a home-screen widget as a launcher does and picks a theme: the provider's info (its
     * manifest meta-data) names the first layout and the configure activity, which opens with the
     * new widget's id; the theme's button, then "Tamam". Robolectric hands even an explicit
     * broadcast to each receiver whose filter matches, so meanwhile the other widget providers
     * don't listen, as on a device. Returns the configure activity.
     */
    public static Activity placeWidget(Class<? extends AppWidgetProvider> provider, int theme) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        XmlResourceParser info = app.getResources().getXml(app.getPackageManager().getReceiverInfo(new ComponentName(app, provider),
                PackageManager.GET_META_DATA).metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        while (info.next() != XmlPullParser.START_TAG) ;
        String android = "http://schemas.android.com/apk/res/android";
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(provider, info.getAttributeResourceValue(android, "initialLayout", 0));
        Activity config = open(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(app, info.getAttributeValue(android, "configure"))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        ((RadioButton) config.findViewById(theme)).setChecked(true);
        List<ShadowApplication.Wrapper> others = new ArrayList<>();
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            if (receiver.broadcastReceiver instanceof AppWidgetProvider && !provider.isInstance(receiver.broadcastReceiver)) {
                others.add(receiver);
                app.unregisterReceiver(receiver.broadcastReceiver);
            }
        }
        tap(config, R.id.tamam);
        for (ShadowApplication.Wrapper receiver : others) {
            app.registerReceiver(receiver.broadcastReceiver, receiver.intentFilter);
        }
        return config;
    }
}
