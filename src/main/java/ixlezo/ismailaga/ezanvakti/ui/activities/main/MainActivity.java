package ixlezo.ismailaga.ezanvakti.ui.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.base.BaseAppCompatActivity;
import ixlezo.ismailaga.ezanvakti.service.AppAlarmService;
import ixlezo.ismailaga.ezanvakti.service.LocationTracker;
import ixlezo.ismailaga.ezanvakti.utility.Broadcaster;
import ixlezo.ismailaga.ezanvakti.utility.LogUtil;

/**
 * Hosts the screens of the navigation graph under a bottom navigation of the four top-level
 * screens, and starts what the app runs in the background.
 */
public class MainActivity extends BaseAppCompatActivity {
    private static final String TAG = "MainActivity";

    private NavController navController;
    private MainViewModel mainViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debug(TAG, "onCreate");
        getApplicationComponent().inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        startUp();
    }

    private void init() {
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();

        BottomNavigationView bottomNavigation = findViewById(R.id.bottom_navigation);
        // The menu item ids are the ids of the top-level destinations. Each opens on top of the
        // start destination, so back from any of them leads to the prayer screen.
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            NavDestination current = navController.getCurrentDestination();
            if (current == null || current.getId() != item.getItemId()) {
                navController.navigate(item.getItemId(), null, new NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(navController.getGraph().getStartDestination(), false)
                        .build());
            }
            return true;
        });
        // Keeps the bar on the screen shown after back or after navigate().
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            MenuItem item = bottomNavigation.getMenu().findItem(destination.getId());
            if (item != null) {
                item.setChecked(true);
            }
        });
    }

    private void startUp() {
        // The widget ticker and the ongoing notification start on this action.
        Broadcaster.sendBroadcast(this, new Intent("ezanvakti.action.APP_STARTUP"));
        // Arms today's alarms from the stored times and reminders.
        AppAlarmService.invalidateAlarms(this);

        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.isFromGps.observe(this, isFromGps -> {
            if (isFromGps != null && isFromGps) {
                startService(new Intent(this, LocationTracker.class));
            }
        });
        mainViewModel.fetchConfiguration();
    }

    /**
     * Opens a destination of the navigation graph by its id; args become its arguments.
     */
    public void navigate(int destinationId, Bundle args) {
        navController.navigate(destinationId, args);
    }
}
