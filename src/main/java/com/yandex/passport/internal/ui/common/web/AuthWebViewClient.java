/*
 * Steers a WebView through a web flow. Each navigation is checked first. It is then either matched
 * against the flow's target url, sent to another app as a VIEW intent, or classified by
 * classifyUrl. Load failures and SSL failures become an ErrorKind for the WebData controller and
 * an error message on the WebViewController. The callbacks share lastUrl and hasLoadError.
 * Navigations and page starts set lastUrl, and handleLoadError puts up an error screen only for
 * that url. onPageFinished reveals the page only when no error has been flagged since the last
 * page start.
 */
package com.yandex.passport.internal.ui.common.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.yandex.passport.R;
import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.util.ItemClickListener;
import com.yandex.passport.internal.util.PassportPatterns;

import ii.Intrinsics;

import java.util.Locale;
import java.util.regex.Pattern;

import app.pelledex.CollectionUtils;

import s.EnumOrdinals;

import kotlin.NoWhenBranchMatchedException;

/**
 * <p>
 * This class handles return urls and errors from WebView.
 * </p>
 */
public final class AuthWebViewClient extends WebViewClient {

    public final Activity activity;
    /**
     * Receives page starts, return urls, navigations and errors. It also supplies webAmUrl and the
     * target-url match used for routing.
     */
    public final WebData<?> controller;
    public final WebViewController viewController;
    public final EventReporter2 eventReporter;
    public final WebUrlChecker urlChecker;
    /**
     * Url of the latest navigation or page start. handleLoadError uses it to tell a failure of the
     * current page from failures of other urls, which are only reported.
     */
    public String lastUrl;
    /**
     * Set by handleLoadError and onReceivedSslError, and cleared on each page start. While it is
     * true, onPageFinished leaves the error screen in place.
     */
    public boolean hasLoadError;

    public AuthWebViewClient(Activity activity, WebData<?> webData, WebViewController webViewController, EventReporter2 eventReporter2, WebUrlChecker webUrlChecker) {
        this.activity = activity;
        this.controller = webData;
        this.viewController = webViewController;
        this.eventReporter = eventReporter2;
        this.urlChecker = webUrlChecker;
    }

    // Returns 1 for urls loaded in the web view; 2, 3 and 4 mark urls handled outside of it.
    public final int classifyUrl(String url) {
        // Used only in the last test below: a https url whose host equals this url's host,
        // ignoring case, keeps kind 1.
        String webAmUrl = this.controller.getWebAmUrl();
        String scheme = Url.getScheme(url);
        Locale locale = Locale.US;
        String lowerScheme = com.facebook.f_2.a("US", locale, scheme, locale, "this as java.lang.String).toLowerCase(locale)");
        int kind = 1;
        boolean external = false;
        boolean openOutside;
        // First test, for http and https urls. openOutside is set, giving kind 3, when any of
        // these hold: the host matches the first host pattern; the url is a /legal/ or /support/
        // page on a portal(-team).example host; it is an /about page on the id host; or it matches
        // urlChecker.externalUrls. Other schemes skip this test. Urls with no path skip it too,
        // unless the first host pattern already matched.
        if (Intrinsics.areEqual(lowerScheme, "https") || Intrinsics.areEqual(lowerScheme, "http")) {
            String host = Url.getHost(url).toLowerCase(locale);
            Pattern youtubePattern = Pattern.compile("^(?:[a-z0-9]\\.)*youtube\\.[a-z]+$");
            if (!youtubePattern.matcher(host).find()) {
                String path = Url.getPath(url);
                if (path == null) {
                    openOutside = false;
                } else {
                    String lowerPath = path.toLowerCase(locale);
                    Pattern portalPattern = Pattern.compile("^portal(?:-team)?\\.example$");
                    if (!portalPattern.matcher(host).find()
                            || !kotlin.text.StringsKt.startsWith(lowerPath, "/legal/", false) && !kotlin.text.StringsKt.startsWith(lowerPath, "/support/", false)) {
                        Pattern idPattern = Pattern.compile("^id.portal(?:-team)?\\.example$");
                        if ((!idPattern.matcher(host).find() || !kotlin.text.StringsKt.startsWith(lowerPath, "/about", false)) && !this.urlChecker.externalUrls.matches(url)) {
                            openOutside = false;
                        } else {
                            openOutside = true;
                        }
                    } else {
                        openOutside = true;
                    }
                }
            } else {
                openOutside = true;
            }
        } else {
            openOutside = false;
        }
        if (openOutside) {
            kind = 3;
        } else {
            // Second test: an http or https url on a host matched by
            // WebUrlChecker.trustedHostRegex, with a path starting /restoration/semi_auto or
            // /restoration/twofa, gets kind 4.
            String restorationScheme = Url.getScheme(url).toLowerCase(locale);
            kotlin.text.Regex hostRegex = WebUrlChecker.trustedHostRegex;
            boolean restoration;
            if (Intrinsics.areEqual(restorationScheme, "http") || Intrinsics.areEqual(restorationScheme, "https")) {
                String host = Url.getHost(url).toLowerCase(locale);
                String path = Url.getPath(url);
                if (path != null) {
                    String lowerPath = path.toLowerCase(locale);
                    restoration = hostRegex.matches(host) && (kotlin.text.StringsKt.startsWith(lowerPath, "/restoration/semi_auto", false)
                            || kotlin.text.StringsKt.startsWith(lowerPath, "/restoration/twofa", false));
                } else {
                    restoration = false;
                }
            } else {
                restoration = false;
            }
            if (restoration) {
                kind = 4;
            } else {
                String loadScheme = Url.getScheme(url).toLowerCase(locale);
                if (!Intrinsics.areEqual(loadScheme, "https")) {
                    external = true;
                } else if (!kotlin.text.StringsKt.equals(Url.getHost(url), Url.getHost(webAmUrl), true)
                        && !kotlin.text.StringsKt.equals(Url.getHost(url), "webauth-ext.example", true)
                        && !kotlin.text.StringsKt.equals(Url.getHost(url), "passport.partner.example", true)) {
                    String lowerHost = Url.getHost(url).toLowerCase(locale);
                    external = !hostRegex.matches(lowerHost);
                }
                if (external) {
                    kind = 2;
                }
            }
        }
        return kind;
    }

