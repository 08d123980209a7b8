package core;

import android.content.Context;
import android.util.TypedValue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Static helpers: unit conversion, number parsing and JSON.
 */
public class Convert {
    /**
     * Dates are written with milliseconds and zone offset, so a Date read back by fromJson is the
     * same instant.
     */
    static final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();

    /**
     * Pixels to scaled pixels, the unit TextView.setTextSize(float) takes.
     */
    public static float pxToSp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Truncates, so 16dp at density 1.5 is 24px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * A value that is not a whole number throws NumberFormatException.
     */
    public static int toInt(String value) {
        return Integer.parseInt(value);
    }

    /**
     * null gives "null", which fromJson reads back as null.
     */
    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    /**
     * null or "null" gives null.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
