package core.net;

import android.text.TextUtils;

import java.io.IOException;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cookie jar of one HttpClient. Cookies a response sets go back to the hosts and paths they were
 * set for on later requests.
 */
public class CookieManager {
    java.net.CookieManager store = new java.net.CookieManager(null, CookiePolicy.ACCEPT_ALL);

    /**
     * Must run before the connection connects.
     */
    public void setCookies(HttpURLConnection connection) throws IOException {
        Map<String, List<String>> headers = store.get(uriOf(connection), new HashMap<String, List<String>>());
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (!entry.getValue().isEmpty())
                connection.setRequestProperty(entry.getKey(), TextUtils.join("; ", entry.getValue()));
        }
    }

    /**
     * Reads the Set-Cookie headers once the response status is known.
     */
    public void storeCookies(HttpURLConnection connection) throws IOException {
        store.put(uriOf(connection), connection.getHeaderFields());
    }

    static URI uriOf(HttpURLConnection connection) throws IOException {
        try {
            return connection.getURL().toURI();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }
}
