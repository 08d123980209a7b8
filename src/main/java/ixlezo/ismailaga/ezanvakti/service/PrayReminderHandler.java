/*
 * Turns one prayer reminder record into up to two notifications, a before-time alert and an
 * on-time alert, each with its own sound picked by index from the sound_raws array. Nothing is
 * posted when the "tumvakitler" preference is false. The entity's type picks the prayer-name
 * string that opens each message, and both alerts go through NotificationManager under the same
 * id.
 */
package ixlezo.ismailaga.ezanvakti.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.util.Log;

import ixlezo.ismailaga.database.prayerreminder.PrayerReminderEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;

public class PrayReminderHandler {
    /**
     * Both alerts share this id, so when an entity has both flags, the on-time notification
     * replaces the before-time one.
     */
    int prayTimeNotiId = 3124;

    MediaPlayer mpintro;

    Context context;


    boolean dialogResult = false;

    SharedPreferences pref;

    public PrayReminderHandler() {

    }


    /**
     * Stores the given context in the field on every call, replacing the previous one.
     */
    public void handle(PrayerReminderEntity entity, Context context) {
        this.context = context;

        pref = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        if (!pref.getBoolean("tumvakitler", true)) return;
        Log.d("VAKIT", "PrayReminderHandler " + entity.getReminderName() + ": " + entity.getReminderTime());

        String vakitAdi = "";
        int dk = entity.getReminderTime();
        NotificationManager notificationManager = new NotificationManager(context, prayTimeNotiId);

        // Types 0 to 5 each pick a name string; any other type falls to the default and gets the
        // imsak name.
        switch (entity.getType()) {
            case 0: {
                vakitAdi += context.getResources().getString(R.string.vakitte_imsak);

                break;
            }
            case 1: {
                vakitAdi += context.getResources().getString(R.string.vakitte_gunes);

                break;
            }
            case 2: {

                vakitAdi += context.getResources().getString(R.string.vakitte_ogle);
                break;
            }
            case 3: {
                vakitAdi += context.getResources().getString(R.string.vakitte_ikindi);
                break;
            }
            case 4: {

                vakitAdi += context.getResources().getString(R.string.vakitte_aksam);
                break;
            }
            case 5: {

                vakitAdi = vakitAdi + context.getResources().getString(R.string.vakitte_yatsi);
                break;
            }
            default: {
                vakitAdi += context.getResources().getString(R.string.vakitte_imsak);
                break;
            }
        }

        if (entity.isRemindBefore()) {


            // getSoundBefore indexes sound_raws, and an index outside the array throws. Text is
            // the name, the vaktine string, dk, then the before string, for example with dk 10.
            // The teheccüt and fast rows (types 6 and 7) count to imsak, titled with their names.
            notificationManager.setSound(true, context.getResources().getStringArray(R.array.sound_raws)[entity.getSoundBefore()]).notify(
                    entity.getType() > 5 ? entity.getReminderName() : context.getResources().getString(R.string.pray_time_alert_before_title),
                    vakitAdi + context.getString(R.string.vaktine) + dk + " " + context.getResources().getString(R.string.pray_time_alert_before)
            );


        }


        // Uses a fresh NotificationManager so the before-time sound does not carry over. getSound
        // must also be a valid index into sound_raws, and the title here is always the
        // before_title string.
        if (entity.isRemindOnTime()) {

            NotificationManager notificationManager_ = new NotificationManager(context, prayTimeNotiId);
            notificationManager_.setSound(true, context.getResources().getStringArray(R.array.sound_raws)[entity.getSound()]).notify(
                    context.getResources().getString(R.string.pray_time_alert_before_title),
                    vakitAdi + context.getString(R.string.vakti) + context.getResources().getString(R.string.pray_time_alert_done)
            );


        }


    }

}
