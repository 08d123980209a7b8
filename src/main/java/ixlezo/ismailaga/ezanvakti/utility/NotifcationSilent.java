/*
 * Shows and cancels an ongoing notification that reports the device has been silenced. The
 * "isSilentShown" preference records whether it is up. Tapping the notification broadcasts
 * ezanvakti.action.STOP_SILENCE, with the extra "noti" set to true, to AppActionReceiver. show and
 * hide update the flag only after notifying or cancelling.
 */
package ixlezo.ismailaga.ezanvakti.utility;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import core.content.Preference;

import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.service.AppActionReceiver;

public class NotifcationSilent {
    /**
     * Serves as both the notification id and the PendingIntent request code. A repeated show
     * therefore replaces the single notification, and FLAG_UPDATE_CURRENT refreshes the pending
     * intent's extras.
     */
    static int notiId = 534;
    /**
     * The one-argument form reads the flag, defaulting to false, and the two-argument overload
     * below writes it.
     */
    public static boolean isShown(Context ctx){
        return Preference.from(ctx).get("isSilentShown", false);
    }

    public static void isShown(Context ctx, boolean isShown){
        Preference.from(ctx).set("isSilentShown", isShown);
    }

    public static void show(Context ctx){

        Intent intent = new Intent("ezanvakti.action.STOP_SILENCE",null, ctx, AppActionReceiver.class);
        intent.putExtra("noti", true);

        // setUsesChronometer together with setWhen(now) makes the notification show the time
        // elapsed since it was posted. setOngoing keeps the user from swiping it away, so hide is
        // the way to remove it.
        Notification n = new NotificationCompat.Builder(ctx, "ev.low")
                .setSmallIcon(R.drawable.ic_notifications_off)
                .setContentTitle(ctx.getString(R.string.ismailaga_ezan_vakti))
                .setContentText(ctx.getString(R.string.sessizden_cikmak_icin_buraya))
                .setContentIntent(PendingIntent.getBroadcast(ctx,notiId,intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setOngoing(true)
                .setTicker(ctx.getString(R.string.cihaz_sessize_alindi))
                .setWhen(System.currentTimeMillis())
                .setUsesChronometer(true)
                .build();

        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(notiId, n);

        isShown(ctx, true);
    }

    public static void hide(Context ctx){
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(notiId);

        isShown(ctx, false);
    }
}
