/*
 * Bundle of views and settings shared by every PageState. At construction it builds its
 * ErrorController over the root view and its MainUrl from settings.url, and setProgressVisible
 * maps a single flag onto whichever progress view the screen uses.
 */
package pagestate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.core.AppCredentials;
import app.splash.ProgressState;

import closing.ClosePlatformListener;

/**
 * The views and settings the page state machine works on: the web view, the progress indicator,
 * the error screen over the root view, and the main page's address.
 */
public final class WebViewState {
    public final Context context;
    public final WebView webView;
    public final ProgressState progressState;
    public final ViewGroup rootView;
    /** The screen's web view stack and content view, kept for the page's owner. */
    public final Object navigator;
    public final AppCredentials settings;
    public final Object contentView;
    public final ClosePlatformListener closePlatformListener;
    public final ErrorController errorController;
    public final MainUrl mainUrl;

    public WebViewState(Context context, WebView webView, ProgressState progressState, ViewGroup rootView, Object navigator,
                        AppCredentials settings, Object contentView, ClosePlatformListener closePlatformListener) {
        this.context = context;
        this.webView = webView;
        this.progressState = progressState;
        this.rootView = rootView;
        this.navigator = navigator;
        this.settings = settings;
        this.contentView = contentView;
        this.closePlatformListener = closePlatformListener;
        // The error controller is created over rootView, so the error screen becomes a child of
        // the root view, not of the web view.
        this.errorController = new ErrorController(rootView);
        // The url is copied into a mutable holder once, so later changes to settings.url do not
        // reach it. Writing to mainUrl.value, though, changes what start and a Main retry load.
        this.mainUrl = new MainUrl(settings.url);
    }

    /** Shows or hides whichever progress views the screen has. */
    public final void setProgressVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        // Only the two known progress kinds are handled, so any other ProgressState, or null,
        // falls through both checks and nothing changes.
        if (progressState instanceof ProgressState.AnimatedProgress) {
            ((ProgressState.AnimatedProgress) progressState).animationView.setVisibility(visibility);
        } else if (progressState instanceof ProgressState.SpinnerProgress) {
            ((ProgressState.SpinnerProgress) progressState).spinnerView.setVisibility(visibility);
        }
    }

    /** The address of the web front's main page. */
    public static final class MainUrl {
        /**
         * Public and mutable, and shared by reference with every state, so a single write changes
         * the url that both Idle.start and Failed.retry use for the main page.
         */
        public String value;

        public MainUrl(String value) {
            this.value = value;
        }
    }
}
