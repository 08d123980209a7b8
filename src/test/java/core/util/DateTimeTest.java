/*
 * Checks DateTime arithmetic and calendar numbering under a fixed default time zone, which setUp
 * sets and tearDown puts back so no other test sees the change.
 */
package core.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeTest {
    /**
     * One minute in milliseconds, the unit the shift checks are written in.
     */
    static final long MINUTE = 60 * 1000L;
    TimeZone defaultZone;

    @Before
    public void setUp() {
        defaultZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Istanbul"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(defaultZone);
    }

    /** AppAlarmService and KerehatHandler: today at "HH:mm", shifted by minutes on a clone. */
    @Test
    public void shiftsRollOverMidnightAndLeaveTheOriginal() {
        DateTime time = new DateTime();
        time.setHour(0);
        time.setMinute(10);
        time.setSecond(0);
        time.setMillisecond(0);
        // Today at 00:10:00.000, so a 20-minute step back crosses into the previous day.
        long at = time.getTotalMilliseconds();

        DateTime before = time.clone();
        before.addMinute(-20);
        before.addSecond(-15);
        // 00:10:00 minus 20 minutes is 23:50:00 the day before, and minus 15 seconds gives
        // 23:49:45, checked both in milliseconds and as text.
        assertEquals(at - 20 * MINUTE - 15000, before.getTotalMilliseconds());
        assertEquals("23:49:45", before.toString("HH:mm:ss"));
        // The clone's shifts left the original at 00:10.
        assertEquals(at, time.getTotalMilliseconds());

        time.addDay(1);
        // A day added is exactly 24 hours here, which holds only while the pinned zone has no
        // clock change that day.
        assertEquals(at + 24 * 60 * MINUTE, time.getTotalMilliseconds());
    }

    /** Friday is 6 (AppAlarmService, PrayTimeHandler); months index R.array.months from 0. */
    @Test
    public void dayOfWeekAndMonthFollowCalendarNumbering() {
        DateTime day = new DateTime();
        for (int i = 0; i < 7; i++) {
            String name = new SimpleDateFormat("EEEE", Locale.US).format(new Date(day.getTotalMilliseconds()));
            // Both sides are booleans, so the day number must be 6 on Friday and only then; the
            // day's English name is the failure message.
            assertEquals(name, name.equals("Friday"), day.getDayOfWeek() == 6);
            assertEquals(name, name.equals("Sunday"), day.getDayOfWeek() == 1);
            // MM is 1-based and getMonth is 0-based, so March reads "03" and 2.
            assertEquals(Integer.parseInt(day.toString("MM")) - 1, day.getMonth());
            day.addDay(1);
        }
    }
}
