package stubs.server;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in server: prayer times from the sun's position (fajr at 18 and isha at 17
 * degrees below the horizon, asr at a shadow ratio of 1, sunrise and sunset at 0.833 degrees below),
 * with the Gregorian date and the Hijri date of the tabular (arithmetic) Islamic calendar.
 */
final class PrayerTimes {

    static final double FAJR_ANGLE = 18;
    static final double ISHA_ANGLE = 17;
    static final double SUN_HORIZON = 0.833;
    static final double ASR_SHADOW = 1;

    private static final Locale TURKISH = new Locale("tr", "TR");
    private static final DateTimeFormatter LONG_DATE = DateTimeFormatter.ofPattern("d MMMM yyyy EEEE", TURKISH);
    private static final String[] HIJRI_MONTHS = {"Muharrem", "Safer", "Rebiülevvel", "Rebiülahir", "Cemaziyelevvel",
            "Cemaziyelahir", "Recep", "Şaban", "Ramazan", "Şevval", "Zilkade", "Zilhicce"};

    /** One day: times are imsak, sunrise, dhuhr, asr, maghrib, isha, sunset ("HH:mm", local time). */
    static final class Day {
        LocalDate date;
        String[] times;
        String longDate;
        String hijriLong;
        String hijriShort;
    }

    private PrayerTimes() {
    }

    /**
     * From the first of yesterday's month (yesterday: for devices behind the district's clock) to
     * 30 days after today, so that the imsakiye shows the whole month, also on the first of a 31-day month.
     */
    static List<Day> month(Places.District district) {
        LocalDate today = LocalDate.now(district.zone);
        List<Day> days = new ArrayList<>();
        for (LocalDate day = today.minusDays(1).withDayOfMonth(1); !day.isAfter(today.plusDays(30)); day = day.plusDays(1)) {
            days.add(day(district, day));
        }
        return days;
    }

    static Day day(Places.District district, LocalDate date) {
        double lat = Math.toRadians(district.latitude);
        // Sun position at the district's approximate noon, in days from J2000.0.
        double d = date.toEpochDay() - 10957.5 + (12 - district.longitude / 15) / 24;
        double g = Math.toRadians(357.529 + 0.98560028 * d);
        double q = 280.459 + 0.98564736 * d;
        double l = Math.toRadians(q + 1.915 * Math.sin(g) + 0.020 * Math.sin(2 * g));
        double e = Math.toRadians(23.439 - 0.00000036 * d);
        double rightAscension = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(l), Math.cos(l))) / 15;
        double declination = Math.asin(Math.sin(e) * Math.sin(l));
        double equationOfTime = q / 15 - rightAscension;
        equationOfTime -= 24 * Math.round(equationOfTime / 24);

        double noon = 12 - district.longitude / 15 - equationOfTime;
        double sunrise = noon - hourAngle(-SUN_HORIZON, lat, declination);
        double sunset = noon + hourAngle(-SUN_HORIZON, lat, declination);
        double asrAltitude = Math.toDegrees(Math.atan(1 / (ASR_SHADOW + Math.tan(Math.abs(lat - declination)))));
        double asr = noon + hourAngle(asrAltitude, lat, declination);
        // Where the sun never sinks that far (high latitudes in summer), or the twilight is longer
        // than its share of the night, the angle-based share of the night is used instead.
        double night = 24 - (sunset - sunrise);
        double fajr = noon - hourAngle(-FAJR_ANGLE, lat, declination);
        if (Double.isNaN(fajr) || sunrise - fajr > night * FAJR_ANGLE / 60) {
            fajr = sunrise - night * FAJR_ANGLE / 60;
        }
        double isha = noon + hourAngle(-ISHA_ANGLE, lat, declination);
        if (Double.isNaN(isha) || isha - sunset > night * ISHA_ANGLE / 60) {
            isha = sunset + night * ISHA_ANGLE / 60;
        }

        Day day = new Day();
        day.date = date;
        day.times = new String[7];
        double[] hours = {fajr, sunrise, noon, asr, sunset, isha, sunset};
        for (int i = 0; i < hours.length; i++) {
            long minutes = Math.round(hours[i] * 60);
            day.times[i] = date.atStartOfDay(ZoneOffset.UTC).plusMinutes(minutes)
                    .withZoneSameInstant(district.zone).toLocalTime().toString().substring(0, 5);
        }
        day.longDate = date.format(LONG_DATE);
        int[] hijri = hijri(date);
        day.hijriLong = hijri[2] + " " + HIJRI_MONTHS[hijri[1] - 1] + " " + hijri[0];
        day.hijriShort = hijri[2] + "." + hijri[1] + "." + hijri[0];
        return day;
    }

    /** Hours between noon and the moment the sun stands at the given altitude (degrees). */
    private static double hourAngle(double altitude, double lat, double declination) {
        double cos = (Math.sin(Math.toRadians(altitude)) - Math.sin(lat) * Math.sin(declination))
                / (Math.cos(lat) * Math.cos(declination));
        return Math.toDegrees(Math.acos(cos)) / 15;
    }

    /**
     * {year, month, day} in the tabular Islamic calendar: 30-year cycles with leap years 2, 5, 7,
     * 10, 13, 16, 18, 21, 24, 26 and 29, months of 30 and 29 days in turn (the 12th has 30 in a leap
     * year), day 1 being 16 July 622 (Julian), Julian day number 1948440.
     */
    static int[] hijri(LocalDate date) {
        long days = date.toEpochDay() + 2440588 - 1948440;
        int year = 1 + 30 * (int) (days / 10631);
        days %= 10631;
        while (days >= yearLength(year)) {
            days -= yearLength(year);
            year++;
        }
        int month = 1;
        while (days >= monthLength(year, month)) {
            days -= monthLength(year, month);
            month++;
        }
        return new int[]{year, month, (int) days + 1};
    }

    private static boolean leap(int year) {
        return (14 + 11 * year) % 30 < 11;
    }

    private static int yearLength(int year) {
        return leap(year) ? 355 : 354;
    }

    private static int monthLength(int year, int month) {
        return month % 2 == 1 || (month == 12 && leap(year)) ? 30 : 29;
    }
}
