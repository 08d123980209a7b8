package core;

import android.content.Context;

/**
 * List of name and value pairs, looked up by name.
 */
public class KeyValueCollection extends CoreList<KeyValue> {

    public KeyValueCollection(CoreList<KeyValue> items) {
        super(items);
    }

    /**
     * Each entry of the string array is formatted as name:value, e.g. "15:15 dakika". Only the
     * first colon splits, so the value may hold more colons; an entry without one throws.
     */
    public static KeyValueCollection fromResource(Context context, int resource) {
        CoreList<KeyValue> items = new CoreList<KeyValue>();
        for (String line : context.getResources().getStringArray(resource)) {
            String[] carry = line.split(":", 2);
            items.add(new KeyValue(carry[0], carry[1]));
        }
        return new KeyValueCollection(items);
    }

    /**
     * The values in order, as shown in a chooser.
     */
    public CoreList<String> getValues() {
        CoreList<String> res = new CoreList<String>();
        for (KeyValue pair : this) {
            res.add(pair.value);
        }
        return res;
    }

    /**
     * Value of the first pair with this name, or null.
     */
    public String getValue(String name) {
        int index = firstIndexOf(name);
        return index < 0 ? null : get(index).value;
    }

    /**
     * Index of the first pair with this name, or -1.
     */
    public int firstIndexOf(String name) {
        for (int i = 0; i < size(); i++) {
            if (get(i).name.equals(name))
                return i;
        }
        return -1;
    }
}
