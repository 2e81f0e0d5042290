/*
 * Wires the JavaScript-facing objects for one screen from an ActivityScope and a
 * PermissionsHandler. Each bridge object sits behind a kotlin.Lazy whose factory, a local class,
 * reads the component's activityScope when it runs; the only bridge object the constructor builds
 * directly is JsAppLifecycle. JsNativeApi is the aggregate: its factory reads the values of the
 * six other bridge lazies (all except jsWebApi), plus loginDelegate, appLifecycle and many scope
 * fields, so requesting jsNativeApi builds those six as well. jsWebApi stands apart and wraps only
 * the web view.
 */
package app.di;

import android.app.Activity;
import android.webkit.WebView;

import app.api.ActivityPaymentStarter;
import app.api.CheckoutApi;
import app.api.MetricaReporter;
import app.api.ScreenTracker;
import app.api.SessionStore;
import app.api.TokenProvider;
import app.bridge.models.StatusSource;
import app.core.AppCredentials;
import app.core.PassportDelegate;
import app.jsbridge.JsAppLifecycle;
import app.jsbridge.WindowNavigator;

import closing.ClosePlatformListener;

import com.yandex.go.platform.analytics.PlatformAnalytics;
import com.yandex.go.platform.js_api.JsNativeApi;
import com.yandex.go.platform.js_api.JsPaymentsBridge;

import connector.ServiceConnector;

import jsapi.JsAccountHandler;
import jsapi.JsActivityHandler;
import jsapi.JsServiceBridge;

import jsresult.ActivityResultJsApi;

import kotlinx.coroutines.CoroutineScope;

import permissions.PermissionsHandler;

import services.ServiceClient;

import starter.ActivityStarterAdapter;

import webanalytics.WebViewAnalytics;

import webapi.WebViewJsApi;

public final class JsBridgeComponent {
    /**
     * Assigned before any factory below is created. Each factory reads activityScope through
     * JsBridgeComponent.this when invoked, rather than taking a copy of it.
     */
    public final ActivityScope activityScope;
    /**
     * Holds the JsAccountHandler. Its factory is the only one that uses the constructor's
     * permissionsHandler, which it captures from the enclosing constructor.
     */
    public final kotlin.Lazy authController;
    public final JsAppLifecycle appLifecycle;
    /**
     * loginDelegate and appLifecycle are plain fields, not lazies, set directly in the
     * constructor.
     */
    public final PassportDelegate loginDelegate;
    /**
     * Holds the JsPaymentsBridge, built from the scope's paymentsDelegate and analytics.
     */
    public final kotlin.Lazy jsBridge;
    /**
     * Holds a WindowNavigator over the activity and the scope's navigatorProvider.
     */
    public final kotlin.Lazy deviceBridge;
    public final kotlin.Lazy jsNativeApi;
    public final kotlin.Lazy jsWebApi;
    /**
     * Holds a JsActivityHandler over the activity and the metrica reporter.
     */
    public final kotlin.Lazy paymentsBridge;
    /**
     * Holds a JsServiceBridge that wraps a ServiceClient over a ServiceConnector.
     */
    public final kotlin.Lazy webApiBridge;
    /**
     * Holds the ActivityResultJsApi; it is the first lazy value JsNativeApiFactory reads.
     */
    public final kotlin.Lazy webViewApi;

