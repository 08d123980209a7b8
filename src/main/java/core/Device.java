package core;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;

/**
 * Static Android helpers: wake locks and muting of the audio streams.
 */
public class Device {
    /**
     * Upper bound of a lock that its caller never releases.
     */
    static final long WAKE_LOCK_TIMEOUT = 10 * 60 * 1000L;

    /**
     * Returns a partial wake lock that is already acquired, so the caller only has to release it.
     * Needs the WAKE_LOCK permission.
     */
    public static PowerManager.WakeLock getWakeLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "core:Device");
        wakeLock.acquire(WAKE_LOCK_TIMEOUT);
        return wakeLock;
    }

    public static void muteMusic(Context context, boolean mute) {
        muteStream(context, AudioManager.STREAM_MUSIC, mute);
    }

    public static void muteRing(Context context, boolean mute) {
        muteStream(context, AudioManager.STREAM_RING, mute);
    }

    public static void muteAlarm(Context context, boolean mute) {
        muteStream(context, AudioManager.STREAM_ALARM, mute);
    }

    public static void muteNotification(Context context, boolean mute) {
        muteStream(context, AudioManager.STREAM_NOTIFICATION, mute);
    }

    /**
     * true silences the stream and false restores it. Without notification policy access, Android
     * N and later refuse to change the ring and notification streams in Do Not Disturb; that
     * stream then stays as it is and the others are still muted.
     */
    static void muteStream(Context context, int stream, boolean mute) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioManager.adjustStreamVolume(stream, mute ? AudioManager.ADJUST_MUTE : AudioManager.ADJUST_UNMUTE, 0);
            } else {
                audioManager.setStreamMute(stream, mute);
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
}