    @Override
    @TargetApi(23)
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Intrinsics.f("view", view);
        Intrinsics.f("request", request);
        Intrinsics.f("error", error);

        int errorCode = error.getErrorCode();
        String string = request.getUrl().toString();
        Intrinsics.e("request.url.toString()", string);
        // Both onReceivedError overloads feed handleLoadError with the code and failing url, so
        // the newer and the older callbacks behave alike.
        handleLoadError(errorCode, string);
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        Intrinsics.f("view", webView);
        Intrinsics.f("description", str);
        Intrinsics.f("failingUrl", str2);
        handleLoadError(i, str2);
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        Intrinsics.f("view", webView);
        Intrinsics.f("url", str);
        // Visibility 8 is GONE and 0 is VISIBLE. The error and progress views are hidden, and the
        // web view is shown and focused, only when no load error has been flagged since the page
        // started.
        if (!this.hasLoadError) {
            WebViewLayout webViewLayout = this.viewController.ui;
            webViewLayout.errorContainer.setVisibility(8);
            webViewLayout.progressBar.setVisibility(8);
            webViewLayout.webView.setVisibility(0);
            webViewLayout.webView.requestFocus();
        }
        super.onPageFinished(webView, str);
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Intrinsics.f("view", webView);
        Intrinsics.f("urlString", url);
        logging.DebugLogger.INSTANCE.getClass();
        if (logging.DebugLogger.isEnabled()) {
            logging.LogLevel logLevel = logging.LogLevel.DEBUG;
            logging.DebugLogger.log$default(logging.DebugLogger.INSTANCE, logLevel, null, "shouldOverrideUrlLoading: ".concat(url), 8);
        }
        // Recorded before any early return, so a later failure of this url is treated by
        // handleLoadError as a failure of the current page.
        this.lastUrl = url;

        boolean handled = false;

        // When the track check is on, a url that does not match PassportPatterns.trackPattern
        // shows a short toast. Returning true stops the WebView from loading it.
        if (ItemClickListener.isTrackCheckEnabled()) {
            if (!((Pattern) PassportPatterns.trackPattern.getValue()).matcher(url).find()) {
                Toast.makeText(this.activity, R.string.passport_error_track_invalid, 0).show();
                return true;
            }
        }
        // Anything other than an http or https url goes to another app as a VIEW intent and is
        // never loaded here.
        if (!URLUtil.isNetworkUrl(url)) {
            CollectionUtils.startActivitySafely(this.activity, new Intent("android.intent.action.VIEW", Uri.parse(url)));
            return true;
        }

        Url.Companion companion = Url.Companion;
        // Reaching the flow's target ends navigation: the url goes to onReturnUrl and is not
        // loaded. For WebCase, the target is matched by host and path.
        if (this.controller.isSameUrl(url)) {
            this.controller.onReturnUrl(url);
            return true;
        }

