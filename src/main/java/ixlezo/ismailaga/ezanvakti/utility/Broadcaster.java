package ixlezo.ismailaga.ezanvakti.utility;

import android.content.Context;
import android.content.Intent;

public class Broadcaster {

    /**
     * The intent is limited to this app's package, so receivers declared in the manifest get
     * implicit actions such as WIDGET_UPDATE on Android 8 and later.
     */
    public static void sendBroadcast(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
