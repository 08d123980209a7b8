/*
 * Reacts to a due prayer reminder. When the reminder is enabled, it can post an LED notification
 * and shows a system-overlay dialog: either a plain acknowledgement or, with missed-prayer
 * tracking on, a yes/no question where any answer but yes adds to a counter in preferences. It
 * then either vibrates or plays the configured sound through one shared MediaPlayer. Playback
 * completion, the dialog buttons and the back key all lead to makeSilentIfNeeded, so the device is
 * muted once the sound ends or is stopped. handle must run first, since it fills the context,
 * preferences and prayer entity that every other instance method reads.
 */
package ixlezo.ismailaga.ezanvakti.service;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.crash.FirebaseCrash;

import core.Device;
import core.util.DateTime;

import ixlezo.ismailaga.database.prayerreminder.PrayerReminderEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.utility.Constants;
import ixlezo.ismailaga.ezanvakti.utility.NotifcationSilent;

public class PrayTimeHandler {

    /**
     * Replaced with a new instance on each handle call and kept static so StopSilenceHandler can
     * clear its pending callbacks without a reference to this object.
     */
    public static Handler handler;
    /**
     * Starts false and is only ever set to true, by the kaza dialog's positive button; the dismiss
     * listener counts a missed prayer while it is false.
     */
    boolean dialogResult = false;
    /**
     * Read when startMP builds a player: if true, the completion listener chains into the
     * ezan_duasi clip instead of muting.
     */
    boolean readEzanDuasi = false;
    /**
     * One id shared by the LED notification and the dialog handlers that cancel it.
     */
    int prayTimeNotiId = 3123;
    Context context;
    /**
     * The single active player; every stop path releases it and sets it to null, and the dialog
     * handlers treat non-null as "sound still playing".
     */
    MediaPlayer mpintro;
    SharedPreferences pref;
    AudioManager audio;

    private PrayerReminderEntity prayTimes;

    public void handle(PrayerReminderEntity prayTimes, Context context) {
        this.prayTimes = prayTimes;
        this.pref = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        this.context = context;
        // The no-argument Handler binds to the calling thread's Looper, so handle must run on a
        // thread that has one.
        handler = new Handler();

        Log.d("VAKIT", "PrayTimeHandler " + prayTimes.getPrayName(context));

        audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Volume of the stream that playback will use: ring when zilSesi is on (the default),
        // otherwise music. At 0 no sound is started, and this value also gates the mute step
        // below.
        int ring;
        if (pref.getBoolean("zilSesi", true)) {
            ring = audio.getStreamVolume(AudioManager.STREAM_RING);
        } else {
            ring = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        }

        // True only when playback was started; muting is then left to the player's completion or
        // the dialog handlers instead of happening immediately.
        boolean media = false;
        if (prayTimes.isEnabled()) {
            if (pref.getBoolean("SET_BILDIRIM_LED", false)) {
                showNotification(prayTimes);
            }

            Log.d("VAKIT", "PrayTimeHandler READ " + prayTimes.getPrayName(context));
            // The kaza dialog is used only for types up to 5 except 1; other types, or tracking
            // off, get the plain dialog.
            if (pref.getBoolean("kazatakip", false) && prayTimes.getType() <= 5 && prayTimes.getType() != 1) {
                showEzanWithKazaTakip(prayTimes);
            } else {
                showEzan(prayTimes);
            }


            if (pref.getBoolean("sadecetitresim", false)) {
                Log.d("VAKIT", "PrayTimeHandler VIBRATE " + prayTimes.getPrayName(context));
                startVibrate();
            } else {
                String[] sound_raws = context.getResources().getStringArray(R.array.sound_raws);
                // getSound (the on-time sound) is an index into sound_raws and must lie inside that array.
                String prayName = sound_raws[prayTimes.getSound()];
                // With the chosen stream at volume 0, nothing plays and the dua flag stays unset.
                if (ring > 0) {
                    if (prayTimes.isEzanDuasi()) {
                        readEzanDuasi = true;
                    }
                    Log.d("VAKIT", "PrayTimeHandler MEDIA " + prayTimes.getPrayName(context));
                    // fromAssets is always true here, so prayName must equal one of the names
                    // checked in startMedia for any sound to start.
                    startMedia(true, prayName);
                    media = true;
                }
            }
        }

        //ses kapalı değilse ve media baslamamıssa ve sessiz modu yapılması gerekiyorsa
        if (ring > 0 && media == false) {
            // This also covers vibrate-only mode and disabled reminders, since media stays false
            // in both cases.
            makeSilentIfNeeded(prayTimes);
        }

        // Same value makeSilentIfNeeded computes; a zero here clears a mute whose marker is still
        // shown from before.
        int stopSilenceInMinute = getMinutesForSilence(prayTimes, pref);

        //eğer dakika 0 ise ve mute yapılmışsa kaldır
        removeSilentIfNeeded(stopSilenceInMinute);
    }

