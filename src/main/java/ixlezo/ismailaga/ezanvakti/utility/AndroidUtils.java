package ixlezo.ismailaga.ezanvakti.utility;

import android.os.Build;

public class AndroidUtils {

    /**
     * Before Android 6.0, permissions are granted at install time.
     */
    public static boolean isPreMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
