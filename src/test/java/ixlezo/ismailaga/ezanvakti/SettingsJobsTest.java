/*
 * Robolectric tests of the Settings screen. Each test sets up a district by hand, opens Settings,
 * and works one switch, dialog or row. It then checks the stored value, the times database, the
 * broadcasts and started services, or the activity started. The times tests open the app's times
 * database directly and compare row counts from count taken before and after the update. One test
 * swaps the JVM's default ProxySelector for the length of the update and puts it back afterwards.
 */
package ixlezo.ismailaga.ezanvakti;

import static ixlezo.ismailaga.ezanvakti.UserSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Switch;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import ixlezo.ismailaga.ezanvakti.service.AppAlarmService;
import ixlezo.ismailaga.ezanvakti.ui.activities.PrayerTimeExtraMinActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.appstyle.SelectAppStyleActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.locations.LocationListActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.prayerreminder.PrayerRemindersActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.praytimesilence.PrayerSilenceActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.wallpaper.WallpaperChooseActivity;
import ixlezo.ismailaga.ezanvakti.ui.fragments.contactus.ContactUsFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.webview.AboutFragment;
import ixlezo.ismailaga.ezanvakti.ui.fragments.webview.PrivacyFragment;
import ixlezo.ismailaga.ezanvakti.utility.LocalStorage;

