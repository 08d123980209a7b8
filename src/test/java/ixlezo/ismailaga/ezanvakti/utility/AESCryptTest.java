/*
 * Starts a local stub server and reads one book page from it as text. The page is base64 of a
 * UTF-8 JSON object whose "iv" and "value" fields are themselves base64. The value is decrypted
 * with AES under the app's library key, and the plaintext must begin with the four-byte PDF
 * signature.
 */
package ixlezo.ismailaga.ezanvakti.utility;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.Scanner;

import javax.crypto.spec.SecretKeySpec;

import ixlezo.ismailaga.ezanvakti.R;
import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AESCryptTest {

    @Test
    public void decryptsABookPageOfTheServerToPdf() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StubServer server = StubServer.start(StubServer.PORT);
        String page;
        try (Scanner in = new Scanner(new URL(context.getString(R.string.server_base_url) + "mobile/books/1/1").openStream(), "UTF-8")) {
            // The \A delimiter matches only at input start, so next() returns the whole stream as
            // one token.
            page = in.useDelimiter("\\A").next();
        } finally {
            // Stopping in finally frees the port even when the request or the read throws.
            server.stop();
        }
        JSONObject body = new JSONObject(new String(Base64.decode(page, Base64.DEFAULT), "UTF-8"));
        SecretKeySpec key = new SecretKeySpec(Base64.decode(context.getString(R.string.library_key), Base64.DEFAULT), "AES");

        byte[] pdf = AESCrypt.decrypt(key, Base64.decode(body.getString("iv"), Base64.DEFAULT),
                Base64.decode(body.getString("value"), Base64.DEFAULT));

        assertEquals("%PDF", new String(pdf, 0, 4, "US-ASCII"));
    }
}
