/*
 * Immutable bundle of what a web view screen needs: credentials, the tel link handler, a
 * navigator, a page loading listener, an event reporter and analytics, each stored as given.
 */
package app.webview;

import app.core.AppCredentials;
import ii.Intrinsics;
import loading.DefaultWebPageLoadingListener;
import loading.WebPageLoadingListener;
import analytics.EventReporter;

public final class WebViewConfig {
    public final AppCredentials appCredentials;
    public final EventReporter eventReporter;
    public final com.yandex.go.platform.analytics.PlatformAnalytics analytics;
    public final WebViewNavigator navigator;
    /**
     * Declared as the WebPageLoadingListener interface, although the constructor only accepts the
     * DefaultWebPageLoadingListener implementation.
     */
    public final WebPageLoadingListener pageLoadingListener;
    public final TelUrlHandler telUrlHandler;
    public WebViewConfig(
            AppCredentials appCredentials,
            TelUrlHandler telUrlHandler,
            WebViewNavigator navigator,
            DefaultWebPageLoadingListener pageLoadingListener,
            EventReporter eventReporter,
            com.yandex.go.platform.analytics.PlatformAnalytics analytics
    ) {
        // Only the credentials, loading listener and analytics arguments go through these checks;
        // the other three are stored without them.
        Intrinsics.f("appCredentials", appCredentials);
        Intrinsics.f("webPageLoadingListener", pageLoadingListener);
        Intrinsics.f("analytics", analytics);
        this.appCredentials = appCredentials;
        this.telUrlHandler = telUrlHandler;
        this.navigator = navigator;
        this.pageLoadingListener = pageLoadingListener;
        this.eventReporter = eventReporter;
        this.analytics = analytics;
    }
}
