/*
 * Wraps HttpURLConnection for GET downloads and for requests that carry a body, opening a new
 * connection to baseUrl plus the given path on each call. Each request runs in the same order:
 * attach stored cookies, set the method, apply queued headers and timeouts, connect or write the
 * body, read the status, copy the response headers, and store returned cookies. It then throws
 * HttpStatusException with the error body for statuses outside 200–399, or else reads the body.
 * Queued request headers are cleared after each request. The connection, status and
 * response-header fields are shared instance state that always reflects the most recent call.
 */
package core.net;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HttpClient {
    /**
     * In milliseconds; applied with setReadTimeout.
     */
    public int readTimeout = 60000;
    /**
     * In milliseconds; prepareConnectionForRead applies it as the connect timeout.
     */
    public int writeTimeout = 60000;
    /**
     * Joined to each url by plain string concatenation with no separator added, so either baseUrl
     * or the path must supply the slash.
     */
    public String baseUrl = "";

    public String encoding = "UTF-8";

    public CookieManager cookieManager = new CookieManager();

    /**
     * Assigned at the start of every request; readHeaders, setRequestHeaders and the prepare
     * methods all read it, so it must be set before they run.
     */
    HttpURLConnection connection;

    /**
     * Queued headers for the next request only; the LinkedHashMap applies them in the order they
     * were first set.
     */
    Map<String, String> requestHeaders = new LinkedHashMap<>();

    /**
     * Holds only the first value of each header, rebuilt by readHeaders on every response.
     */
    Map<String, String> responseHeaders;

    @SuppressWarnings("WeakerAccess")
    OnProgressChangedListener onProgressChangedListener;

    int responseStatus;
    public boolean noCookies = false;

    public HttpClient() {

    }

    public HttpClient(String baseUrl) {
        this();
        this.baseUrl = baseUrl;
    }


    /**
     * Setting the same name again replaces the queued value; the header is sent with the next
     * request and then dropped.
     */
    public void setHeader(String name, String value) {
        requestHeaders.put(name, value);
    }

    public void removeHeader(String name) {
        requestHeaders.remove(name);
    }

    public void clearHeaders() {
        requestHeaders.clear();
    }

    public void setAccept(String value) {
        setHeader("Accept", value);
    }

    public void setType(String value) {
        setHeader("Content-Type", value);
    }

    public void setTypeJson() {
        setType("application/json; charset=UTF-8");
    }

    public void setTypeFormEncoded() {
        setType("application/x-www-form-urlencoded");
    }

    public void setAcceptJson() {
        setAccept("application/json");
    }

    public void setAcceptAll() {
        setAccept("*/*");
    }

    public void setUA(String value) {
        setHeader("User-Agent", value);
    }


    public String downloadString(String url) throws HttpStatusException, IOException {
        return downloadString(url, encoding);
    }

    /**
     * Here the encoding parameter hides the field, so both the success body and the error body are
     * decoded with the caller's charset.
     */
    public String downloadString(String url, String encoding) throws HttpStatusException, IOException {

        try {
            connection = (HttpURLConnection) new URL(baseUrl + url).openConnection();

            cookieManager.setCookies(connection);

            //connection creater
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-length", "0");
            prepareConnectionForRead();

            connection.connect();

            // Reading the status here sends the request if needed and makes the header fields
            // available to readHeaders.
            responseStatus = connection.getResponseCode();
            readHeaders();
            cookieManager.storeCookies(connection);

            // For example 302 and 399 pass and their body is read, while 404, 500 and any code
            // below 200 throw.
            if (responseStatus < 200 || responseStatus >= 400) {
                String errorContent;

                // Any failure reading the error body, including an absent error stream, leaves
                // errorContent null, so the status exception is still thrown.
                try {
                    errorContent = stringFromStream(connection.getErrorStream(), encoding);
                } catch (Exception e) {
                    errorContent = null;
                }

                throw new HttpStatusException(responseStatus, errorContent);
            }

            return stringFromStream(connection.getInputStream(), encoding);
        } finally {
            // Runs after success and after a thrown status error alike; a failure in disconnect is
            // only printed, so it never replaces the exception already in flight.
            if (connection != null)
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }

    /**
     * Same request steps as downloadString, but the body is returned as raw bytes; the error body
     * is still decoded with the field encoding.
     */
    public byte[] downloadData(String url) throws HttpStatusException, IOException {
        try {
            connection = (HttpURLConnection) new URL(baseUrl + url).openConnection();

            cookieManager.setCookies(connection);

            //connection creater
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-length", "0");
            prepareConnectionForRead();

            connection.connect();

            responseStatus = connection.getResponseCode();
            readHeaders();
            cookieManager.storeCookies(connection);

            if (responseStatus < 200 || responseStatus >= 400) {
                String errorContent;

                try {
                    errorContent = stringFromStream(connection.getErrorStream(), encoding);
                } catch (Exception e) {
                    errorContent = null;
                }

                throw new HttpStatusException(responseStatus, errorContent);
            }

            return byteFromStream(connection.getInputStream());
        } finally {
            if (connection != null)
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Streams the body straight into filePath instead of holding it in memory.
     */
    public void downloadFile(String url, String filePath) throws HttpStatusException, IOException {
        try {
            connection = (HttpURLConnection) new URL(baseUrl + url).openConnection();

            cookieManager.setCookies(connection);

            //connection creater
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Content-length", "0");
            prepareConnectionForRead();

            connection.connect();

            responseStatus = connection.getResponseCode();
            readHeaders();
            cookieManager.storeCookies(connection);

            if (responseStatus < 200 || responseStatus >= 400) {
                String errorContent;

                try {
                    errorContent = stringFromStream(connection.getErrorStream(), encoding);
                } catch (Exception e) {
                    errorContent = null;
                }

                throw new HttpStatusException(responseStatus, errorContent);
            }

            InputStream stream = connection.getInputStream();
            // The file is opened only after the status check passes, so an error status creates no
            // file.
            FileOutputStream fileOutput = new FileOutputStream(filePath);
            try {
                streamToStream(stream, fileOutput);
            } finally {
                // streamToStream closes only the input, so the file stream is closed here,
                // including when the copy fails.
                fileOutput.close();
            }
        } finally {
            if (connection != null)
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }


    /**
     * Sends data with POST, using the field encoding both for the request body and for decoding
     * the response.
     */
    public String uploadString(String url, String data) throws HttpStatusException, IOException {
        return uploadString(url, "POST", data, encoding);
    }

    public String uploadString(String url, String httpMethod, String data) throws HttpStatusException, IOException {
        return uploadString(url, httpMethod, data, encoding);
    }

    public String uploadString(String url, String httpMethod, String data, String encoding) throws HttpStatusException, IOException {
        try {
            connection = (HttpURLConnection) new URL(baseUrl + url).openConnection();

            cookieManager.setCookies(connection);

            //connection creater
            connection.setRequestMethod(httpMethod);
            // Enables output, which must happen before getOutputStream below is called.
            prepareConnectionForReadWrite();

            OutputStream stream = connection.getOutputStream();


            stream.write((data).getBytes(encoding));
            // The body stream is closed before the status is read, which ends the request body.
            stream.close();

            responseStatus = connection.getResponseCode();
            readHeaders();
            cookieManager.storeCookies(connection);

            if (responseStatus < 200 || responseStatus >= 400) {
                String errorContent;

                try {
                    errorContent = stringFromStream(connection.getErrorStream(), encoding);
                } catch (Exception e) {
                    errorContent = null;
                }

                throw new HttpStatusException(responseStatus, errorContent);
            }

            return stringFromStream(connection.getInputStream(), encoding);
        } finally {
            if (connection != null)
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }

    /**
     * The bytes are written as given, with no encoding step; any Content-Type must be queued with
     * setHeader beforehand.
     */
    public byte[] uploadData(String url, String httpMethod, byte[] data) throws HttpStatusException, IOException {
        try {
            connection = (HttpURLConnection) new URL(baseUrl + url).openConnection();

            cookieManager.setCookies(connection);

            //connection creater
            connection.setRequestMethod(httpMethod);
            prepareConnectionForReadWrite();

            OutputStream stream = connection.getOutputStream();
            stream.write(data);
            stream.close();

            responseStatus = connection.getResponseCode();
            readHeaders();
            cookieManager.storeCookies(connection);

            if (responseStatus < 200 || responseStatus >= 400) {
                String errorContent;

                try {
                    errorContent = stringFromStream(connection.getErrorStream(), encoding);
                } catch (Exception e) {
                    errorContent = null;
                }

                throw new HttpStatusException(responseStatus, errorContent);
            }

            return byteFromStream(connection.getInputStream());
        } finally {
            if (connection != null)
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    public byte[] uploadStream(String url, String httpMethod, InputStream sourceStream) throws HttpStatusException, IOException {
        try {
            connection = (HttpURLConnection) new URL(baseUrl + url).openConnection();

            cookieManager.setCookies(connection);

            //connection creater
            connection.setRequestMethod(httpMethod);
            prepareConnectionForReadWrite();

            // try-with-resources closes both the caller's source and the request stream, even if
            // the copy fails, before the response is read.
            try (InputStream source = sourceStream; OutputStream stream = connection.getOutputStream()) {
                streamToStream(source, stream);
            }

            responseStatus = connection.getResponseCode();
            readHeaders();
            cookieManager.storeCookies(connection);

            if (responseStatus < 200 || responseStatus >= 400) {
                String errorContent;

                try {
                    errorContent = stringFromStream(connection.getErrorStream(), encoding);
                } catch (Exception e) {
                    errorContent = null;
                }

                throw new HttpStatusException(responseStatus, errorContent);
            }

            return byteFromStream(connection.getInputStream());
        } finally {
            if (connection != null)
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    /**
     * Reads the text line by line and ends every line with CRLF, whatever the original line ending
     * was. For example "a\nb" becomes "a\r\nb\r\n", and an empty body becomes "". The stream is
     * closed once it is fully read.
     */
    static String stringFromStream(InputStream stream, String encoding) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(stream, encoding));
        String inputLine;
        StringBuilder response = new StringBuilder();

        while ((inputLine = in.readLine()) != null) {
            response.append(inputLine).append("\r\n");
        }

        in.close();

        return response.toString();
    }

    /**
     * Reads the stream in 16 KiB chunks until read returns -1, then closes it; the whole body is
     * held in memory.
     */
    static byte[] byteFromStream(InputStream stream) throws IOException {
        ByteArrayOutputStream byteBuilder = new ByteArrayOutputStream();

        int bufferSize = 1024 * 16;
        byte[] buffer = new byte[bufferSize];
        int len;

        while ((len = stream.read(buffer, 0, bufferSize)) != -1) {
            byteBuilder.write(buffer, 0, len);
        }
        byteBuilder.flush();
        stream.close();

        return byteBuilder.toByteArray();
    }

    /**
     * Copies in 16 KiB chunks, then flushes the output and closes only the input; the caller must
     * close the output.
     */
    static void streamToStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        int bufferSize = 1024 * 16;
        byte[] buffer = new byte[bufferSize];
        int len;

        while ((len = inputStream.read(buffer, 0, bufferSize)) != -1) {
            outputStream.write(buffer, 0, len);
        }

        outputStream.flush();
        inputStream.close();
    }

    private void readHeaders() {
        // HttpURLConnection lists the status line under a null key, which the HashMap below
        // accepts like any other key.
        Map<String, List<String>> headers = connection.getHeaderFields();

        responseHeaders = new HashMap<>();

        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // A header with an empty value list is stored as "", so containsKey still reports it.
            responseHeaders.put(entry.getKey(), entry.getValue().size() > 0 ? entry.getValue().get(0) : "");
        }

    }

    /**
     * Copies the queued headers onto the current connection and then empties the queue, so each
     * queued header goes out with one request only.
     */
    void setRequestHeaders() {
        for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
            connection.setRequestProperty(entry.getKey(), entry.getValue());
        }
        requestHeaders.clear();
    }

    /**
     * Must run before connect or getOutputStream, since the connection accepts these settings only
     * before the request is sent.
     */
    void prepareConnectionForRead() {
        connection.setUseCaches(false);
        setRequestHeaders();
        connection.setAllowUserInteraction(false);
        connection.setConnectTimeout(writeTimeout);
        connection.setReadTimeout(readTimeout);
    }

    void prepareConnectionForReadWrite() {
        prepareConnectionForRead();

        // Without setDoOutput(true), getOutputStream on the connection would fail, so every
        // body-sending method depends on this call.
        connection.setDoOutput(true);
        connection.setDoInput(true);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener) {
        this.onProgressChangedListener = onProgressChangedListener;
    }


}
