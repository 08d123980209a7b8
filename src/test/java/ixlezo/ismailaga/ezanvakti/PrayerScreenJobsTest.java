/*
 * Exercises the prayer screen and the More tab's entries on an app set up by hand for ANKARA /
 * ÇANKAYA. Expected values are not written into the tests: days() fetches the district's days
 * through DIBDataService, and day(n) picks one by date, so each assertion compares the screen with
 * the data the app itself received. The @Before method moves the default time zone so that local
 * time is near 14:00, and @After puts it back; which prayer counts as current in every test
 * depends on that. The helpers find shown views by type, tap a text that must be unique, type by
 * key events and lay long lists out in full.
 */
package ixlezo.ismailaga.ezanvakti;

import static ixlezo.ismailaga.ezanvakti.UserSteps.confirm;
import static ixlezo.ismailaga.ezanvakti.UserSteps.next;
import static ixlezo.ismailaga.ezanvakti.UserSteps.row;
import static ixlezo.ismailaga.ezanvakti.UserSteps.run;
import static ixlezo.ismailaga.ezanvakti.UserSteps.setUpByHand;
import static ixlezo.ismailaga.ezanvakti.UserSteps.shownScreen;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tap;
import static ixlezo.ismailaga.ezanvakti.UserSteps.tapRow;
import static ixlezo.ismailaga.ezanvakti.UserSteps.texts;
import static ixlezo.ismailaga.ezanvakti.UserSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ixlezo.ismailaga.ezanvakti.service.DIBDataService;
import ixlezo.ismailaga.ezanvakti.ui.activities.locations.LocationListActivity;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.ui.components.CycleOfSunriseLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.DateLocationLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.EcirIndicatorLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.EsmaUlHusnaLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.LibraryLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.PersonalPrayerTrackingLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.PrayerTimeGridLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.PrayerTimeLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.RemainingTimeBigLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.RemainingTimeLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.ShortcutsLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.TimeScheduleLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.VerseOfTimeLayout;
import ixlezo.ismailaga.ezanvakti.ui.components.WeatherLayout;
import ixlezo.ismailaga.ezanvakti.ui.fragments.prayer.PrayerTimeModel;
import ixlezo.ismailaga.ezanvakti.utility.LocalStorage;

