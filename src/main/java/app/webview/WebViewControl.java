/*
 * Adds URL opening, reset and error display to URL handling.
 */
package app.webview;

public interface WebViewControl extends UrlHandler {
    boolean hasError();

    void openUrl(String url);

    void reset();

    void showError();
}