    public JsBridgeComponent(PermissionsHandler permissionsHandler, ActivityScope activityScope) {
        ii.l_2.f("permissionsHandler", permissionsHandler);
        this.activityScope = activityScope;
        final class AuthControllerFactory extends ii.m_2 implements kotlin.jvm.functions.Function0 {
            public AuthControllerFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                ActivityScope activityScope = JsBridgeComponent.this.activityScope;
                return new JsAccountHandler(permissionsHandler, activityScope.accountDelegate, activityScope.metrica);
            }
        }
        this.authController = gj.f_2.d(new AuthControllerFactory());
        final class JsBridgeFactory extends ii.m_2 implements kotlin.jvm.functions.Function0 {
            public JsBridgeFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                ActivityScope activityScope = JsBridgeComponent.this.activityScope;
                return new JsPaymentsBridge(activityScope.paymentsDelegate, activityScope.analytics);
            }
        }
        this.jsBridge = gj.f_2.d(new JsBridgeFactory());
        final class WebApiBridgeFactory extends ii.m_2 implements kotlin.jvm.functions.Function0 {
            public WebApiBridgeFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // The connector is built from the scope's context, not from the activity.
                return new JsServiceBridge(new ServiceClient(new ServiceConnector(JsBridgeComponent.this.activityScope.context)));
            }
        }
        this.webApiBridge = gj.f_2.d(new WebApiBridgeFactory());
        this.loginDelegate = activityScope.passportDelegate;
        // JsAppLifecycle wraps the scope's webPageLoadingListener, which ActivityComponentFactory
        // fills from the screen's primaryButtonState.
        this.appLifecycle = new JsAppLifecycle(activityScope.webPageLoadingListener);
        final class PaymentsBridgeFactory extends ii.m_2 implements kotlin.jvm.functions.Function0 {
            public PaymentsBridgeFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                ActivityScope activityScope = JsBridgeComponent.this.activityScope;
                return new JsActivityHandler(activityScope.activity, activityScope.metrica);
            }
        }
        this.paymentsBridge = gj.f_2.d(new PaymentsBridgeFactory());
        final class DeviceBridgeFactory extends ii.m_2 implements kotlin.jvm.functions.Function0 {
            public DeviceBridgeFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                ActivityScope activityScope = JsBridgeComponent.this.activityScope;
                return new WindowNavigator(activityScope.activity, activityScope.navigatorProvider);
            }
        }
        this.deviceBridge = gj.f_2.d(new DeviceBridgeFactory());
        final class WebViewApiFactory extends ii.m_2 implements kotlin.jvm.functions.Function0 {
            public WebViewApiFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                JsBridgeComponent component = JsBridgeComponent.this;
                // activityStarter is wrapped in an ActivityStarterAdapter, while
                // activityResultDispatcher is passed unchanged; when built by
                // ActivityComponentFactory, both are the same controller.
                return new ActivityResultJsApi(new ActivityStarterAdapter(component.activityScope.activityStarter), component.activityScope.activityResultDispatcher, component.activityScope.context);
            }
        }
        this.webViewApi = gj.f_2.d(new WebViewApiFactory());
        final class JsNativeApiFactory extends ii.m_2 implements kotlin.jvm.functions.Function0 {
            public JsNativeApiFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                JsBridgeComponent component = JsBridgeComponent.this;
                CoroutineScope coroutineScope = component.activityScope.scope;
                // Reading these lazy values here means any bridge not yet built is created as part
                // of building JsNativeApi.
                ActivityResultJsApi webViewApi = (ActivityResultJsApi) component.webViewApi.getValue();
                JsAccountHandler authController = (JsAccountHandler) component.authController.getValue();
                CheckoutApi checkoutApi = component.activityScope.accountDelegate;
                JsPaymentsBridge jsBridge = (JsPaymentsBridge) component.jsBridge.getValue();
                JsServiceBridge webApiBridge = (JsServiceBridge) component.webApiBridge.getValue();
                JsActivityHandler paymentsBridge = (JsActivityHandler) component.paymentsBridge.getValue();
                WindowNavigator deviceBridge = (WindowNavigator) component.deviceBridge.getValue();
                JsAppLifecycle appLifecycle = component.appLifecycle;
                ActivityScope activityScope = component.activityScope;
                WebView webView = activityScope.webView;
                TokenProvider tokenProvider = activityScope.deviceInfoDelegate;
                PlatformAnalytics analytics = activityScope.analytics;
                PassportDelegate loginDelegate = component.loginDelegate;
                AppCredentials appCredentials = activityScope.appCredentials;
                SessionStore sessionStore = activityScope.pushDelegate;
                MetricaReporter metricaReporter = activityScope.metrica;
                ActivityPaymentStarter activityPaymentStarter = activityScope.inAppReviewDelegate;
                StatusSource statusSource = activityScope.platformFeatures;
                ClosePlatformListener closePlatformListener = activityScope.closePlatformListener;
                ScreenTracker screenTracker = activityScope.campaignIdDelegate;
                WebViewAnalytics webViewAnalytics = activityScope.webViewAnalytics;
                Activity activity = activityScope.activity;
                Activity activity2 = activity;
                // The argument order differs from the order of the locals: deviceBridge comes
                // before paymentsBridge, and appLifecycle follows them.
                return new JsNativeApi(activity2, coroutineScope, webViewApi, authController, checkoutApi, jsBridge, webApiBridge, deviceBridge, paymentsBridge, appLifecycle, webView, tokenProvider, analytics, loginDelegate, appCredentials, sessionStore, metricaReporter, activityPaymentStarter, statusSource, closePlatformListener, screenTracker, webViewAnalytics);
            }
        }
        this.jsNativeApi = gj.f_2.d(new JsNativeApiFactory());
        final class JsWebApiFactory extends ii.m_2 implements kotlin.jvm.functions.Function0 {
            public JsWebApiFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Depends only on the web view, so requesting jsWebApi builds none of the other
                // bridges.
                return new WebViewJsApi(JsBridgeComponent.this.activityScope.webView);
            }
        }
        this.jsWebApi = gj.f_2.d(new JsWebApiFactory());
    }
}
