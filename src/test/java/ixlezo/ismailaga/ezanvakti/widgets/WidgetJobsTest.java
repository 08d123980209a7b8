/*
 * Drives the home-screen widgets under Robolectric and reads their rendered views from the shadow
 * AppWidgetManager. Two tests place a 4x2 or a 1x1 widget through its theme config activity, then
 * check the stored theme, background, times, labels and the row highlighted against the current
 * clock. Tapping the widget must start MainActivity. The per-minute ticker alarm is found among
 * the AlarmManager's scheduled alarms and fired by hand. The third test checks that both widgets
 * agree after a tick and that the next tick is armed on a minute boundary. A whole-day kerahat
 * span is stored before each test, so the kerahat marker must show whatever the clock reads.
 */
package ixlezo.ismailaga.ezanvakti.widgets;

import static ixlezo.ismailaga.ezanvakti.UserSteps.placeWidget;
import static ixlezo.ismailaga.ezanvakti.UserSteps.run;
import static ixlezo.ismailaga.ezanvakti.UserSteps.setUpByHand;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tap;
import static ixlezo.ismailaga.ezanvakti.UserSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import core.content.Preference;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.UserSteps;
import ixlezo.ismailaga.ezanvakti.ui.activities.Widget1x1V2ThemeConfigActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.Widget4x2ThemeConfigActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
    /**
     * ROWS and ROW_LAYOUTS are parallel, indexed 0 imsak to 5 yatsı. The index from next() is used
     * in both arrays.
     */
    private static final int[] ROWS = {R.id.imsak, R.id.sabah, R.id.ogle, R.id.ikindi, R.id.aksam, R.id.yatsi};
    private static final int[] ROW_LAYOUTS = {R.id.imsak_layout, R.id.sabah_layout, R.id.ogle_layout, R.id.ikindi_layout, R.id.aksam_layout, R.id.yatsi_layout};

    @Rule
    public UserSteps user = new UserSteps();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the widget manager, used to create widgets without a launcher and to read the
     * views they currently show.
     */
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Before
    public void kerahatAllDay() {
        // A kerahat span of a whole day makes every moment kerahat time.
        app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putInt("kerehatDk", 1440).commit();
    }

    @Test
    public void widget4x2ShowsTheDayInTheChosenThemeAndOpensTheApp() throws Exception {
        // Sets the location to Çankaya, Ankara in Turkey. The returned MainActivity's screen is
        // later searched for each widget time.
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        Activity config = placeWidget(Widget_4x2.class, R.id.mavi_tema);
        assertTrue(config instanceof Widget4x2ThemeConfigActivity);
        int id = config.getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        // A widget config activity must finish with RESULT_OK and return the same
        // EXTRA_APPWIDGET_ID, or the launcher drops the widget.
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertEquals(id, shadowOf(config).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // The chosen theme is stored per widget under "SETTING_WIDGET_THEME" plus the widget id,
        // so two widgets can keep different themes.
        assertEquals("THEME_WIDGET_BLUE", app.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("SETTING_WIDGET_THEME" + id, null));

        View widget = widgets.getViewFor(id);
        assertBackground(R.drawable.widget42_background_mavi, widget.findViewById(R.id.background));
        String home = texts(main.getWindow().getDecorView());
        String[] times = new String[6];
        for (int i = 0; i < 6; i++) {
            times[i] = text(widget, ROWS[i]);
            assertTrue(times[i] + " not on the prayer screen", home.contains(times[i]));
        }
        // Only the next prayer's row gets the highlight drawable, and the other five rows get the
        // clear one.
        int next = next(times);
        for (int i = 0; i < 6; i++) {
            assertBackground(i == next ? R.drawable.widget_vakit_background : R.drawable.clear_background_widget, widget.findViewById(ROW_LAYOUTS[i]));
        }
        // Remaining time shows as two-digit "HH:mm".
        assertTrue(text(widget, R.id.kalan_vakit).matches("\\d\\d:\\d\\d"));
        assertEquals("Ankara, Çankaya", text(widget, R.id.ilce));
        assertEquals(View.VISIBLE, widget.findViewById(R.id.kerahat).getVisibility());

        tap(widget.findViewById(R.id.background));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void widget1x1KeepsItsThemeShowsTheNextPrayerAfterATickAndOpensTheApp() throws Exception {
        setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        Activity config = placeWidget(Widget_1x1_v2.class, R.id.kirmizi_tema);
        assertTrue(config instanceof Widget1x1V2ThemeConfigActivity);
        // The 1x1 config screen hides the yeni_tema option that the 4x2 offers.
        assertEquals("the 4x2's new theme isn't offered", View.GONE, config.findViewById(R.id.yeni_tema).getVisibility());
        int id = config.getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        // Same per-id key as in the 4x2 test, read here through Preference.
        assertEquals("THEME_WIDGET_RED", Preference.from(app).get("SETTING_WIDGET_THEME" + id, ""));

        // Fires the ticker first, so the view read next shows the refreshed label and minutes.
        tick();
        View widget = widgets.getViewFor(id);
        assertBackground(R.drawable.widget11_background_kirmizi, widget.findViewById(R.id.background));
        assertTrue(text(widget, R.id.text).matches("Güneşe|Öğleye|İkindiye|Akşama|Yatsıya|İmsağa"));
        assertTrue(text(widget, R.id.vakit).matches("\\d\\d:\\d\\d dk"));

        tap(widget.findViewById(R.id.background));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyMinuteTheTickerRefreshesBothWidgetsAlike() throws Exception {
        setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        // createWidget adds both widgets directly, with no config activity, so no theme is chosen
        // for them.
        int big = widgets.createWidget(Widget_4x2.class, R.layout.widget_4x2);
        int small = widgets.createWidget(Widget_1x1_v2.class, R.layout.widget_1x1_v2);

        tick();
        View widget4x2 = widgets.getViewFor(big);
        View widget1x1 = widgets.getViewFor(small);
        // The 1x1 shows the same remaining time as the 4x2, followed by " dk".
        assertEquals(text(widget4x2, R.id.kalan_vakit) + " dk", text(widget1x1, R.id.vakit));
        String[] times = new String[6];
        for (int i = 0; i < 6; i++) times[i] = text(widget4x2, ROWS[i]);
        int next = next(times);
        // Before imsak the 1x1 keeps the label it had.
        if (new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()).compareTo(times[0] + ":00") > 0) {
            String[] labels = {"İmsağa", "Güneşe", "Öğleye", "İkindiye", "Akşama", "Yatsıya"};
            assertEquals(labels[next], text(widget1x1, R.id.text));
        }
        // On Android 8 and later only a broadcast bound to the package reaches the manifest's receivers.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // Only WIDGET_UPDATE broadcasts are checked, and each must name this app's package.
            if ("ezanvakti.action.WIDGET_UPDATE".equals(sent.getAction())) assertEquals(app.getPackageName(), sent.getPackage());
        }
        // Kerahat stays on the 4x2 through the ticks.
        assertEquals(View.VISIBLE, widget4x2.findViewById(R.id.kerahat).getVisibility());
        // And the next tick is armed, at the start of the next minute.
        ShadowAlarmManager.ScheduledAlarm again = tickerAlarm();
        // A trigger time divisible by 60000 lies exactly on a minute in epoch time.
        assertEquals(0, again.getTriggerAtMs() % 60000);
        // For example, at 12:00:30.5 the next tick at 12:01:00.000 is 29.5 s ahead, within the
        // one-minute limit.
        assertTrue(again.getTriggerAtMs() - System.currentTimeMillis() <= 60000);
    }

    /** Fires the per-minute ticker that the app's start armed. */
    private void tick() {
        // Fires the ticker alarm's pending intent, then calls run(10) before the caller reads the
        // widget views.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(tickerAlarm());
        run(10);
    }

    /** The ticker's alarm, once the app has armed it. */
    private ShadowAlarmManager.ScheduledAlarm tickerAlarm() {
        // Checks up to 100 times, calling run(1) between checks, because the app arms the ticker
        // only after its start. Fails if no ticker alarm appears.
        for (int step = 0; step < 100; step++, run(1)) {
            for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
                // Alarms are told apart by the action of the intent saved in their PendingIntent.
                if ("ezanvakti.action.WIDGET_UPDATE_TICKER".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) return alarm;
            }
        }
        throw new AssertionError("no ticker armed");
    }

    /** The index of the next of the day's times; after the last, tomorrow's imsak. */
    private static int next(String[] times) {
        String now = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        for (int i = 0; i < times.length; i++) {
            // Appending ":00" makes "HH:mm" comparable with now. A time equal to now is not next.
            // For example, with times 05:30 to 19:30, now 12:45:00 skips 12:45 and returns 3
            // (15:30). After 19:30 no time is later, so the result is 0.
            if ((times[i] + ":00").compareTo(now) > 0) return i;
        }
        return 0;
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    private void assertBackground(int drawable, View view) {
        // Compares the resource id the background drawable was created from, not the drawable
        // object itself.
        assertEquals(drawable, shadowOf(view.getBackground()).getCreatedFromResId());
    }
}
