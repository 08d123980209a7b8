/*
 * Checks three behaviours of the prayer screen under Robolectric. The first is which prayer is
 * current, and how long until the next one, at chosen clock readings. The second is how a
 * district's served days are stored with per-prayer minute offsets, and how today's row is shown.
 * The third is the grid cell text size at a high screen density. The first test moves the clock by
 * changing the JVM's default time zone, not the system time, so each test saves the zone first and
 * puts it back afterwards.
 */
package ixlezo.ismailaga.ezanvakti.ui.fragments.prayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ixlezo.ismailaga.database.config.AppConfigEntity;
import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.UserSteps;
import ixlezo.ismailaga.ezanvakti.ui.components.PrayerTimeItem;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.service.DIBDataService;
import ixlezo.ismailaga.ezanvakti.utility.DateTimeUtils;
import ixlezo.ismailaga.ezanvakti.utility.LocalStorage;

/** The rules of the prayer screen's times: the current prayer, the time left, the downloaded days. */
@RunWith(RobolectricTestRunner.class)
public class PrayerTimesTest {
    @Rule public UserSteps user = new UserSteps();

    /**
     * Default zone as it was when the test began. The midnight test replaces it for every case, so
     * restoring it keeps later tests on the real zone.
     */
    private TimeZone zone;

    @Before
    public void keepTheClock() {
        zone = TimeZone.getDefault();
    }

    @After
    public void restoreTheClock() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void theCurrentPrayerAndTheTimeLeftAroundMidnightAndAtEachBoundary() {
        PrayerViewModel prayers = new PrayerViewModel();
        // Six daily times, index 0 imsak to index 5 yatsı. Every expected value in the case table
        // below is worked out against these six.
        prayers.prayerTime.setValue(Arrays.asList("05:30", "07:00", "12:45", "15:30", "18:00", "19:30"));
        // The device's time, the current prayer (0 imsak ... 5 yatsı) and the time left to the next.
        Object[][] cases = {
                {"23:59:59", 5, "05:30:01"}, {"00:00:00", 5, "05:30:00"}, {"05:29:59", 5, "00:00:01"},
                {"05:30:00", 0, "01:30:00"}, {"06:59:59", 0, "00:00:01"}, {"07:00:00", 1, "05:45:00"},
                {"12:45:00", 2, "02:45:00"}, {"15:30:00", 3, "02:30:00"}, {"18:00:00", 4, "01:30:00"},
                {"19:29:59", 4, "00:00:01"}, {"19:30:00", 5, "10:00:00"},
        };
        for (Object[] at : cases) {
            // The default time zone is chosen so that the clock reads that time now (200 ms in).
            long day = 24 * 3600 * 1000;
            // Picks the zone offset that makes local time read at[0] plus 200 ms at this moment,
            // centred into [-12h, +12h). For example, at 10:00:00.000 UTC with target 23:59:59,
            // the sum is 86399200 - 36000000 + 43200000 = 93599200. floorMod by a day gives
            // 7199200, and subtracting 43200000 gives -36000800. The clock then reads 23:59:59.2
            // on the previous day, leaving 800 ms before the second changes.
            long offset = Math.floorMod(LocalTime.parse((String) at[0]).toSecondOfDay() * 1000L + 200
                    - System.currentTimeMillis() + day / 2, day) - day / 2;
            // SimpleTimeZone with only a raw offset has no daylight saving rule, so the offset
            // holds all year.
            TimeZone.setDefault(new SimpleTimeZone((int) offset, "GMT"));
            prayers.calculateRemainingTime();
            // Runs the work posted to the main looper, so values set from there can be read on the
            // next line.
            shadowOf(Looper.getMainLooper()).idle();
            // The case's clock time is the assertion message, so a failure names the case.
            assertEquals((String) at[0], at[1], prayers.prayerDateTimeManager.currentPrayer.getValue());
            // For example, at 23:59:59 yatsı (5) is still current and tomorrow's imsak at 05:30 is
            // 5:30:01 away. At 05:29:59 only one second is left.
            assertEquals((String) at[0], at[2], DateTimeUtils.getTimeWithSeconds(prayers.prayerDateTimeManager.currentTime.getValue()));
        }
    }

