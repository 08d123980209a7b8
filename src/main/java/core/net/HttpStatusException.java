package core.net;

/**
 * A reply whose status is below 200 or 400 and above, with the body the server sent along.
 */
public class HttpStatusException extends Exception {
    public int status;
    public String content;

    public HttpStatusException(int status, String content) {
        super("HTTP " + status);
        this.status = status;
        this.content = content;
    }
}
