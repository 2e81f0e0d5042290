/*
 * Contract a host implements to expose its WebView, reload it, set a click listener, and switch
 * between a progress display and the web view.
 */
package com.yandex.passport.sloth.ui.webview;

import android.view.View;
import android.webkit.WebView;

public interface WebViewCallbacks {
    WebView getWebView();

    void reload();

    void setOnClickListener(View.OnClickListener onClickListener);

    void showProgress(View.OnClickListener onClickListener);

    void showWebView();
}
