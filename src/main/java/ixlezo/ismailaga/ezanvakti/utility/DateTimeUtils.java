/*
 * Formats millisecond durations as clock-style strings, and a timestamp as wall-clock time. Hours
 * are never wrapped at 24, so a duration of a day or more shows an hour field above 23.
 */
package ixlezo.ismailaga.ezanvakti.utility;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateTimeUtils {

    /**
     * Each field is the total in that unit minus the larger units. For example, 3725000 ms gives 1
     * hour, then 62 % 60 = 2 minutes, then 3725 % 60 = 5 seconds, so the result is "01:02:05".
     */
    public static String getTimeWithSeconds(long mili) {
        return String.format(Locale.getDefault(), "%02d:%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(mili),
                TimeUnit.MILLISECONDS.toMinutes(mili) % TimeUnit.HOURS
                        .toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(mili) % TimeUnit.MINUTES
                        .toSeconds(1));
    }

    public static String getTimeWithoutSeconds(long mili) {
        return String.format(Locale.getDefault(), "%02d:%02d",
                TimeUnit.MILLISECONDS.toHours(mili),
                TimeUnit.MILLISECONDS.toMinutes(mili) % TimeUnit.HOURS
                        .toMinutes(1));
    }

    /**
     * Gives whole hours, unpadded. getMinutes gives only the remainder within the hour, so
     * together they split 3725000 ms into "1" and "2".
     */
    public static String getHours(long mili) {
        return String.format(Locale.getDefault(), "%d",
                TimeUnit.MILLISECONDS.toHours(mili));
    }

    public static String getMinutes(long mili) {
        return String.format(Locale.getDefault(), "%d",
                TimeUnit.MILLISECONDS.toMinutes(mili) % TimeUnit.HOURS
                        .toMinutes(1));
    }

    /**
     * The input is an epoch time, not a duration, so the result follows the default time zone. The
     * formatter is built on each call, so no SimpleDateFormat instance is shared across threads.
     */
    public static String getTimeString(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        return sdf.format(timestamp);
    }
}
