/*
 * Describes one call through getters only; the three EventParamsBuilder getters keep header, body
 * and URL extras apart.
 */
package app.async;

/**
 * An HTTP request of the toolkit: method code, path, body params, URL and header extras.
 */
public interface Request {
    int getMethod();

    String getTargetPath();

    EncodingType encoding();

    EventParamsBuilder getHeadersExtra();

    EventParamsBuilder getParams();

    EventParamsBuilder getUrlExtra();
}