    /**
     * Asks whether the prayer was performed, using getOweMessage as the text. Yes sets
     * dialogResult; no, the back key or any other dismissal adds one to the counter keyed by
     * getNameLiability.
     */
    void showEzanWithKazaTakip(PrayerReminderEntity prayParams) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // setCancelable(false) also stops the back key from cancelling, which is why the key
        // listener below handles back itself.
        builder.setCancelable(false);

        builder.setTitle(context.getResources().getString(R.string.pray_time_alert_title));
        builder.setMessage(prayParams.getOweMessage(context));

        builder.setPositiveButton(context.getResources().getString(R.string.pray_time_alert_yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // A non-null player means sound is still playing. Stopping it here skips its
                // completion listener, so the mute that listener would apply is done here instead.
                if (mpintro != null) {
                    mpintro.stop();
                    mpintro.release();
                    mpintro = null;

                    makeSilentIfNeeded(prayParams);
                }
                // Must be set before dismiss so the dismiss listener sees the yes answer and skips
                // the counter.
                dialogResult = true;
                dialog.dismiss();
                // Removes the LED notification too, if one was posted.
                NotificationManagerCompat.from(context).cancel(prayTimeNotiId);
            }
        });

        builder.setNegativeButton(context.getResources().getString(R.string.pray_time_alert_no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (mpintro != null) {
                            mpintro.stop();
                            mpintro.release();
                            mpintro = null;

                            makeSilentIfNeeded(prayParams);
                        }
                        dialog.dismiss();
                        NotificationManagerCompat.from(context).cancel(prayTimeNotiId);
                    }
                });

        final AlertDialog dlg = builder.create();

        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!dialogResult) {
                    // A missing key reads as 0, so the first missed prayer stores 1 under the name
                    // from getNameLiability.
                    int val = pref.getInt(prayParams.getNameLiability(context), 0) + 1;
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt(prayParams.getNameLiability(context), val);

                    // A missed yatsi_kaza also adds one to vitr_kaza, in the same edit.
                    if (prayParams.getNameLiability(context).equals("yatsi_kaza")) {
                        int val2 = pref.getInt("vitr_kaza", 0) + 1;
                        editor.putInt("vitr_kaza", val2);
                    }
                    // commit writes synchronously on the calling thread, before the dialog is
                    // removed from DialogManager.
                    editor.commit();
                }
                DialogManager.removeDialog(dlg);
            }
        });

        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mpintro != null) {
                        mpintro.stop();
                        mpintro.release();
                        mpintro = null;

                        makeSilentIfNeeded(prayParams);
                    }
                    dialog.dismiss();
                    NotificationManagerCompat.from(context).cancel(prayTimeNotiId);
                }
                // Returns false for every key, leaving the event unconsumed.
                return false;
            }
        });

        // An overlay window type lets the dialog appear from a non-activity context:
        // TYPE_APPLICATION_OVERLAY from Android O on, TYPE_SYSTEM_ALERT before. Either needs the
        // draw-over-other-apps permission.
        dlg.getWindow().setType(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dlg.show();
    }


    /**
     * Acknowledgement dialog with one confirm button; it records nothing and, unlike the kaza
     * dialog, is handed to DialogManager for automatic closing.
     */
    void showEzan(PrayerReminderEntity prayParams) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);

        builder.setTitle(context.getResources().getString(R.string.pray_time_alert_title));
        builder.setMessage(prayParams.getPrayName(context) + " " + context.getString(R.string.pray_time_alert));

        builder.setPositiveButton(context.getResources().getString(R.string.pray_time_alert_onay), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (mpintro != null) {
                    mpintro.stop();
                    mpintro.release();
                    mpintro = null;

                    makeSilentIfNeeded(prayParams);
                }
                dialog.dismiss();
                NotificationManagerCompat.from(context).cancel(prayTimeNotiId);
            }
        });

        final AlertDialog dlg = builder.create();
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mpintro != null) {
                        mpintro.stop();
                        mpintro.release();
                        mpintro = null;

                        makeSilentIfNeeded(prayParams);
                    }
                    dialog.dismiss();
                    NotificationManagerCompat.from(context).cancel(prayTimeNotiId);
                }
                return false;
            }
        });

        // Registered with the value 20 for automatic closing, and dismissal goes through
        // DialogManager's shared listener rather than a local one.
        DialogManager.addAutoClosableDialog(dlg, 20);
        dlg.setOnDismissListener(DialogManager.onDismissListener);
        dlg.getWindow().setType(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dlg.show();
    }

    /**
     * Posts an auto-cancelling notification on channel id ev.low. The LED colour comes from
     * SET_BILDIRIM_LED_COLOR (LIGHT_GREEN by default) and flashes 300 ms on, 300 ms off;
     * prayTimeNotiId lets the dialogs cancel it.
     */
    void showNotification(PrayerReminderEntity prayParams) {
        int color = pref.getInt("SET_BILDIRIM_LED_COLOR", Constants.LIGHT_GREEN);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, "ev.low")
                        .setSmallIcon(R.drawable.notification_icon)
                        .setLights(color, 300, 300)
                        .setContentTitle(context.getResources().getString(R.string.pray_time_alert_title))
                        .setContentText(prayParams.getPrayName(context) + " " + context.getString(R.string.pray_time_alert))
                        .setAutoCancel(true);

        Notification notification = mBuilder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(prayTimeNotiId, notification);
    }

    /**
     * Plays a raw resource through a fresh MediaPlayer on the same stream that handle checked for
     * volume. Any failure is reported and the player released and nulled, so callers never see an
     * exception; the descriptor is closed in every case.
     */
    void startMP(int prayResource) {
        AssetFileDescriptor afd = context.getResources().openRawResourceFd(prayResource);
        try {
            mpintro = new MediaPlayer();
            // Keeps the CPU awake during playback, which requires the WAKE_LOCK permission.
            mpintro.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);

            if (pref.getBoolean("zilSesi", true)) {
                mpintro.setAudioStreamType(AudioManager.STREAM_RING);
            } else {
                mpintro.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }

            mpintro.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mpintro.setLooping(false);
            // The listener is chosen from the flag's value now, not at completion. With ezan duasi
            // on, the ezan ends, the flag drops to false, and ezan_duasi then plays with the
            // muting listener, so muting follows the dua instead of the ezan.
            if (readEzanDuasi) {
                mpintro.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mpintro.stop();
                        mpintro.release();
                        mpintro = null;
                        readEzanDuasi = false;
                        // Replaces mpintro with a new player; because the flag is already false,
                        // that player gets the muting listener.
                        startMP(R.raw.ezan_duasi);
                    }
                });
            } else {
                mpintro.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mpintro.stop();
                        mpintro.release();
                        mpintro = null;

                        makeSilentIfNeeded(prayTimes);
                    }
                });
            }
            // prepare is synchronous and blocks the calling thread while the data is read.
            mpintro.prepare();
            mpintro.start();
        } catch (Exception e) {
            FirebaseCrash.report(e);
            if (mpintro != null) {
                mpintro.release();
                mpintro = null;
            }
        } finally {
            try {
                // The caller owns the descriptor, and MediaPlayer allows closing it once
                // setDataSource has returned.
                afd.close();
            } catch (Exception e) {
                FirebaseCrash.report(e);
            }
        }
    }

    /**
     * Same stream choice and dua chaining as the resource variant, but the source is a parsed URI
     * string read through the context; any exception, including a bad URI, is reported and
     * swallowed here.
     */
    void startMP(String uriPath) {
        try {
            Uri uri = Uri.parse(uriPath);
            mpintro = new MediaPlayer();
            mpintro.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);

            if (pref.getBoolean("zilSesi", true)) {
                mpintro.setAudioStreamType(AudioManager.STREAM_RING);
            } else {
                mpintro.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }

            mpintro.setDataSource(context, uri);
            mpintro.setLooping(false);
            if (readEzanDuasi) {
                mpintro.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mpintro.stop();
                        mpintro.release();
                        mpintro = null;
                        readEzanDuasi = false;

                        startMP(R.raw.ezan_duasi);
                    }
                });
            } else {
                mpintro.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mpintro.stop();
                        mpintro.release();
                        mpintro = null;

                        makeSilentIfNeeded(prayTimes);
                    }
                });
            }
            mpintro.prepare();
            mpintro.start();
        } catch (Exception e) {
            FirebaseCrash.report(e);
            if (mpintro != null) {
                mpintro.release();
                mpintro = null;
            }
        }
    }

    /**
     * Two 200 ms pulses, the second posted 250 ms after the first, leaving a 50 ms gap; the new
     * Handler needs a Looper on the calling thread.
     */
    void startVibrate() {
        final Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(200);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.vibrate(200);
            }
        }, 250);
    }

    /**
     * Minutes of silence for a prayer, read from preferences. On the day DateTime reports as 6,
     * for type 2, a positive SET_SESSIZCUMA_DK (default 60) wins. Otherwise the key is
     * SET_SESSIZ_DK plus the type (default 15); for example, type 2 with SET_SESSIZCUMA_DK set to
     * 0 reads SET_SESSIZ_DK2. Zero or negative results become 0.
     */
    public static int getMinutesForSilence(PrayerReminderEntity prayParams, SharedPreferences pref) {
        DateTime today = new DateTime();

        //cuma sessiz uygulasın sebebi farklı olduğu için belirtilen dakika boyunca sessiz yapar.
        if (pref.getInt("SET_SESSIZCUMA_DK", 60) > 0 &&
                today.getDayOfWeek() == 6/*cuma*/ &&
                prayParams.getType() == 2
        ) {
            return pref.getInt("SET_SESSIZCUMA_DK", 60);
        } else {
            if (pref.getInt("SET_SESSIZ_DK" + prayParams.getType(), 15) > 0) {
                return pref.getInt("SET_SESSIZ_DK" + prayParams.getType(), 15);
            } else {
                //dakika 0 gelirse sessiz yapmıyacak.
                return 0;
            }
        }
    }


    /**
     * Within this class only whether the minutes are positive matters. Skipping when the marker is
     * already shown means repeated calls from the player and the dialog handlers mute only once.
     */
    void makeSilentIfNeeded(PrayerReminderEntity prayParams) {
        int stopSilenceInMinute = getMinutesForSilence(prayParams, pref);

        if (stopSilenceInMinute > 0 && !NotifcationSilent.isShown(context)) {
            makeSilent();
        }
    }

    /**
     * Reverses makeSilent only when no silence is configured and the marker is shown; otherwise
     * the existing mute and marker are left as they are.
     */
    void removeSilentIfNeeded(int stopSilenceInMinute) {
        if (stopSilenceInMinute == 0 && NotifcationSilent.isShown(context)) {
            Device.muteMusic(context, false);
            Device.muteRing(context, false);
            Device.muteAlarm(context, false);
            Device.muteNotification(context, false);

            NotifcationSilent.hide(context);
        }
    }


    /**
     * Mutes all four streams, then shows the marker notification; isShown on that marker is the
     * only record of the mute this code checks.
     */
    void makeSilent() {
        Device.muteMusic(context, true);
        Device.muteRing(context, true);
        Device.muteAlarm(context, true);
        Device.muteNotification(context, true);

        NotifcationSilent.show(context);
    }

    /**
     * Maps a name from R.array.sound_raws to a raw resource by exact string match; a name that
     * matches none plays nothing. Each check is a separate if, but the names differ, so at most
     * one starts. With fromAssets false, the name is used as a URI string.
     */
    void startMedia(boolean fromAssets, String assetName) {
        if (fromAssets) {
            if (assetName.equals("notification")) {
                startMP(R.raw.notification);
            }
            if (assetName.equals("notification2")) {
                startMP(R.raw.notification2);
            }


            if (assetName.equals("ezanyatsihicaz")) {
                startMP(R.raw.ezanoglen);
            }
            if (assetName.equals("ezanoglen")) {
                startMP(R.raw.ezanoglen);
            }
            if (assetName.equals("ezansabahsaba")) {
                startMP(R.raw.ezansabahsaba);
            }
            if (assetName.equals("ezanikindirast")) {
                startMP(R.raw.ezanikindirast);
            }
            if (assetName.equals("ezanaksamezani")) {
                startMP(R.raw.ezanaksamezani);
            }
            if (assetName.equals("mekke_kabe_ezani")) {
                startMP(R.raw.mekke_kabe_ezani);
            }
            if (assetName.equals("medine_asimbuhari_ezan")) {
                startMP(R.raw.medine_asimbuhari_ezan);
            }
            if (assetName.equals("medine_abdulmecid_ezani")) {
                startMP(R.raw.medine_abdulmecid_ezani);
            }
            if (assetName.equals("ismailagaezan_kisa")) {
                startMP(R.raw.ismailagaezan_kisa);
            }
            if (assetName.equals("ismailagasabahezan_kisa")) {
                startMP(R.raw.ismailagasabahezan_kisa);
            }

            if (assetName.equals("esselatuhayrunminennevm")) {
                startMP(R.raw.esselatuhayrunminennevm);
            }

        } else {
            try {
                startMP(assetName);
            } catch (NullPointerException e) {
                Toast.makeText(context, context.getString(R.string.ses_dosyasi_bulunamadi), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
