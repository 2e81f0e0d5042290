/*
 * Asynchronous step that takes a request and yields a request through a Promise.
 */
package app.async;

public interface RequestInterceptor {
    Promise<Request> intercept(Request request);
}