    @Test
    public void aMissingDayIsDownloadedAndEveryDayStoredOnceWithTheExtraMinutes() {
        // A Turkish config selects the DIB service (see DataServiceUtilTest). District 9001 is
        // also the id queried for the expected days below.
        AppConfigEntity config = new AppConfigEntity();
        config.setCountryName("TÜRKİYE");
        config.setCityId(506);
        config.setCityName("ANKARA");
        config.setDistrictId(9001);
        config.setDistrictName("ÇANKAYA");
        BaseApplication.getBaseApplication().getApplicationComponent().appConfigRepository().insertAppConfig(config);
        LocalStorage extraMinutes = new LocalStorage(RuntimeEnvironment.getApplication());
        // savePrayerTimeAmount(index, minutes) adds 5 minutes to index 0 and subtracts 3 from
        // index 5. The loop expects only the first and last stored times to move.
        extraMinutes.savePrayerTimeAmount(0, 5);
        extraMinutes.savePrayerTimeAmount(5, -3);

        PrayerViewModel prayers = new PrayerViewModel();
        prayers.fetchLocationAndDate();
        // Waits until the view model has published today's times, which happens only after the
        // days have been fetched and stored.
        UserSteps.until("today's times are shown", () -> prayers.prayerTime.getValue() != null);

        // Fetches the same district from the same service directly. blockingGet waits for the
        // single result, and these rows are the expected values.
        List<PrayerTimeModel> served = new DIBDataService().getPrayerTime(9001, null, null).blockingGet();
        List<TimeEntity> stored = prayers.timeRepository.getTimes();
        // Equal sizes with date-by-date matching mean each served day is stored exactly once.
        assertEquals(served.size(), stored.size());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        int todays = 0;
        for (int i = 0; i < served.size(); i++) {
            List<String> times = served.get(i).getTimes();
            TimeEntity row = stored.get(i);
            // For example, a served "05:30" is expected as "05:35" and a served yatsı of "19:30"
            // as "19:27". LocalTime prints "HH:mm" when seconds are zero.
            List<String> shifted = Arrays.asList(LocalTime.parse(times.get(0)).plusMinutes(5).toString(),
                    times.get(1), times.get(2), times.get(3), times.get(4), LocalTime.parse(times.get(5)).minusMinutes(3).toString());
            assertEquals(served.get(i).getDate(), row.getDate());
            assertEquals(shifted, Arrays.asList(row.getSabah(), row.getGunes(), row.getOgle(), row.getIkindi(), row.getAksam(), row.getYatsi()));
            if (row.getDate().equals(today)) {
                todays++;
                // Today's row must also be the list the screen shows, together with its Gregorian
                // and Hijri date strings.
                assertEquals(shifted, prayers.prayerTime.getValue());
                assertEquals(served.get(i).getLongDate(), prayers.prayerDateTimeManager.dateString.getValue());
                assertEquals(served.get(i).getHijriLong(), prayers.prayerDateTimeManager.dateHijriString.getValue());
            }
        }
        // Exactly one stored day matches the device's date.
        assertEquals(1, todays);
    }

    /** A grid cell's texts take the dimension's size, whatever the density (setTextSize reads sp unless told px). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi")
    public void theGridCellsTextsTakeTheDimensionsSize() {
        PrayerTimeItem item = new PrayerTimeItem(RuntimeEnvironment.getApplication(), "İmsak");
        // Turning on grid layout state is what applies the grid text size that is asserted below.
        item.setStateForGridLayout(true);
        float size = RuntimeEnvironment.getApplication().getResources().getDimension(R.dimen.grid_layout_prayer_time_size);
        // getDimension and getTextSize both return pixels. At xxhdpi they differ from sp, so a
        // size set in sp would fail here. The 0.01 tolerance absorbs float rounding.
        assertEquals(size, ((android.widget.TextView) item.findViewById(R.id.tv_pray_time)).getTextSize(), 0.01f);
    }
}