        // The kind from classifyUrl is mapped through EnumOrdinals.ordinal. Ordinal 0 tells the
        // controller and lets the WebView load the url. Ordinal 1 only consumes it. Ordinals 2 and
        // 3 also open it with a VIEW intent, and a missing handler app is ignored.
        int urlKind = EnumOrdinals.ordinal(classifyUrl(url));
        if (urlKind != 0) {
            if (urlKind != 1) {
                // Any other ordinal throws NoWhenBranchMatchedException.
                if (urlKind != 2 && urlKind != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                Intent intent = new Intent("android.intent.action.VIEW", Url.toUri(url));
                try {
                    this.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                }
            }
            handled = true;
        } else {
            this.controller.onUrlNavigate(url);
        }
        return handled;
    }

    // Android >= 24
    @Override
    @TargetApi(24)
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.f("view", view);
        Intrinsics.f("request", request);
        String string = request.getUrl().toString();
        Intrinsics.e("request.url.toString()", string);
        // Newer systems call this overload. It defers to the string version so that both share one
        // set of routing rules.
        return shouldOverrideUrlLoading(view, string);
    }

    // Обработка страницы, которая выходит за пределы webView
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Intrinsics.f("view", view);
        Intrinsics.f("urlString", url);
        super.onPageStarted(view, url, favicon);

        logging.DebugLogger.INSTANCE.getClass();
        if (logging.DebugLogger.isEnabled()) {
            logging.LogLevel logLevel = logging.LogLevel.DEBUG;
            logging.DebugLogger.log$default(logging.DebugLogger.INSTANCE, logLevel, null, "Page started: ".concat(url), 8);
        }
        this.lastUrl = url;
        Url.Companion companion = Url.Companion;
        this.controller.onPageStarted(url);
        // Cleared after the controller hears of the start, so each page begins with no error
        // flagged. Errors later reported for this url set it again.
        this.hasLoadError = false;
        // A page whose url is not kind 1 is stopped as soon as it starts, even when the load was
        // not intercepted in shouldOverrideUrlLoading.
        if (classifyUrl(url) != 1) {
            view.stopLoading();
        }
    }

    public final void handleLoadError(int errorCode, String url) {
        // A failure on any url other than lastUrl is only reported. The screen, the controller and
        // hasLoadError stay as they are.
        if (!Intrinsics.areEqual(url, this.lastUrl)) {
            this.eventReporter.reportLoadError(errorCode, url);
            return;
        }

        // Codes -6, -2, -7 and -8 are WebViewClient.ERROR_CONNECT, ERROR_HOST_LOOKUP, ERROR_IO and
        // ERROR_TIMEOUT, and they take the network path. For example, a host lookup failure (-2)
        // shows the network message. Any other code shows the unknown-error message and is
        // reported with its code and url in a Throwable.
        if (-6 == errorCode || -2 == errorCode || -7 == errorCode || -8 == errorCode) {
            this.controller.onError(WebData.ErrorKind.NETWORK);
            this.viewController.showError(R.string.passport_error_network);
            this.eventReporter.reportNetworkError(errorCode, url);
        } else {
            WebData<?> webData = this.controller;
            WebData.ErrorKind errorKind = WebData.ErrorKind.UNKNOWN;
            webData.onError(errorKind);
            this.viewController.showError(R.string.passport_reg_error_unknown);
            EventReporter2 eventReporter2 = this.eventReporter;
            eventReporter2.reportUnknownError(new Throwable("errorCode=" + errorCode + " url=" + url));
        }
        // Set after either branch, so onPageFinished keeps the error screen visible.
        this.hasLoadError = true;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        Intrinsics.f("view", view);
        Intrinsics.f("handler", handler);
        Intrinsics.f("error", error);
        // Cancelling the handler stops the load over the failing connection. The flow then gets
        // ErrorKind.SSL, and the screen shows the SSL message.
        handler.cancel();
        logging.DebugLogger.INSTANCE.getClass();
        if (logging.DebugLogger.isEnabled()) {
            logging.LogLevel logLevel = logging.LogLevel.DEBUG;
            logging.DebugLogger.log$default(logging.DebugLogger.INSTANCE, logLevel, null, "onReceivedSslError: error=" + error, 8);
        }
        this.controller.onError(WebData.ErrorKind.SSL);
        this.viewController.showError(R.string.passport_login_ssl_error);
        this.hasLoadError = true;
    }
}
