/*
 * A FrameLayout that owns one WebView and exposes it through WebContainerView: loading pages,
 * adding a JavaScript bridge, reaching its settings through WebSettingsWrapper, and destroying it.
 * setWebViewClient wires page start, page finish, main-frame HTTP errors and console errors to a
 * WebViewEvents, passing urls through UrlSanitizer first. It routes SSL errors to an
 * ExternalWebViewSslErrorHandler built lazily from the application context. That handler's verdict
 * decides whether the WebView request proceeds or is cancelled.
 */
package widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util2.CompatUtils;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import payment.webview.JsWebViewFragment;
import kotlin.jvm.internal.Lambda;
import runtime.Intrinsics;
import ssl.ExternalWebViewSslErrorHandler;
import sslconfig.SslHandlerConfig;
import urls.UrlSanitizer;

public final class WebContainer extends WebContainerView {
    public boolean debugEnabled;
    public final WebView webView;
    /**
     * Lazy holder for the SSL error handler, built by SslHandlerFactory on first access rather
     * than when the view is created.
     */
    public final Lazy sslHandler;
    /**
     * Unwraps the lazy value; the first call builds the handler.
     */
    private final ExternalWebViewSslErrorHandler getExternalWebViewSslErrorHandler() {
        return (ExternalWebViewSslErrorHandler) this.sslHandler.getValue();
    }

    public WebContainer(Context context) {
        super(context);
        this.sslHandler = CompatUtils.synchronizedLazy(new SslHandlerFactory(context));
        WebView webView = new WebView(context);
        this.webView = webView;
        // addView without params gives FrameLayout's default match-parent size, so the WebView
        // fills the container.
        addView(webView);
    }

    @Override
    @SuppressLint({"JavascriptInterface"})
    public final void addJsBridge(JsWebViewFragment.JsInterface jsInterface) {
        // The bridge object is exposed to page scripts under a fixed global name, and its methods
        // marked for JavaScript become callable from the page.
        this.webView.addJavascriptInterface(jsInterface, "Yandex");
    }

    @Override
    public final void destroyWebView() {
        // After destroy the WebView must not be used, so loadPage or getSettings after this call
        // are not valid.
        this.webView.destroy();
    }

    @Override
    public final void loadPage(String str) {
        this.webView.loadUrl(str);
    }

    @Override
    public WebSettingsAccess getSettings() {
        // Each call wraps the live settings in a new WebSettingsWrapper, so changes made through
        // it apply to the WebView directly.
        WebSettings settings2 = this.webView.getSettings();
        Intrinsics.checkNotNullExpressionValue("webView.settings", settings2);
        return new WebSettingsWrapper(settings2);
    }

    /**
     * Asks the external handler whether to accept the certificate error. Its callback maps proceed
     * to handler.proceed and reject to handler.cancel, which decides whether the page request
     * continues.
     */
    public final void handleSslError(SslErrorHandler sslErrorHandler, SslError sslError) {
        Intrinsics.checkNotNullParameter("handler", sslErrorHandler);
        Intrinsics.checkNotNullParameter("error", sslError);
        getExternalWebViewSslErrorHandler().handle(sslError, new ExternalWebViewSslErrorHandler.Callback() {
            @Override
            public final void onProceed() {
                sslErrorHandler.proceed();
            }
            @Override
            public final void onReject() {
                sslErrorHandler.cancel();
            }
        });
    }

    @Override
    public void setDebug(boolean z) {
        this.debugEnabled = z;
    }

    @Override
    public void setWebViewClient(WebViewEvents webViewEvents) {
        Intrinsics.checkNotNullParameter("client", webViewEvents);
        WebView webView = this.webView;
        // Replaces any client set before, so calling this again rebinds every event to the new
        // WebViewEvents.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public final void onPageFinished(WebView webView, String str) {
                // Urls are passed through UrlSanitizer.clean before reaching the events, both on
                // page start and on page finish.
                String cleanLogUrlOld = UrlSanitizer.clean(str);
                webViewEvents.onPageFinished(cleanLogUrlOld);
            }
            @Override
            public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                String cleanLogUrlOld = UrlSanitizer.clean(str);
                webViewEvents.onPageStarted(cleanLogUrlOld);
            }
            @Override
            @TargetApi(23)
            public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                // Only main-frame responses are reported. Failed subresources are ignored, as are
                // calls that lack the request or the response.
                if (webResourceRequest != null && webResourceRequest.isForMainFrame() && webResourceResponse != null) {
                    int i = UrlSanitizer.mode;
                    String cleanLogUrl = UrlSanitizer.clean(webResourceRequest.getUrl().toString());
                    int statusCode = webResourceResponse.getStatusCode();
                    webViewEvents.onHttpError(statusCode, cleanLogUrl);
                }
            }
            @Override
            public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                Intrinsics.checkNotNullParameter("handler", sslErrorHandler);
                Intrinsics.checkNotNullParameter("error", sslError);
                WebContainer.this.handleSslError(sslErrorHandler, sslError);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // compareTo follows the enum's declaration order, so ERROR and any level declared
                // after it are forwarded, and the rest are dropped.
                if (consoleMessage != null && consoleMessage.messageLevel().compareTo(ConsoleMessage.MessageLevel.ERROR) >= 0) {
                    String message = consoleMessage.message();
                    Intrinsics.checkNotNullExpressionValue("consoleMessage.message()", message);
                    webViewEvents.onConsoleError(message);
                }
                // Returning false leaves the message to the WebView's default console handling as
                // well.
                return false;
            }
        });
    }

    // Builds the SSL error handler from the application context on first use.
    public static final class SslHandlerFactory extends Lambda implements Function0 {
        /**
         * Context kept only to reach its application context when the handler is built.
         */
        public final Context context;

        public SslHandlerFactory(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            Context context = this.context;
            // Both the handler and its config receive the application context rather than the
            // context the view was created with.
            return ExternalWebViewSslErrorHandler.create(context.getApplicationContext(),
                    new SslHandlerConfig(context.getApplicationContext()),
                    new com.yandex.passport.internal.methods.requester.e_2());
        }
    }
}
