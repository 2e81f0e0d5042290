/*
 * Holds the status code and an optional body. isSuccessful checks only the 200–299 range: 204
 * counts as success, while 304 and 404 do not.
 */
package core;

/**
 * Status code and body of one HTTP exchange; the body is null when the server sent none.
 */
public final class HttpResponse {
    public final int code;
    public final ResponseBody body;

    public HttpResponse(int code, ResponseBody body) {
        this.code = code;
        this.body = body;
    }

    public final int code() {
        return this.code;
    }

    public final ResponseBody body() {
        return this.body;
    }

    public final boolean isSuccessful() {
        return this.code >= 200 && this.code < 300;
    }
}
