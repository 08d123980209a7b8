/*
 * Builds the ongoing prayer-times notification from a RemoteViews layout. The layout shows a
 * shortened city name, the remaining time, the six daily times, a kerahat icon and one time
 * highlighted in orange. updateNotification posts it under NOTIFY_ID and hideNotification cancels
 * that id. mustShowNotification reads "bildirimcubuk" from "preferences", defaulting to true.
 * NOTI_THEME chooses black or white text, and turning day mode off gives a light gray background.
 */
package ixlezo.ismailaga.ezanvakti.utility;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import core.content.Preference;

import ixlezo.ismailaga.database.times.TimeEntity;
import ixlezo.ismailaga.ezanvakti.R;
import ixlezo.ismailaga.ezanvakti.application.BaseApplication;
import ixlezo.ismailaga.ezanvakti.ui.activities.main.MainActivity;

public class NotificationLayout {

    /**
     * updateNotification and hideNotification use this same id, so each update replaces the single
     * notification and hide removes it.
     */
    public static int NOTIFY_ID = 123;
    public static boolean isShown;

    /**
     * remMillis is shown as HH:mm, and it also sets the small icon's level. sehir must not be
     * null, because its length is read.
     */
    public static Notification getNotification(Context ctx, String sehir, int type, TimeEntity vakit2, long remMillis, boolean isKerehat) {

        // Returns null when there are no times to show, before any preference or view work is
        // done.
        if (vakit2 == null) return null;

        final int theme = Preference.from(ctx).get("NOTI_THEME", 0);

        final Intent activityIntent = new Intent(ctx, MainActivity.class);
        PendingIntent pActivity = PendingIntent.getActivity(ctx, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews remoteViews = new RemoteViews(ctx.getPackageName(), R.layout.notify_layout);

        // City names longer than 8 characters are cut to their first 8 plus a dot. A 13-character
        // name becomes 9 characters, and names of 8 or fewer pass unchanged.
        remoteViews.setTextViewText(R.id.sehir, sehir.length() > 8 ? sehir.substring(0, 8) + "." : sehir);
        remoteViews.setViewVisibility(R.id.ic_kerehat, isKerehat?View.VISIBLE:View.GONE);

        remoteViews.setTextViewText(R.id.kalan, ctx.getString(R.string.vaktin_cikmasina) + " " +
                DateTimeUtils.getTimeWithoutSeconds(remMillis));

        // The imsak slot shows the entity's sabah time.
        remoteViews.setTextViewText(R.id.imsak, vakit2.getSabah());
        remoteViews.setTextViewText(R.id.gunes, vakit2.getGunes());

        remoteViews.setTextViewText(R.id.ogle, vakit2.getOgle());
        remoteViews.setTextViewText(R.id.ikindi, vakit2.getIkindi());
        remoteViews.setTextViewText(R.id.aksam, vakit2.getAksam());
        remoteViews.setTextViewText(R.id.yatsi, vakit2.getYatsi());


        int activeVakit = 0;
        int orange = Color.rgb(234, 100, 0);
        // NOTI_THEME 0 keeps black text, and any other value switches to white.
        int WhiteOrBlack = Color.rgb(0, 0, 0);
        if(theme != 0) WhiteOrBlack = Color.rgb(255, 255, 255);

        // The background is overridden only when day mode is off. Otherwise the layout's own
        // background stays. The RemoteViews is built fresh on every call, so no earlier colour
        // carries over.
        if(new LocalStorage(ctx).isDayModeNotificationWidget() == false) {
            remoteViews.setInt(R.id.ll_notification_widget, "setBackgroundColor", Color.LTGRAY);
        }

        // the highlighted time is the one following the given type; other types highlight imsak
        switch (type) {
            // Example: type 2 gives activeVakit 3, which highlights ikindi. Type 5, or any value
            // outside 0 to 4, leaves activeVakit at 0, which highlights imsak.
            case 0:
                activeVakit = 1;
                break;
            case 1:
                activeVakit = 2;
                break;
            case 2:
                activeVakit = 3;
                break;
            case 3:
                activeVakit = 4;
                break;
            case 4:
                activeVakit = 5;
                break;
        }

        // Each time's title and value get the same colour, so exactly one pair is orange and every
        // other pair takes the theme colour.
        remoteViews.setTextColor(R.id.imsak_baslik, activeVakit == 0 ? orange : WhiteOrBlack);
        remoteViews.setTextColor(R.id.imsak, activeVakit == 0 ? orange : WhiteOrBlack);

        remoteViews.setTextColor(R.id.gunes_baslik, activeVakit == 1 ? orange : WhiteOrBlack);
        remoteViews.setTextColor(R.id.gunes, activeVakit == 1 ? orange : WhiteOrBlack);

        remoteViews.setTextColor(R.id.ogle_baslik, activeVakit == 2 ? orange : WhiteOrBlack);
        remoteViews.setTextColor(R.id.ogle, activeVakit == 2 ? orange : WhiteOrBlack);

        remoteViews.setTextColor(R.id.ikindi_baslik, activeVakit == 3 ? orange : WhiteOrBlack);
        remoteViews.setTextColor(R.id.ikindi, activeVakit == 3 ? orange : WhiteOrBlack);

        remoteViews.setTextColor(R.id.aksam_baslik, activeVakit == 4 ? orange : WhiteOrBlack);
        remoteViews.setTextColor(R.id.aksam, activeVakit == 4 ? orange : WhiteOrBlack);

        remoteViews.setTextColor(R.id.yatsi_baslik, activeVakit == 5 ? orange : WhiteOrBlack);
        remoteViews.setTextColor(R.id.yatsi, activeVakit == 5 ? orange : WhiteOrBlack);

        // icon level shows the remaining minutes during the last hour
        int h = 0;
        if(DateTimeUtils.getTimeWithoutSeconds(remMillis) != null) {
            String hour[] = DateTimeUtils.getTimeWithoutSeconds(remMillis).split(":");
            // For example, remMillis 2700000 formats as "00:45", giving level 45. Any remaining
            // time of one hour or more has a nonzero hour field, so the level stays 0.
            if(hour[0].equals("00")) h = Integer.parseInt(hour[1]);
        }

        // The level passed to setSmallIcon selects the matching level of the icon drawable.
        // VISIBILITY_PUBLIC shows the full content on the lock screen, and setOngoing keeps the
        // user from dismissing it.
        return new NotificationCompat.Builder(ctx, "ev.low")
                .setContent(remoteViews)
                .setContentIntent(pActivity)
                .setSmallIcon(R.drawable.notification_levels_2, h)
                .setOngoing(true)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .build();
    }

    public static void hideNotification(Context ctx) {
        NotificationManager nManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        nManager.cancel(NOTIFY_ID);
    }

    /**
     * Rebuilds the whole notification on every call and posts it under NOTIFY_ID, so an earlier
     * notification is replaced rather than stacked.
     */
    public static void updateNotification(Context ctx, String sehir, int type, TimeEntity vakit2, long remMillis, boolean isKerehat) {
        final NotificationManager notificationManager = (NotificationManager) ctx
                .getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(NotificationLayout.NOTIFY_ID,
                NotificationLayout.getNotification(ctx, sehir, type, vakit2, remMillis, isKerehat));

    }

    public static boolean mustShowNotification(Context ctx) {
        Context appContext = BaseApplication.getAppContext();
        SharedPreferences pref = appContext.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        return pref.getBoolean("bildirimcubuk", true);
    }
}
