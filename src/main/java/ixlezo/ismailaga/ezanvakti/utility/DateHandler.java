package ixlezo.ismailaga.ezanvakti.utility;

import java.util.Locale;

public class DateHandler {

    /**
     * Shifts an "HH:mm" time by the given minutes, which may be negative. The result wraps around
     * midnight, so "23:50" plus 20 gives "00:10".
     */
    public String modifyPrayerTime(String time, int minutes) {
        String[] parts = time.split(":");
        int total = Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim()) + minutes;
        total = ((total % 1440) + 1440) % 1440;
        return String.format(Locale.US, "%02d:%02d", total / 60, total % 60);
    }
}
