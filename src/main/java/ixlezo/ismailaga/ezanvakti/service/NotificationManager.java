/*
 * Posts one status-bar notification per notify call, then may vibrate and play a sound through a
 * MediaPlayer. Callers set up an instance with the chained setSound and setVibrate setters and
 * then call notify, which reads LED and audio-stream settings from the "preferences" file. The
 * notification channel is silent, so sound plays separately and only when the chosen stream's
 * volume is above zero. Started players are kept in static fields shared by every instance, and
 * stopCurrentPlayer and clearPlayers tear them down. Static and package helpers also work out how
 * many minutes to mute for a prayer and mute the device's streams.
 */
package ixlezo.ismailaga.ezanvakti.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.crash.FirebaseCrash;

import java.util.Calendar;

import core.Device;
import core.CoreList;
import core.util.DateTime;

import ixlezo.ismailaga.database.prayerreminder.PrayerReminderEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;
import ixlezo.ismailaga.ezanvakti.utility.Constants;
import ixlezo.ismailaga.ezanvakti.utility.NotifcationSilent;

public class NotificationManager {

    /**
     * Passed to notify, so posting again with the same id replaces the earlier notification.
     */
    private final int notiId;
    SharedPreferences pref;
    private Context context;
    /**
     * Null means notify plays nothing; once set by either setSound overload, it stays for later
     * notify calls on the same instance.
     */
    Uri sound = null;


    boolean vibrate = false;

    public NotificationManager(Context context, int id) {
        notiId = id;
        this.context = context;
        pref = BaseApplication.getAppContext().getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    /**
     * With raw true, getSound maps soundname to a raw resource id and builds an android.resource
     * URI for this package from it, e.g. "notification2" gives the scheme, the package name, then
     * the id of R.raw.notification2; unknown names fall back to R.raw.notification. With raw
     * false, soundname must already be a full URI string. Returns this for chaining.
     */
    public NotificationManager setSound(boolean raw, String soundname) {
        if (raw) {
            sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + getSound(soundname));
        } else {
            sound = Uri.parse(soundname);
        }
        return this;
    }

