/*
 * Posts the notification that a kerahat period has ended, when the user's settings allow it.
 * handle reads LocalStorage and the "preferences" SharedPreferences on every call. It then picks
 * vibration or the kerahat sound, and one of two messages chosen by the section passed in.
 */
package ixlezo.ismailaga.ezanvakti.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.utility.LocalStorage;

public class KerahatEndReminderHandler {

    LocalStorage localStorage;
    MediaPlayer mpintro;
    boolean dialogResult = false;
    SharedPreferences pref;
    Context context;
    /**
     * Differs from KerahatReminderHandler's 3126, so the start and end notifications use separate
     * ids.
     */
    int prayTimeNotiId = 3136;

    public KerahatEndReminderHandler() {
    }


    /**
     * currentSection 1 (gunes) picks the message that also announces israk. Any other value picks
     * the plain end message.
     */
    public void handle(Context context,int currentSection) {
        localStorage = new LocalStorage(context);
        // There are two gates, in this order: kerahat reminders must be switched on in
        // LocalStorage, then the "tumvakitler" flag must be on, and that flag counts as on when it
        // was never set.
        if (!localStorage.isActiveKerahat())
            return;

        this.context=context;

        pref = BaseApplication.getAppContext().getSharedPreferences(
                "preferences", Context.MODE_PRIVATE);

        if (!pref.getBoolean("tumvakitler", true))
            return;

        NotificationManager manager = new NotificationManager(context, prayTimeNotiId);
        // When "sadecetitresim" is set the notice only vibrates; otherwise it plays the kerahat
        // sound, which is the default.
        if (pref.getBoolean("sadecetitresim", false))
            manager.setVibrate(true);
        else
            manager.setSound(R.raw.kerahat);
        if (currentSection==1)
            manager.notify(context.getString(R.string.kerahet_vakti),context.getString(R.string.kerahet_vakti_bitmis_israk_girmistir));
        else
            manager.notify(context.getString(R.string.kerahet_vakti),context.getString(R.string.kerahet_vakti_bitmistir));

    }
}
