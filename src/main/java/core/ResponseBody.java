/*
 * Holds text that has already been read, so string() returns the same value however often it is
 * called. An OkHttp body, by contrast, can be read only once.
 */
package core;

/**
 * A response body, already read as text.
 */
public final class ResponseBody {
    public final String text;

    public ResponseBody(String text) {
        this.text = text;
    }

    public final String string() {
        return this.text;
    }
}