/**
 * The prayer screen's jobs, from a fresh install set up by hand for ANKARA / ÇANKAYA (the SOAP
 * service). The device's clock reads about 14:00 (its time zone is chosen so), when öğle is the
 * current prayer in Ankara all year and sabah has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class PrayerScreenJobsTest {
    /**
     * UserSteps serves as the JUnit rule around each test and provides the static helpers.
     */
    @Rule public UserSteps user = new UserSteps();

    /**
     * Holds the default zone from before the test, so that restoreClock can put it back and later
     * tests do not inherit the shifted zone.
     */
    private TimeZone zone;

    @Before
    public void clockAtTwoPm() {
        zone = TimeZone.getDefault();
        // Milliseconds divided by 60000 give minutes since the epoch, which began at UTC midnight,
        // so the remainder by 1440 is the current UTC minute of the day.
        long minuteOfDay = System.currentTimeMillis() / 60000 % 1440;
        // The offset that brings local time to 14:00 (minute 840), folded into −720 … 719. For
        // example, at UTC 09:30 (minute 570): 840 − 570 + 720 = 990, floorMod 1440 gives 990, and
        // 990 − 720 = 270, so the zone is GMT+04:30. At UTC 23:00 (1380): 180 − 720 = −540, so the
        // zone is GMT−09:00.
        long offset = Math.floorMod(14 * 60 - minuteOfDay + 720, 1440) - 720;
        // Builds a custom "GMT±hh:mm" id from the sign and the absolute hours and minutes;
        // Locale.US keeps the digits ASCII.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    @After
    public void restoreClock() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void todaysTimesWithTheCurrentOneMarkedInGridThenListStyle() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        PrayerTimeModel today = day(0);
        View screen = main.findViewById(R.id.nav_host_fragment);
        String shown = texts(screen);
        // The screen opens with the location, the day's long date and its Hijri date, each on its
        // own line.
        assertTrue(shown, shown.startsWith("Ankara, Çankaya\n" + today.getLongDate() + "\n" + today.getHijriLong() + "\n"));
        // The format fills the six labels with the day's first six times in order, so getTimes
        // must list imsak through yatsı at indexes 0 to 5.
        String times = "İmsak\n%s\nGüneş\n%s\nÖğle\n%s\nİkindi\n%s\nAkşam\n%s\nYatsı\n%s\n";
        assertTrue(shown, shown.contains(String.format(times, today.getTimes().toArray())));
        PrayerTimeGridLayout grid = find(screen, PrayerTimeGridLayout.class);
        // At 14:00 öğle is the current prayer, so its grid item is the selected one.
        assertTrue(grid.findViewById(R.id.ogleItem).isSelected());
        assertFalse(grid.findViewById(R.id.imsakItem).isSelected());
        // Index 3 is ikindi, the time at which öğle ends.
        assertRemainingUntil(today.getTimes().get(3), find(screen, RemainingTimeBigLayout.class));

        // The list style, chosen in the settings.
        tap(main, R.id.moreFragment);
        tapRow(main.findViewById(R.id.rv_more), "Ayarlar");
        tap(main, R.id.ct_style);
        Activity style = next(main);
        // The list style is chosen on its own screen and confirmed with btn_continue, which
        // finishes that screen.
        style.findViewById(R.id.rb_style_list).performClick();
        tap(style, R.id.btn_continue);
        assertTrue(style.isFinishing());
        tap(main, R.id.prayerFragment);
        screen = main.findViewById(R.id.nav_host_fragment);
        assertTrue(texts(screen).contains(String.format(times, today.getTimes().toArray())));
        // Once the list style is chosen, the grid layout is no longer among the shown views, and
        // PrayerTimeLayout carries the selection instead.
        assertNull(find(screen, PrayerTimeGridLayout.class));
        assertTrue(find(screen, PrayerTimeLayout.class).findViewById(R.id.ogleItem).isSelected());
        assertRemainingUntil(today.getTimes().get(3), find(screen, RemainingTimeLayout.class));

        // The home style button hides the components and shows them again.
        tap(main, R.id.img_change_layout);
        // The style is saved in the background before the screen redraws.
        until("the components hide", () -> !texts(main.findViewById(R.id.nav_host_fragment)).contains("Düzenle"));
        screen = main.findViewById(R.id.nav_host_fragment);
        // With the components hidden the library is gone, but the prayer times remain.
        assertNull(find(screen, LibraryLayout.class));
        assertNotNull(find(screen, PrayerTimeLayout.class));
        tap(main, R.id.img_change_layout);
        // A second tap brings the components, and the "Düzenle" button among them, back again.
        until("the components show again", () -> texts(main.findViewById(R.id.nav_host_fragment)).contains("Düzenle"));
    }

    /** The remaining-time card names öğle and counts down to the given time, within 3 s. */
    private static void assertRemainingUntil(String next, View card) {
        // Waits for the card's label, then reads the h:m:s countdown that sits beside it.
        until("the time left shows", () -> texts(card).contains("Öğle Vaktinin Çıkmasına"));
        String shown = texts(card);
        String[] hms = ((TextView) card.findViewById(R.id.tv_remaining_time)).getText().toString().split(":");
        // For example, "02:15:30" gives (2·3600 + 15·60 + 30)·1000 = 8,130,000 ms.
        long remaining = (Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2])) * 1000;
        Calendar now = Calendar.getInstance();
        String[] hm = next.split(":");
        // The target is today at the given hour and minute with seconds set to zero, so the
        // expected time left is the difference from now.
        Calendar target = (Calendar) now.clone();
        target.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
        target.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
        target.set(Calendar.SECOND, 0);
        target.set(Calendar.MILLISECOND, 0);
        long expected = target.getTimeInMillis() - now.getTimeInMillis();
        // The 3 s margin covers the time between the card's last update and this read.
        assertTrue(shown + " expected about " + expected + " ms", Math.abs(expected - remaining) <= 3000);
    }

    @Test
    public void eachHomeComponentAsThePrayerScreenShowsIt() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        PrayerTimeModel today = day(0);
        View screen = main.findViewById(R.id.nav_host_fragment);

        tap(find(screen, DateLocationLayout.class));
        // A header tap starts the locations list.
        assertEquals(LocationListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Once the Hijri date line is removed, the card shows the Güneş time (index 1) as sunrise
        // and the Akşam time (index 4) as sunset.
        assertEquals("Güneş Doğuşu\n" + today.getTimes().get(1) + "\nGüneş Batışı\n" + today.getTimes().get(4) + "\n",
                texts(find(screen, CycleOfSunriseLayout.class)).replace(today.getHijriLong() + "\n", ""));
        // The weather arrives in the background, so the test waits until it is shown.
        until("the weather shows", () -> texts(find(screen, WeatherLayout.class)).contains("Parçalı Bulutlu\n14°"));
        tap(find(screen, EsmaUlHusnaLayout.class).findViewById(R.id.btn_share));
        // Sharing the Esma-ül Hüsna card starts an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, shadowOf(main).getNextStartedActivity().getAction());
        tap(find(screen, VerseOfTimeLayout.class).findViewById(R.id.btn_share));
        // The verse is shared with text that begins with the verse the card shows.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT).startsWith(
                ((TextView) find(screen, VerseOfTimeLayout.class).findViewById(R.id.tv_verse_content)).getText().toString()));

        // The widget pager: the ecir indicator, then the time schedule.
        ViewPager pager = main.findViewById(R.id.widget_pager);
        // Page 1 of the pager is the ecir indicator, and run(5) lets it lay out.
        pager.setCurrentItem(1);
        run(5);
        assertTrue(texts(find(screen, EcirIndicatorLayout.class)), texts(find(screen, EcirIndicatorLayout.class)).startsWith("İkindi"));
        pager.setCurrentItem(2);
        run(5);
        // Page 2 is the time schedule, which lists yatsı (index 5) among its times.
        assertTrue(texts(find(screen, TimeScheduleLayout.class)).contains(today.getTimes().get(5)));
        // Chosen again once laid out, the pointer's right edge stands at the left of a time line.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        run(5);
        View pointer = find(screen, TimeScheduleLayout.class).findViewById(R.id.pray_time_pointer);
        int[] parent = new int[2];
        ((View) pointer.getParent()).getLocationInWindow(parent);
        // Each line's x is taken relative to the pointer's parent, because getX is also relative
        // to the parent, so the two can be compared.
        List<Integer> lines = new ArrayList<>();
        for (int line : new int[]{R.id.imsak_time_line, R.id.gunes_time_line, R.id.ogle_time_line,
                R.id.ikindi_time_line, R.id.aksam_time_line, R.id.yatsi_time_line}) {
            int[] at = new int[2];
            find(screen, TimeScheduleLayout.class).findViewById(line).getLocationInWindow(at);
            lines.add(at[0] - parent[0]);
        }
        // The pointer's right edge, getX plus its width, must equal one of the six line positions.
        assertTrue(lines + " " + pointer.getX(), lines.contains((int) pointer.getX() + pointer.getWidth()));

        // Prayer tracking asks about sabah; the answer is stored and it asks about öğle.
        PersonalPrayerTrackingLayout tracking = find(screen, PersonalPrayerTrackingLayout.class);
        assertTrue(texts(tracking), texts(tracking).contains("Sabah namazını kıldınız mı?"));
        tap(tracking.findViewById(R.id.btn_pray_did));
        assertTrue(texts(tracking), texts(tracking).contains("Öğle namazını kıldınız mı?"));
        // The history button opens the KazaTakibiFragment; going back must still ask about öğle,
        // which shows that the earlier answer was kept.
        tap(tracking.findViewById(R.id.btn_pray_history));
        assertEquals("KazaTakibiFragment", shownScreen(main).getClass().getSimpleName());
        main.onBackPressed();
        run(10);
        assertTrue(texts(find(main.findViewById(R.id.nav_host_fragment), PersonalPrayerTrackingLayout.class))
                .contains("Öğle namazını kıldınız mı?"));

        // Each shortcut id is paired by index with the fragment it should open.
        int[] shortcuts = {R.id.cl_common_hattims, R.id.cl_common_prays, R.id.cl_zikirmatik};
        String[] screens = {"CommonHatimsFragment", "CommonPrayersFragment", "ZikirmatikFragment"};
        for (int i = 0; i < shortcuts.length; i++) {
            // ShortcutsLayout is looked up again on each pass rather than reused from screen, and
            // run(10) after going back lets the prayer screen show before the next tap.
            tap(find(main.findViewById(R.id.nav_host_fragment), ShortcutsLayout.class).findViewById(shortcuts[i]));
            assertEquals(screens[i], shownScreen(main).getClass().getSimpleName());
            main.onBackPressed();
            run(10);
        }

        LibraryLayout library = find(main.findViewById(R.id.nav_host_fragment), LibraryLayout.class);
        // The library card names its book count.
        assertTrue(texts(library).contains("2 Kitap"));
        tapRow(library.findViewById(R.id.rv_library), "Dua Rehberi");
        assertEquals("LibraryReadFragment", shownScreen(main).getClass().getSimpleName());
        // The reading screen's first line is the chosen book's title.
        assertEquals("Dua Rehberi", texts(main.findViewById(R.id.nav_host_fragment)).split("\n")[0]);
    }

    @Test
    public void editingTheHomeScreenKeepsTheChosenOrder() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        tapText(main, "Düzenle");
        assertEquals("ComponentReplaceFragment", shownScreen(main).getClass().getSimpleName());
        RecyclerView active = main.findViewById(R.id.rv_active_components);
        // Both components are removed from the active list, and then Hava Durumu is added back
        // from the inactive list, which puts it last.
        tap(row(active, "Hava Durumu").findViewById(R.id.img_add_remove));
        tap(row(active, "Esma-ül Hüsna").findViewById(R.id.img_add_remove));
        tap(row(main.findViewById(R.id.rv_not_active_components), "Hava Durumu").findViewById(R.id.img_add_remove));
        tap(main, R.id.btn_save);

        assertEquals("PrayerFragment", shownScreen(main).getClass().getSimpleName());
        ViewGroup components = main.findViewById(R.id.component_container);
        List<String> order = new ArrayList<>();
        for (int i = 0; i < components.getChildCount(); i++) {
            order.add(components.getChildAt(i).getClass().getSimpleName());
        }
        // The saved order, with Hava Durumu moved to the end, Esma-ül Hüsna left out, and a Button
        // as the last child.
        assertEquals("[LibraryLayout, ShortcutsLayout, CycleOfSunriseLayout, PersonalPrayerTrackingLayout, "
                + "VerseOfTimeLayout, WeatherLayout, Button]", order.toString());

        tapText(main, "Düzenle");
        // Looking the row up lays the active list out before texts reads it.
        row(main.findViewById(R.id.rv_active_components), "Hava Durumu");
        assertEquals("Kısayollar\nGüneşin Döngüsü\nNamaz Takibi\nVaktin Ayeti\nHava Durumu\n",
                texts(main.findViewById(R.id.rv_active_components)));
        assertEquals("Esma-ül Hüsna\n", texts(main.findViewById(R.id.rv_not_active_components)));
    }

    @Test
    public void aSecondTapBeforeTheListRedrawsIsIgnored() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        tapText(main, "Düzenle");
        RecyclerView active = main.findViewById(R.id.rv_active_components);
        View weather = row(active, "Hava Durumu").findViewById(R.id.img_add_remove);
        View esma = row(active, "Esma-ül Hüsna").findViewById(R.id.img_add_remove);
        // Both clicks are made before any time runs, so the second one lands before the list
        // redraws.
        weather.performClick();
        esma.performClick();
        run(10);
        // The checks are these two lookups: Hava Durumu has moved to the inactive list, and
        // Esma-ül Hüsna is still in the active one.
        row(main.findViewById(R.id.rv_not_active_components), "Hava Durumu");
        row(active, "Esma-ül Hüsna");
    }

    @Test
    public void imsakiyeAndReligiousDaysThenExtraMinutesShiftTheUpdatedTimes() {
        MainActivity main = setUpByHand("TÜRKİYE", "ANKARA", "ÇANKAYA");
        PrayerTimeModel today = day(0);

        // Every day of this month shows once; then the stored days of the next and the previous month.
        tap(main, R.id.moreFragment);
        tapRow(main.findViewById(R.id.rv_more), "İmsakiye");
        Calendar month = Calendar.getInstance();
        // The steps add up to this month, then the next month (+1), then the previous one (−1).
        for (int step : new int[]{0, 1, -2}) {
            // For −2, ib_prev is tapped here and once more on the next line, moving back two
            // months.
            if (step != 0) tap(main, step > 0 ? R.id.ib_next : R.id.ib_prev);
            if (step < 0) tap(main, R.id.ib_prev);
            month.add(Calendar.MONTH, step);
            // The header shows the month in the device's default locale.
            String header = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime());
            assertEquals(header, ((TextView) main.findViewById(R.id.imsakiye_current_date)).getText().toString());
            String expected = "";
            int shown = 0;
            for (PrayerTimeModel day : days()) {
                // A day belongs to the month when its "yyyy-MM-dd" date starts with the month's
                // "yyyy-MM".
                if (day.getDate().startsWith(new SimpleDateFormat("yyyy-MM", Locale.US).format(month.getTime()))) {
                    // Each row reads the long date, "/", the Hijri date, and then the six times,
                    // one per line.
                    expected += day.getLongDate() + "/" + day.getHijriLong() + "\n" + String.join("\n", day.getTimes().subList(0, 6)) + "\n";
                    shown++;
                }
            }
            // Only the current month must be complete; the other months show whatever days are
            // stored.
            if (step == 0) assertEquals(month.getActualMaximum(Calendar.DAY_OF_MONTH), shown);
            RecyclerView list = main.findViewById(R.id.rv_list);
            // rows lays the list out tall enough for every day, so each one appears in the text.
            assertEquals(header, expected, rows(list));
        }

        tap(main, R.id.moreFragment);
        tapRow(main.findViewById(R.id.rv_more), "Dini Günler");
        // The religious days list opens with the first one it holds.
        assertTrue(texts(main.findViewById(R.id.rv_days)).startsWith("Üç Ayların Başlangıcı\n"));

        // Extra minutes: +5 for imsak, -3 for yatsı; letters are refused by the field.
        tap(main, R.id.moreFragment);
        tapRow(main.findViewById(R.id.rv_more), "Ayarlar");
        tap(main, R.id.ct_extra_min);
        Activity extra = next(main);
        type(extra.findViewById(R.id.et_extra_min_imsak), "5");
        type(extra.findViewById(R.id.et_extra_min_ogle), "a");
        type(extra.findViewById(R.id.et_extra_min_yatsi), "-3");
        // The ogle field refuses the letter and stays empty.
        assertEquals("", ((EditText) extra.findViewById(R.id.et_extra_min_ogle)).getText().toString());
        // A number past an int's range saves nothing and keeps the screen open.
        type(extra.findViewById(R.id.et_extra_min_ikindi), "99999999999");
        tap(extra, R.id.btn_save);
        assertFalse(extra.isFinishing());
        // The save is refused, and the stored amount at index 0 stays 0, so even the valid fields
        // were not saved.
        assertEquals(0, new LocalStorage(extra).loadPrayerTimeAmount(0));
        ((EditText) extra.findViewById(R.id.et_extra_min_ikindi)).setText("");
        tap(extra, R.id.btn_save);
        // Once the field that overflows is cleared, save succeeds and the screen finishes.
        assertTrue(extra.isFinishing());
        // Asks for the times to be updated; after confirming, run(20) lets the update finish
        // before the prayer tab is shown again.
        tap(main, R.id.ct_time_update);
        confirm();
        run(20);
        tap(main, R.id.prayerFragment);
        List<String> times = new ArrayList<>(today.getTimes().subList(0, 6));
        // The expected imsak and yatsı times are moved by the entered minutes; the other four are
        // unchanged.
        times.set(0, shift(times.get(0), 5));
        times.set(5, shift(times.get(5), -3));
        assertTrue(texts(main.findViewById(R.id.nav_host_fragment)).contains(String.format(
                "İmsak\n%s\nGüneş\n%s\nÖğle\n%s\nİkindi\n%s\nAkşam\n%s\nYatsı\n%s\n", times.toArray())));
    }

    /** The district's days as the SOAP stand-in serves them. */
    private static List<PrayerTimeModel> days() {
        // Fetches district 9001's days, with no country or city id, and blocks until they arrive.
        return new DIBDataService().getPrayerTime(9001, null, null).blockingGet();
    }

    /** The day that is the given number of days from the device's today. */
    private static PrayerTimeModel day(int fromToday) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, fromToday);
        String wanted = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.getTime());
        for (PrayerTimeModel day : days()) {
            if (day.getDate().equals(wanted)) return day;
        }
        // Fails the test when the data holds no entry for the wanted day.
        throw new AssertionError("no day " + wanted);
    }

    private static String shift(String time, int minutes) {
        String[] hm = time.split(":");
        int total = Integer.parseInt(hm[0]) * 60 + Integer.parseInt(hm[1]) + minutes;
        // For example, "05:58" with +5 gives 358 + 5 = 363, which is "06:03".
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
    }

    /** Every row of a list, laid out tall enough to hold them all. */
    private static String rows(RecyclerView list) {
        // A width of exactly 1080 and a height of up to 100000 let the RecyclerView bind every
        // row, not just the rows that fit a screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        return texts(list);
    }

    /** Types the text key by key, as on a hardware keyboard, into the field. */
    private static void type(EditText field, String text) {
        field.requestFocus();
        // The virtual keyboard's map turns each character into key events, so the field's input
        // filters see the keys; "-3" arrives as a minus key and then a 3.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            field.dispatchKeyEvent(key);
        }
    }

    private static void tapText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The text must match exactly one view, so the tap cannot land on the wrong one.
        assertEquals(text, 1, found.size());
        tap(found.get(0));
    }

    /** The first view of the given type under root, or null. */
    private static <T extends View> T find(View root, Class<T> type) {
        // Only shown views count, so hidden pager pages and components that are gone are skipped;
        // when nothing matches, null is returned.
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
