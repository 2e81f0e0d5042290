/*
 * WebViewClient for WebViewActivity that offers every navigation to the web case. A URL the case
 * claims is handled by the case and not loaded. One flag, errorShown, keeps page start and finish
 * from replacing an error screen with progress or content. Main-frame load errors and all SSL
 * errors set that flag and show a message. WebViewActivity.retry clears it.
 */
package com.yandex.passport.internal.ui.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.webview.webcases.WebCase;

/**
 * Hands the navigations the web case takes over to it and shows load errors of the main page.
 */
public final class AuthWebViewClient extends WebViewClient {
    public final WebViewActivity activity;
    public final WebCase webCase;
    public final WebViewController viewController;
    /**
     * Set by any shown error and cleared only by WebViewActivity.retry. While it is set,
     * onPageStarted and onPageFinished leave the error screen in place.
     */
    public boolean errorShown;

    public AuthWebViewClient(WebViewActivity activity, WebCase webCase, WebViewController viewController) {
        this.activity = activity;
        this.webCase = webCase;
        this.viewController = viewController;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        // Returning true stops the WebView from loading a URL that the web case has taken over.
        if (webCase.shouldOverrideUrl(activity, uri)) {
            webCase.handleUrl(activity, uri);
            return true;
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (!errorShown) {
            viewController.showProgress();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!errorShown) {
            viewController.showContent();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Errors of subresources are ignored; only a failed main page replaces the content with
        // the error screen.
        if (request.isForMainFrame()) {
            showError(error.getErrorCode());
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The load is always cancelled, never continued, and the generic message is shown.
        handler.cancel();
        errorShown = true;
        viewController.showError(R.string.passport_error_unknown);
    }

    private void showError(int errorCode) {
        errorShown = true;
        // Host lookup, connect and timeout failures count as network errors. For example,
        // ERROR_TIMEOUT shows passport_error_network, while ERROR_FILE_NOT_FOUND shows
        // passport_error_unknown.
        boolean network = errorCode == ERROR_HOST_LOOKUP || errorCode == ERROR_CONNECT || errorCode == ERROR_TIMEOUT;
        viewController.showError(network ? R.string.passport_error_network : R.string.passport_error_unknown);
    }
}
