/*
 * Shows long toasts through a static context that init must set before any showToast call. The
 * overloads take a string resource id or literal text.
 */
package ixlezo.ismailaga.ezanvakti.utility;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Context appContext;

    public static void init(Context context) {
        ToastUtil.appContext = context;
    }

    public static void showToast(int resourceId) {
        Toast.makeText(appContext, resourceId, Toast.LENGTH_LONG).show();
    }

    public static void showToast(String message) {
        Toast.makeText(appContext, message, Toast.LENGTH_LONG).show();
    }
}
