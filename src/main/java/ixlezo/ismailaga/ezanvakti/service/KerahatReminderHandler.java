/*
 * Posts the notification that a kerahat period has started, when kerahat reminders are on in
 * LocalStorage. Unlike the end handler it does not check "tumvakitler"; it chooses vibration or
 * the kerahat sound from "sadecetitresim".
 */
package ixlezo.ismailaga.ezanvakti.service;

import android.content.Context;
import android.content.SharedPreferences;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.utility.LocalStorage;

public class KerahatReminderHandler {

    LocalStorage localStorage;
    SharedPreferences pref;
    Context context;
    /**
     * Kept apart from the end notice's 3136.
     */
    int prayTimeNotiId = 3126;

    public KerahatReminderHandler() {
    }


    public void handle(Context context) {
        localStorage = new LocalStorage(context);
        if (!localStorage.isActiveKerahat())
            return;

        this.context=context;
        pref = BaseApplication.getAppContext().getSharedPreferences(
                "preferences", Context.MODE_PRIVATE);
        // The notice is built fresh on each call, using the context that was passed in.
        NotificationManager manager = new NotificationManager(context, prayTimeNotiId);
        if (pref.getBoolean("sadecetitresim", false))
            manager.setVibrate(true);
        else
            manager.setSound(R.raw.kerahat);


        manager.notify(context.getString(R.string.kerahet_vakti),context.getString(R.string.kerahet_vakti_baslamistir));

    }
}