/** The Settings screen (More → Ayarlar) after a setup by hand: its switches, choices and rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    @Rule public UserSteps user = new UserSteps();

    /**
     * Each switch and choice is stored where its readers look: "tumvakitler" in "preferences"
     * (the reminder handlers), kerahat and the ongoing notification with its theme in LocalStorage
     * (kerahat handlers, AppActionReceiver, NotificationLayout); the switch shows what is stored.
     */
    @Test
    public void eachSwitchAndChoiceIsStoredWhereItsReadersLook() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        settings(main);
        Switch notifications = main.findViewById(R.id.swt_notification);
        assertTrue(notifications.isChecked());
        notifications.performClick(); // toggles; a switch reports no click listener
        run(10);
        // Turning notifications off asks the user first; confirm accepts.
        confirm();
        Application app = main.getApplication();
        // The default here is true, so the assertion passes only if false was actually written.
        assertFalse(app.getSharedPreferences("preferences", Context.MODE_PRIVATE).getBoolean("tumvakitler", true));

        tap(main, R.id.ct_handle_kerahat);
        // Each choice dialog is the latest one shown; the notification row opens two in turn, the
        // widget dialog and then the day-mode dialog.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_kerahat_disabled));
        tap(main, R.id.ct_handle_notification_widget);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_widget_disabled));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_day_disabled));
        LocalStorage stored = new LocalStorage(app);
        // Joining the three flags into one string reports all of them when any one differs.
        assertEquals("false false false", stored.isActiveKerahat() + " " + stored.isActiveNotificationWidget()
                + " " + stored.isDayModeNotificationWidget());

        settings(main);
        // Reopening Settings rebuilds the switch from what was stored.
        assertFalse(((Switch) main.findViewById(R.id.swt_notification)).isChecked());
    }

    /**
     * "Update times", confirmed: the district's month is downloaded again, each day once, and the
     * alarms are re-armed once today's row is back, where AppAlarmService reads it.
     */
    @Test
    public void updatingTimesDownloadsTheMonthAgainAndReArmsTheAlarms() {
        MainActivity main = setUpByHand("ALMANYA", "BERLIN", "MITTE");
        settings(main);
        // The app's times database is opened read-write so the test can count and delete rows
        // behind the app's back.
        SQLiteDatabase times = SQLiteDatabase.openDatabase(main.getDatabasePath("times").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Taken before the delete: the number of different dates stored, which the download must
        // restore.
        String days = count(times, "DISTINCT Date", "%");
        // With the table empty, every row counted later came from the update.
        times.delete("times", null, null);
        Application app = main.getApplication();
        // Broadcasts are cleared and the started-service queue is drained, so the checks below see
        // only what the update produces.
        shadowOf(app).clearBroadcastIntents();
        while (shadowOf(app).getNextStartedService() != null) ;
        tap(main, R.id.ct_time_update);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Steps one at a time, at most 100 times, until the first broadcast arrives, so the row
        // count at that moment can be checked and a hang fails instead of looping.
        for (int step = 0; step < 100 && shadowOf(app).getBroadcastIntents().isEmpty(); step++) run(1);
        assertEquals("ezanvakti.action.ALARMS_INVALIDATED", shadowOf(app).getBroadcastIntents().get(0).getAction());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // Exactly one row for today exists when the invalidation is broadcast, so the alarms are
        // re-armed from it.
        assertEquals("1", count(times, "*", today));
        run(10);
        // Rows and distinct dates must both equal the earlier date count: with 30 dates before,
        // "30 30" means each day came back once and none came back twice.
        assertEquals(days + " " + days, count(times, "*", "%") + " " + count(times, "DISTINCT Date", "%"));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AppAlarmService.class.getName() + " ezanvakti.action.ALARMS_INVALIDATED",
                service.getComponent().getClassName() + " " + service.getAction());
        times.close();
    }

    /** "Update times" while the prayer-time service can't be reached keeps the stored days. */
    @Test
    public void updatingTimesWhileTheServiceCantBeReachedKeepsTheStoredDays() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        settings(main);
        SQLiteDatabase times = SQLiteDatabase.openDatabase(main.getDatabasePath("times").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        String days = count(times, "*", "%");
        ProxySelector proxies = ProxySelector.getDefault();
        // Any connection that asks the default ProxySelector for a route now fails with this
        // exception.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                throw new IllegalStateException("no connection");
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            tap(main, R.id.ct_time_update);
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            run(20);
        } finally {
            // Restored in finally so later tests in the same JVM get the original selector even
            // when a step throws.
            ProxySelector.setDefault(proxies);
        }
        // The row count is unchanged, so the failed downloads did not clear what was stored.
        assertEquals(days, count(times, "*", "%"));
        times.close();
    }

    /**
     * Each row opens its screen (the setup's screens as edits), share offers the app's text, contact
     * is a More tile; the label gives the manifest's version.
     */
    @Test
    public void eachRowOpensItsScreenAndShareOffersTheAppsText() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        settings(main);
        assertEquals("Versiyon: 1.0 (1)\n", texts(main.findViewById(R.id.tv_version)));
        // Each entry holds the row's id, the class of the screen it must start, and the isEditing
        // extra that screen must receive.
        Object[][] rows = {
                {R.id.ct_locations, LocationListActivity.class, false},
                {R.id.ct_alerts, PrayerRemindersActivity.class, true},
                {R.id.ct_wallpaper, WallpaperChooseActivity.class, true},
                {R.id.ct_style, SelectAppStyleActivity.class, true},
                {R.id.ct_vakitleri_sesize_al, PrayerSilenceActivity.class, false},
                {R.id.ct_extra_min, PrayerTimeExtraMinActivity.class, false},
                {R.id.ct_about, AboutFragment.class, false},
                {R.id.ct_privacy, PrivacyFragment.class, false}};
        for (Object[] row : rows) {
            tap(main, (Integer) row[0]);
            Activity screen = next(main);
            // getBooleanExtra defaults to false, so a screen started without the extra counts as
            // not editing.
            assertEquals(row[1] + " " + row[2], screen.getClass() + " " + screen.getIntent().getBooleanExtra("isEditing", false));
        }
        tap(main, R.id.ct_share);
        // Taken from the queue of activities the shadow saw started; it must be a plain-text send.
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND + " text/plain", share.getAction() + " " + share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Ezan Vakti Uygulamasını İndirin"));

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.moreFragment);
        run(10);
        // Contact is reached as a More tile, found by its string-resource title, and the shown
        // fragment must then be ContactUsFragment.
        tapRow(main.findViewById(R.id.rv_more), main.getString(R.string.contact_us));
        assertTrue(shownScreen(main) instanceof ContactUsFragment);
    }

    /** COUNT(what) of the stored rows whose date is like the pattern. */
    private static String count(SQLiteDatabase times, String what, String date) {
        // The what argument is pasted into the SQL, while the date goes in as a bound LIKE
        // argument. "%" matches every row, and a full date such as today's matches only that day.
        return Long.toString(DatabaseUtils.longForQuery(times, "SELECT COUNT(" + what + ") FROM times WHERE Date LIKE ?",
                new String[]{date}));
    }
}
