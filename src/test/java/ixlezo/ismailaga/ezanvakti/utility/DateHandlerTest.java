/*
 * Checks that modifyPrayerTime shifts an "HH:mm" time by signed minutes, both inside one day and
 * wrapping past midnight in either direction.
 */
package ixlezo.ismailaga.ezanvakti.utility;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateHandlerTest {

    @Test
    public void shiftsWithinTheDay() {
        assertEquals("13:15", new DateHandler().modifyPrayerTime("12:30", 45));
        assertEquals("11:45", new DateHandler().modifyPrayerTime("12:30", -45));
    }

    @Test
    public void wrapsAcrossMidnight() {
        // For example, 23:50 plus 20 minutes rolls over to 00:10 and not 24:10, and the reverse
        // shift wraps back.
        assertEquals("00:10", new DateHandler().modifyPrayerTime("23:50", 20));
        assertEquals("23:50", new DateHandler().modifyPrayerTime("00:10", -20));
    }
}
