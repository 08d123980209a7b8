/*
 * Mutes the device as soon as a silence-before reminder arrives, with no check of minutes or of
 * whether silence is already active. It logs the prayer name, mutes the music, ring, alarm and
 * notification streams, then shows the silence notification.
 */
package ixlezo.ismailaga.ezanvakti.service;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import core.Device;
import core.content.Preference;

import ixlezo.ismailaga.database.prayerreminder.PrayerReminderEntity;
import ixlezo.ismailaga.ezanvakti.utility.NotifcationSilent;

public class PraySilenceBeforeHandler {
    int prayTimeNotiId = 3124;

    MediaPlayer mpintro;

    Context context;


    boolean dialogResult = false;

    Preference pref;

    public PraySilenceBeforeHandler() {

    }


    public void handle(PrayerReminderEntity entity, Context context) {
        this.context = context;

        pref = Preference.from(context, "preferences");
        Log.d("VAKIT", "PraySilenceBeforeHandler " + entity.getPrayName(context));


        makeSilent();
    }


    /**
     * Unlike NotificationManager.makeSilentIfNeeded, this skips the isShown check, so repeated
     * calls show the silence notification again.
     */
    void makeSilent() {
        Device.muteMusic(context, true);
        Device.muteRing(context, true);
        Device.muteAlarm(context, true);
        Device.muteNotification(context, true);
        NotifcationSilent.show(context);
    }


}
