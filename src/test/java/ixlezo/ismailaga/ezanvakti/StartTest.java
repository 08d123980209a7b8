/*
 * Checks the splash's routing and what MainActivity starts, without the UserSteps rule. StubServer
 * is started and stopped around each test, activities are built directly with Robolectric, and the
 * main looper is advanced by this class's own run. With no config stored, the splash leads to
 * Welcome. With a completed config stored, it leads to MainActivity, which is expected to send two
 * startup broadcasts, start LocationTracker and switch screens from the bottom navigation.
 */
package ixlezo.ismailaga.ezanvakti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.service.LocationTracker;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.splashscreen.SplashScreenActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.welcome.WelcomeActivity;
import ixlezo.ismailaga.ezanvakti.ui.fragments.kuran.KuranMenuFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.more.MoreFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.qibla.QiblaFragment;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(StubServer.PORT);
    }

    @After
    public void stopServer() {
        // JUnit runs @After even when the test failed, so the server is stopped before the next
        // test starts one on the same port.
        server.stop();
    }

    @Test
    public void freshInstallSplashLeadsToWelcome() throws Exception {
        // With no config stored, the splash must name WelcomeActivity in the intent it starts.
        assertEquals(WelcomeActivity.class.getName(), splashNext().getComponent().getClassName());
    }

    @Test
    public void completedSetupLeadsToMainWhichStartsTheBackgroundWorkAndNavigates() throws Exception {
        AppConfigEntity config = new AppConfigEntity();
        config.setConfigCompleted(true);
        // The GPS flag is set here, and the check further down expects LocationTracker among the
        // started services.
        config.setFromGps(true);
        // The config is inserted before the splash is built, so the splash's check finds it.
        BaseApplication.getBaseApplication().getApplicationComponent().appConfigRepository().insertAppConfig(config);

        Intent next = splashNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is built with the splash's own intent, so whatever that intent carries
        // reaches it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        run(10);
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertShows(host, R.id.prayerFragment, PrayerFragment.class);
        List<String> actions = new ArrayList<>();
        // The shadow application records every broadcast sent through it. Only these two actions
        // must be among them.
        for (Intent broadcast : shadowOf(main.getApplication()).getBroadcastIntents()) {
            actions.add(broadcast.getAction());
        }
        assertTrue(actions.toString(), actions.containsAll(Arrays.asList(
                "ezanvakti.action.APP_STARTUP", "ezanvakti.action.ALARMS_INVALIDATED")));
        List<String> services = new ArrayList<>();
        // Each getNextStartedService call takes one intent off the queue and returns null once it
        // is empty, so this loop collects them all.
        for (Intent service; (service = shadowOf(main.getApplication()).getNextStartedService()) != null; ) {
            services.add(service.getComponent().getClassName());
        }
        assertTrue(services.toString(), services.contains(LocationTracker.class.getName()));

        BottomNavigationView bottomNavigation = main.findViewById(R.id.bottom_navigation);
        // Selecting an item as a tap would. run lets the navigation transaction finish before the
        // check.
        bottomNavigation.setSelectedItemId(R.id.kuranFragment);
        run(10);
        assertShows(host, R.id.kuranFragment, KuranMenuFragment.class);
        bottomNavigation.setSelectedItemId(R.id.qiblaFragment);
        run(10);
        assertShows(host, R.id.qiblaFragment, QiblaFragment.class);
        bottomNavigation.setSelectedItemId(R.id.moreFragment);
        run(10);
        assertShows(host, R.id.moreFragment, MoreFragment.class);
    }

    /**
     * Passes only if the controller's destination has this id and the host's primary fragment is
     * of this class and resumed.
     */
    private static void assertShows(NavHostFragment host, int destinationId, Class<? extends Fragment> screen) {
        NavController navController = host.getNavController();
        assertEquals(destinationId, navController.getCurrentDestination().getId());
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // String.valueOf turns a missing fragment into "null" in the failure message.
        assertTrue(String.valueOf(shown), screen.isInstance(shown) && shown.isResumed());
    }

    /**
     * Starts the splash and returns the activity it opens once its animation is over.
     */
    private static Intent splashNext() throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // 40 steps move the looper clock by 40 × 50 = 2000 ms, so the splash's delayed work has
        // run before its started intent is read.
        run(40);
        // Null if the splash has opened nothing by now.
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Runs the main looper for steps of 50 ms, letting the background threads work between them.
     */
    private static void run(int steps) throws InterruptedException {
        for (int step = 0; step < steps; step++) {
            // The real sleep gives background threads time to post results. idleFor then moves the
            // looper clock by the same 50 ms and runs whatever became due.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
