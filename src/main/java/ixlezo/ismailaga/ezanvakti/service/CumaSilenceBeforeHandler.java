/*
 * Silences the device ahead of Friday prayer. handle stores the context and loads preferences,
 * then makeSilent mutes music, ring, alarm and notifications through Device and shows a notice
 * through NotifcationSilent.
 */
package ixlezo.ismailaga.ezanvakti.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.util.Log;

import core.Device;

import ixlezo.ismailaga.database.prayerreminder.PrayerReminderEntity;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.utility.NotifcationSilent;

public class CumaSilenceBeforeHandler {

    Context context;
    boolean dialogResult = false;
    MediaPlayer mpintro;
    int prayTimeNotiId = 3124;
    SharedPreferences pref;

    public void handle(PrayerReminderEntity model, Context context) {
        this.context = context;
        pref = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        Log.d("VAKIT", "CumaSilenceBeforeHandler ");
        makeSilent();
    }

    void makeSilent() {
        Device.muteMusic(context, true);
        Device.muteRing(context, true);
        Device.muteAlarm(context, true);
        Device.muteNotification(context, true);
        // The notice is shown only after all four mute calls, so it appears once the device is
        // already silent.
        NotifcationSilent.show(context);
    }
}
