package core.net;

/**
 * Listener that HttpClient.setOnProgressChangedListener keeps; nothing reports progress yet.
 */
public interface OnProgressChangedListener {
}
