/*
 * Lifts the prayer-time silence. When the NotifcationSilent marker is shown, it clears
 * PrayTimeHandler's pending callbacks, unmutes all four streams and hides the marker; otherwise it
 * does nothing.
 */
package ixlezo.ismailaga.ezanvakti.service;

import android.content.Context;
import android.media.MediaPlayer;

import core.Device;
import core.content.Preference;

import ixlezo.ismailaga.ezanvakti.utility.NotifcationSilent;

public class StopSilenceHandler {

    Context context;
    int prayTimeNotiId = 3157;
    boolean dialogResult = false;
    MediaPlayer mpintro;
    Preference pref;

    protected void handle(Context context) {
        this.context = context;
        this.pref = Preference.from(context, "preferences");

        if (NotifcationSilent.isShown(context)) {
            try {
                // The static handler stays null until PrayTimeHandler.handle has run; the empty
                // catch absorbs that case.
                PrayTimeHandler.handler.removeCallbacksAndMessages(null);
            } catch (Exception ex) {

            }
            Device.muteMusic(context, false);
            Device.muteRing(context, false);
            Device.muteAlarm(context, false);
            Device.muteNotification(context, false);

            NotifcationSilent.hide(context);
        }
    }
}
