/*
 * Receives sanitized page urls, HTTP status codes and console error text from a web container.
 */
package widgets;

public interface WebViewEvents {
    void onConsoleError(String str);
    void onHttpError(int i, String str);
    void onPageFinished(String str);
    void onPageStarted(String str);
}
