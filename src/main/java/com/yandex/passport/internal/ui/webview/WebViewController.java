/*
 * Switches three views for WebViewActivity: the page container, the progress view and an error
 * layout with a message. showContent and showError each hide the other views. showProgress changes
 * only the progress view and leaves the content or error layout as they are. When fullscreen is
 * true, showProgress keeps the progress view hidden.
 */
package com.yandex.passport.internal.ui.webview;

import android.view.View;
import android.widget.TextView;

import com.yandex.passport.R;

/**
 * Switches WebViewActivity between the page, its loading progress and the error screen.
 */
public final class WebViewController {
    public final ErrorLayout errorLayout;
    public final View container;
    public final View progressView;
    public final View backButton;
    public final boolean fullscreen;

    public WebViewController(View container, View progressView, View errorView, View backButton, boolean fullscreen) {
        this.container = container;
        this.progressView = progressView;
        this.errorLayout = new ErrorLayout(errorView);
        this.backButton = backButton;
        this.fullscreen = fullscreen;
    }

    public final void showProgress() {
        // With fullscreen false, as WebViewActivity builds it, the progress becomes VISIBLE; with
        // true it stays GONE.
        progressView.setVisibility(fullscreen ? View.GONE : View.VISIBLE);
    }

    public final void showContent() {
        progressView.setVisibility(View.GONE);
        errorLayout.hide();
        container.setVisibility(View.VISIBLE);
    }

    public final void showError(int messageRes) {
        progressView.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        errorLayout.show(messageRes);
    }

    public static final class ErrorLayout {
        public final View view;

        public ErrorLayout(View view) {
            this.view = view;
        }

        /**
         * The message is set on text_error_message inside the error view before the layout becomes
         * visible.
         */
        public final void show(int messageRes) {
            ((TextView) view.findViewById(R.id.text_error_message)).setText(messageRes);
            view.setVisibility(View.VISIBLE);
        }

        public final void hide() {
            view.setVisibility(View.GONE);
        }
    }
}
