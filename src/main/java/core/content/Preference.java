package core.content;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences file read and written with the value's own type: the type of the default or
 * of the value decides the getter or setter. Writes are committed at once.
 */
public class Preference {
    SharedPreferences preferences;

    Preference(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * The app's default file, the one PreferenceManager uses.
     */
    public static Preference from(Context context) {
        return from(context, context.getPackageName() + "_preferences");
    }

    public static Preference from(Context context, String fileName) {
        return new Preference(context.getSharedPreferences(fileName, Context.MODE_PRIVATE));
    }

    /**
     * Boolean, Integer and String values; defaultValue when the key is not stored.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key, T defaultValue) {
        Object value;
        if (defaultValue instanceof Boolean) {
            value = preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = preferences.getInt(key, (Integer) defaultValue);
        } else {
            value = preferences.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    public <T> void set(String key, T value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.commit();
    }
}
