/*
 * Decides whether the current time falls inside a kerahat window. The window length is kerehatDk
 * minutes, read from "preferences" with a default of 45. Times come from a TimeEntity as "HH:mm"
 * strings. The window runs forward from gunes, and backward from ogle and from aksam.
 */
package ixlezo.ismailaga.ezanvakti.utility;

import android.content.Context;
import android.content.SharedPreferences;

import core.util.DateTime;

import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;

public class KerehatHandler {

    /**
     * Returns false when vakit2 is null. Otherwise the result is true as soon as any one of the
     * three windows contains the current time.
     */
    public static boolean isNowKerehatTime(Context context, TimeEntity vakit2){
        Context appContext = BaseApplication.getAppContext();
        SharedPreferences pref = appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        int kerehatDk = pref.getInt("kerehatDk", 45);

        DateTime now = new DateTime();
        if(vakit2 == null) return false;

        return isKerehat(now, vakit2.getGunes(), kerehatDk, true) ||
                isKerehat(now, vakit2.getOgle(), kerehatDk, false) ||
                isKerehat(now, vakit2.getAksam(), kerehatDk, false);
    }

    /**
     * Example: vakt "12:30", kerehatDk 45 and forward false set end to 11:45, so the result is
     * true only strictly between 11:45 and 12:30. When kerehatDk is 0 or less, end equals time and
     * the result is always false. A vakt without two integer fields separated by a colon throws.
     */
    static boolean isKerehat(DateTime now, String vakt, Integer kerehatDk, boolean forward){
        String parts[] = vakt.split(":");
        DateTime time = new DateTime();
        time.setHour(Integer.parseInt(parts[0]));
        time.setMinute(Integer.parseInt(parts[1]));
        time.setSecond(0);
        time.setMillisecond(0);

        DateTime end = time.clone();
        if(forward)
        {
            if(kerehatDk>0)
                end.addMinute(kerehatDk);
            return time.getTotalMilliseconds() < now.getTotalMilliseconds() && now.getTotalMilliseconds() < end.getTotalMilliseconds();
        }
        else {
            if(kerehatDk>0)
                end.addMinute(-kerehatDk);

            return end.getTotalMilliseconds() < now.getTotalMilliseconds() && now.getTotalMilliseconds() < time.getTotalMilliseconds();
        }
    }
}
