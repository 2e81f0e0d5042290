package widgets;

import android.content.Context;

import payment.webview.WebViewFragment.WebViewReadyCallback;

/**
 * Shows an error dialog with a callback that fires when the web view is ready.
 */
public interface ErrorDialogCallback {
    void showError(Context context, WebViewReadyCallback webViewReadyCallback);
}
