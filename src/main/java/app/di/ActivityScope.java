/*
 * Holds, as public final fields, the per-activity dependencies the JS bridge objects use: the
 * activity and its context, the web view, activity-result objects, a lifecycle coroutine scope,
 * reporting objects, account, payment and session objects, and a source for the navigator. The
 * constructor passes most arguments, each with its field name, to ii.l_2.f, then assigns every
 * field; nothing is built here. JsBridgeComponent reads these fields when its lazy factories run,
 * so the instances stored here are the ones the bridge uses.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.api.ActivityPaymentStarter;
import app.api.CheckoutApi;
import app.api.MetricaReporter;
import app.api.PaymentApi;
import app.api.ScreenTracker;
import app.api.SessionStore;
import app.api.TokenProvider;
import app.bridge.models.StatusSource;
import app.core.AppCredentials;
import app.core.PassportDelegate;
import app.webview.WebViewControl;

import closing.ClosePlatformListener;

import com.yandex.go.platform.analytics.PlatformAnalytics;

import kotlinx.coroutines.CoroutineScope;

import loading.DefaultWebPageLoadingListener;
import loading.WebPageLoadingListener;

import platform.activity.result.ActivityLauncher;
import platform.activity.result.ActivityResultAwaiter;
import platform.activity.result.ActivityResultController;

import webanalytics.WebViewAnalytics;

public final class ActivityScope {
    public final Activity activity;
    /**
     * activityResultDispatcher and activityStarter have separate interface types, but
     * ActivityComponentFactory passes the same ActivityResultController for both.
     */
    public final ActivityResultAwaiter activityResultDispatcher;
    public final ActivityLauncher activityStarter;
    public final AppCredentials appCredentials;
    /**
     * passportDelegate, scope, navigatorProvider and webViewAnalytics are the only fields whose
     * constructor arguments are not passed to ii.l_2.f.
     */
    public final PassportDelegate passportDelegate;
    public final CheckoutApi accountDelegate;
    public final PlatformAnalytics analytics;
    public final ClosePlatformListener closePlatformListener;
    public final WebViewAnalytics webViewAnalytics;
    public final StatusSource platformFeatures;
    public final ActivityPaymentStarter inAppReviewDelegate;
    public final ScreenTracker campaignIdDelegate;
    public final MetricaReporter metrica;
    public final Context context;
    public final CoroutineScope scope;
    public final WebPageLoadingListener webPageLoadingListener;
    public final WebView webView;
    public final TokenProvider deviceInfoDelegate;
    public final SessionStore pushDelegate;
    public final PaymentApi paymentsDelegate;
    /**
     * Supplies the WebViewControl on demand. With ViewStackProvider, each invoke reads the
     * screen's pageLoader.controller, so a later replacement of that controller is seen.
     */
    public final kotlin.jvm.functions.Function0<WebViewControl> navigatorProvider;

    /**
     * Order matters because neighbouring parameters share a type: the fourth argument becomes
     * activityStarter and the fifth becomes activityResultDispatcher, and the caller passes the
     * same object for both.
     */
    public ActivityScope(ComponentActivity componentActivity, Context context, WebView webView, ActivityResultController activityResultController, ActivityResultController activityResultController2, LifecycleCoroutineScopeImpl scope, MetricaReporter metricaReporter, PlatformAnalytics analytics, PassportDelegate passportDelegate, CheckoutApi checkoutApi, AppCredentials appCredentials, TokenProvider tokenProvider, PaymentApi paymentApi, SessionStore sessionStore, ActivityPaymentStarter activityPaymentStarter, ViewStackProvider viewStackProvider, StatusSource statusSource, ClosePlatformListener closePlatformListener, ScreenTracker screenTracker, WebViewAnalytics webViewAnalytics, DefaultWebPageLoadingListener webPageLoadingListener) {
        ii.l_2.f("activity", componentActivity);
        ii.l_2.f("context", context);
        ii.l_2.f("webView", webView);
        ii.l_2.f("activityStarter", activityResultController);
        ii.l_2.f("activityResultDispatcher", activityResultController2);
        ii.l_2.f("metrica", metricaReporter);
        ii.l_2.f("analytics", analytics);
        ii.l_2.f("accountDelegate", checkoutApi);
        ii.l_2.f("appCredentials", appCredentials);
        ii.l_2.f("deviceInfoDelegate", tokenProvider);
        ii.l_2.f("paymentsDelegate", paymentApi);
        ii.l_2.f("pushDelegate", sessionStore);
        ii.l_2.f("inAppReviewDelegate", activityPaymentStarter);
        ii.l_2.f("platformFeatures", statusSource);
        ii.l_2.f("closePlatformListener", closePlatformListener);
        ii.l_2.f("campaignIdDelegate", screenTracker);
        ii.l_2.f("webPageLoadingListener", webPageLoadingListener);
        this.activity = componentActivity;
        this.context = context;
        this.webView = webView;
        this.activityStarter = activityResultController;
        this.activityResultDispatcher = activityResultController2;
        // The argument is a LifecycleCoroutineScopeImpl, but the field exposes it only as a
        // CoroutineScope.
        this.scope = scope;
        this.metrica = metricaReporter;
        this.analytics = analytics;
        this.passportDelegate = passportDelegate;
        this.accountDelegate = checkoutApi;
        this.appCredentials = appCredentials;
        this.deviceInfoDelegate = tokenProvider;
        this.paymentsDelegate = paymentApi;
        this.pushDelegate = sessionStore;
        this.inAppReviewDelegate = activityPaymentStarter;
        this.navigatorProvider = viewStackProvider;
        this.platformFeatures = statusSource;
        this.closePlatformListener = closePlatformListener;
        this.campaignIdDelegate = screenTracker;
        this.webViewAnalytics = webViewAnalytics;
        this.webPageLoadingListener = webPageLoadingListener;
    }
}