    /**
     * Builds the same resource URI as the raw branch above, but from a resource id the caller
     * already has.
     */
    public NotificationManager setSound(int resource) {
        sound = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resource);
        return this;
    }


    public NotificationManager setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public void notify(String title, String message) {

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        // From API 26, a channel must exist before posting; calling createNotificationChannel
        // again with an existing id does not reset its importance or sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.NotificationManager mNotificationManager = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String channelId = "ev_default";
            String channelName = "Ezan Vakti";
            NotificationChannel channel = new NotificationChannel(channelId, channelName, android.app.NotificationManager.IMPORTANCE_DEFAULT);
            // The channel has no sound, so the system never plays one; audio comes only from
            // startMP, which the volume check below controls.
            channel.setSound((Uri) null, null);
            mNotificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "ev_default");

        // Lights are added only when the preference is on, with a default color of
        // Constants.LIGHT_GREEN, blinking 300 ms on and 300 ms off.
        if (pref.getBoolean("SET_BILDIRIM_LED", false)) {
            notificationBuilder.setLights(pref.getInt("SET_BILDIRIM_LED_COLOR", Constants.LIGHT_GREEN), 300, 300);

        }

        // The NEW_TASK flag lets the activity start from a context that is not an Activity.
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        // A dismissed notification sends this action to AppActionReceiver; with fixed request code
        // 2010 and FLAG_UPDATE_CURRENT, every notification shares one PendingIntent and refreshes
        // it.
        Intent iRemove = new Intent("ezanvakti.action.REMOVED_NOTIFICATION", null, context, AppActionReceiver.class);
        PendingIntent piRemove = PendingIntent.getBroadcast(context, 2010, iRemove, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = notificationBuilder
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setDeleteIntent(piRemove)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, 0))

                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setAutoCancel(true)
                .build();
        notificationManager.notify(notiId, notification);

        if (vibrate) {
            startVibrate();
        }

        if (sound != null) {
            // The stream checked here has to match the one startMP plays on; both read "zilSesi"
            // with default true, which selects STREAM_RING.
            int streamType = AudioManager.STREAM_MUSIC;

            if (pref.getBoolean("zilSesi", true)) {
                streamType = AudioManager.STREAM_RING;
            } else {
                streamType = AudioManager.STREAM_MUSIC;
            }
            AudioManager aM = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int currVol = aM.getStreamVolume(streamType);
            //Only play sound when the stream volume is bigger than zero!
            if (currVol > 0) {
                startMP(sound);
            }
        }
    }


    /**
     * Latest player, shared across all instances and replaced on each startMP call; earlier
     * players stay reachable only through players.
     */
    public static MediaPlayer mpintro;
    /**
     * Players that have started and not yet completed or been cleared.
     */
    public static CoreList<MediaPlayer> players = new CoreList();

    /**
     * Plays the sound once on a new player that holds a partial wake lock. prepare is synchronous,
     * so the caller blocks until the source is ready. On any failure, the error goes to
     * FirebaseCrash and the player is released and cleared before it can be added to players.
     */
    void startMP(Uri sound) {
        try {
            mpintro = new MediaPlayer();
            mpintro.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
            if (pref.getBoolean("zilSesi", true)) {
                mpintro.setAudioStreamType(AudioManager.STREAM_RING);
            } else {
                mpintro.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            mpintro.setDataSource(context, sound);
            mpintro.setLooping(false);
            // On completion, the player removes itself from players and releases itself, and it
            // clears mpintro only if it is still the latest, so a newer player stays referenced.
            mpintro.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer arg0) {
                    players.remove(arg0);
                    try {
                        arg0.stop();
                        arg0.release();
                        if (mpintro == arg0) {
                            mpintro = null;
                        }
                    } catch (Exception x) {
                    }
                }
            });
            mpintro.prepare();

            mpintro.start();
            // Added only after start succeeds, so failed players are never tracked.
            players.add(mpintro);

        } catch (Exception ex) {
            FirebaseCrash.report(ex);
            if (mpintro != null) {
                try {
                    mpintro.release();
                } catch (Exception x) {
                }
                mpintro = null;
            }


        }

    }


    /**
     * Stops and releases only the player in mpintro; earlier players keep playing until they
     * finish or clearPlayers runs.
     */
    public static void stopCurrentPlayer() {
        if (mpintro != null) {
            mpintro.stop();
            mpintro.release();
            mpintro = null;
        }
    }

    /**
     * Stops and releases each tracked player, catching errors one player at a time so one failure
     * does not skip the rest; mpintro is not touched.
     */
    public static void clearPlayers() {
        for (MediaPlayer player : players.toList()) {
            players.remove(player);
            try {
                player.stop();
                player.release();
            } catch (Exception x) {

            }
        }
    }


    /**
     * Maps a sound name to a raw resource id, and any name not listed gets R.raw.notification.
     * name must not be null, because equals is called on it.
     */
    private static int getSound(String name) {
        if (name.equals("notification")) {
            return R.raw.notification;
        } else if (name.equals("notification2")) {
            return R.raw.notification2;
        } else if (name.equals("ezanyatsihicaz")) {
            return R.raw.ezanoglen;
        } else if (name.equals("ezanoglen")) {
            return R.raw.ezanoglen;
        } else if (name.equals("ezansabahsaba")) {
            return R.raw.ezansabahsaba;
        } else if (name.equals("ezanikindirast")) {
            return R.raw.ezanikindirast;
        } else if (name.equals("ezanaksamezani")) {
            return R.raw.ezanaksamezani;
        } else if (name.equals("mekke_kabe_ezani")) {
            return R.raw.mekke_kabe_ezani;
        } else if (name.equals("medine_asimbuhari_ezan")) {
            return R.raw.medine_asimbuhari_ezan;
        } else if (name.equals("medine_abdulmecid_ezani")) {
            return R.raw.medine_abdulmecid_ezani;
        } else if (name.equals("ismailagaezan_kisa")) {
            return R.raw.ismailagaezan_kisa;
        } else if (name.equals("ismailagasabahezan_kisa")) {
            return R.raw.ismailagasabahezan_kisa;
        } else if (name.equals("esselatuhayrunminennevm")) {
            return R.raw.esselatuhayrunminennevm;
        }
        return R.raw.notification;
    }

    /**
     * Friday with praytype 1 uses SET_SESSIZCUMA_DK (default 60) when it is positive; otherwise
     * the per-type key is used, e.g. praytype 3 reads "SET_SESSIZ_DK3" with default 15. If the
     * Friday value is 0, it falls through to the per-type key, and a non-positive value there
     * gives 0.
     */
    public static int getMinutesForSilence(PrayerReminderEntity entiy, int praytype, SharedPreferences pref) {
        int minutes = 0;

        DateTime now = new DateTime();
        if (pref.getInt("SET_SESSIZCUMA_DK", 60) > 0 && (now.getDayOfWeek() == Calendar.FRIDAY) && praytype == 1) {
            minutes = pref.getInt("SET_SESSIZCUMA_DK", 60);
        } else if (pref.getInt("SET_SESSIZ_DK" + praytype, 15) > 0) {

            minutes = pref.getInt("SET_SESSIZ_DK" + praytype, 15);
        }

        return minutes;
    }

    /**
     * Mutes only when the minutes are positive and NotifcationSilent.isShown is false, so an
     * active silence is not applied a second time.
     */
    void makeSilentIfNeeded(PrayerReminderEntity entiy, int praytype) {
        int minutes = getMinutesForSilence(entiy, praytype, pref);
        if (minutes > 0) {
            if (!NotifcationSilent.isShown(context)) {
                makeSilent();
            }
        }

    }

    void makeSilent() {
        Device.muteMusic(context, true);
        Device.muteRing(context, true);
        Device.muteAlarm(context, true);
        Device.muteNotification(context, true);
        NotifcationSilent.show(context);
    }


    /**
     * Gives two 200 ms pulses: the second is posted 250 ms after the first, leaving about 50 ms
     * between them. new Handler() binds to the calling thread's Looper, so notify must run on a
     * thread that has one.
     */
    void startVibrate() {


        final Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        v.vibrate(200);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.vibrate(200);
            }
        }, 250);
    }


}
