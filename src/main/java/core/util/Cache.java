package core.util;

import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Drawables kept in memory by key.
 */
public class Cache<K> {
    Map<K, Drawable> drawables = new HashMap<>();

    /**
     * null when nothing is stored under key.
     */
    public Drawable getDrawable(K key) {
        return drawables.get(key);
    }

    public void putDrawable(K key, Drawable drawable) {
        drawables.put(key, drawable);
    }
}
