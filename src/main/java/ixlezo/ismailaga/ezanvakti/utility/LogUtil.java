/*
 * Thin static wrappers over android.util.Log that pass tag, message and an optional throwable
 * unchanged at error, debug and info levels.
 */
package ixlezo.ismailaga.ezanvakti.utility;

import android.util.Log;

public class LogUtil {
    public static void error(String tag, String message, Throwable error){
        Log.e(tag, message, error);
    }
    public static void error(String tag, String message){
        Log.e(tag, message);
    }
    public static void debug(String tag, String message){
        Log.d(tag, message);
    }
    public static void info(String tag, String message){
        Log.i(tag, message);
    }
}
