package core.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Mutable point in time in the default time zone, starting at now. The setters change one field
 * of the local time; the add methods roll over into the larger fields, so 00:10 minus 20 minutes
 * is 23:50 of the day before.
 */
public class DateTime {
    Calendar calendar;

    public DateTime() {
        calendar = Calendar.getInstance();
    }

    public static DateTime now() {
        return new DateTime();
    }

    public void setHour(int hour) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
    }

    public void setMinute(int minute) {
        calendar.set(Calendar.MINUTE, minute);
    }

    public void setSecond(int second) {
        calendar.set(Calendar.SECOND, second);
    }

    public void setMillisecond(int millisecond) {
        calendar.set(Calendar.MILLISECOND, millisecond);
    }

    public void addDay(int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    public void addMinute(int minutes) {
        calendar.add(Calendar.MINUTE, minutes);
    }

    public void addSecond(int seconds) {
        calendar.add(Calendar.SECOND, seconds);
    }

    /**
     * Milliseconds since the epoch, as AlarmManager and System.currentTimeMillis count them.
     */
    public long getTotalMilliseconds() {
        return calendar.getTimeInMillis();
    }

    /**
     * Calendar numbering: Sunday is 1, Friday is 6.
     */
    public int getDayOfWeek() {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 0 for January to 11 for December.
     */
    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    /**
     * SimpleDateFormat pattern, e.g. "dd.MM.yyyy HH:mm:ss".
     */
    public String toString(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * An independent copy: changing one leaves the other as it is.
     */
    @Override
    public DateTime clone() {
        DateTime res = new DateTime();
        res.calendar = (Calendar) calendar.clone();
        return res;
    }
}
