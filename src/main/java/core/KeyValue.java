package core;

/**
 * A name with its value, e.g. a stored key and the text shown for it.
 */
public class KeyValue {
    public String name;
    public String value;

    public KeyValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
