/*
 * Posts the Friday reminder notification under id 3125, using either vibration or a sound chosen
 * from stored preferences.
 */
package ixlezo.ismailaga.ezanvakti.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import core.content.Preference;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;

public class CumaReminderHandler {
    Context context;
    MediaPlayer mpintro;
    int prayTimeNotiId = 3125;
    SharedPreferences pref;

    protected void handle(Context context) {
        this.context = context;
        pref = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);

        NotificationManager notif = new NotificationManager(context, prayTimeNotiId);
        // When the sadecetitresim flag is true, vibration replaces the sound entirely; the flag
        // defaults to false when missing, so sound is used.
        if (pref.getBoolean("sadecetitresim", false)) {
            notif.setVibrate(true);
        } else {
            // If nothing has been saved under cumaSoundPath, isRaw defaults to true and the name
            // defaults to notification.
            Preference p = Preference.from(context, "cumaSoundPath");
            boolean isRaw = p.get("isRaw", true);
            String name = p.get("pathSong", "notification");
            notif.setSound(isRaw, name);
        }
        notif.notify(context.getString(R.string.cuma_alert_title), context.getString(R.string.cuma_alert_decription));
    }
}
