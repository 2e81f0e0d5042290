/*
 * Builds everything a web-content screen needs around a view container supplied by the caller. The
 * constructor stores the views and the activity-scoped component, then pulls app-wide services
 * from AppHolder.services(). It wires a WebViewConfig and a ChromeClient into a WebViewContainer,
 * whose controller and WebView become the navigator and webView fields. It then creates a
 * JsPermissionsHandler, a DeeplinkHandler, and two Lazy values that are built only when first
 * read. Each coroutine-using part gets the scope of the activity component's lifecycle owner.
 */
package app.di;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;

import app.api.CheckoutApi;
import app.api.MetricaReporter;
import app.api.ScreenTracker;
import app.splash.ProgressState;
import app.webview.AccountSlabViewModel;
import app.webview.WebViewNavigator;
import app.webview.TelUrlHandler;
import app.webview.ChromeClient;
import app.webview.WebViewConfig;
import app.webview.WebViewContainer;

import cd.ClientConfig;

import com.yandex.go.platform.di.InternalActivityComponent;

import app.AppHolder;

import deeplink.DeeplinkAnalytics;
import deeplink.DeeplinkHandler;
import deeplink.DeeplinkStorage;

import platform.activity.result.ActivityResultController;

import kotlin.LazyKt;

import ii.Intrinsics;

import jd.ContentView;

import app.jsbridge.JsPermissionsHandler;

import kotlinx.coroutines.CoroutineScope;

import analytics.EventReporter;

import loading.DefaultWebPageLoadingListener;

import app.core.AppCredentials;

import app.upload.FileChooserController;

import kotlin.Lazy;

import v1.CacheHolder;

/**
 * Every collaborator is created once in the constructor and exposed as a public final field, so
 * other classes reach the web view, loader and handlers through this object.
 */
public final class WebContentScreen {

    public final Context context;
    public final AppCredentials settings;
    public final InternalActivityComponent activityComponent;
    public final AppComponent appDependencies;
    public final ContentView contentView;
    public final WebViewContainer pageLoader;
    public final AccountSlabViewModel navigator;
    public final WebView webView;
    public final EventReporter headerState;
    public final JsPermissionsHandler sharing;
    public final DefaultWebPageLoadingListener primaryButtonState;
    public final DefaultWebPageLoadingListener secondaryButtonState;
    public final DeeplinkHandler checkoutSession;
    public final ProgressState progressStateView;
    public final ViewGroup rootView;
    public final Lazy lazyHeader;
    public final Lazy lazyStatusBar;

    public WebContentScreen(ContextThemeWrapper uiContext, ViewGroup rootView, ViewGroup contentContainer,
                            ProgressState progressStateView, ContentView contentView,
                            InternalActivityComponent activityComponent, EventReporter headerState) {
        Intrinsics.f("rootView", rootView);
        Intrinsics.f("webViewContainer", contentContainer);
        Intrinsics.f("progressStateView", progressStateView);
        Intrinsics.f("activityComponent", activityComponent);
        this.context = uiContext;
        this.rootView = rootView;
        this.progressStateView = progressStateView;
        this.contentView = contentView;
        this.activityComponent = activityComponent;
        this.headerState = headerState;

        // Both button-state fields read the same Lazy, which builds its value once and returns it
        // on every later read, so primaryButtonState and secondaryButtonState refer to one shared
        // DefaultWebPageLoadingListener.
        Lazy initLazy = LazyKt.lazy(ViewStackFactory.INSTANCE);
        primaryButtonState = (DefaultWebPageLoadingListener) initLazy.getValue();
        secondaryButtonState = (DefaultWebPageLoadingListener) initLazy.getValue();
        // appDependencies has to be assigned before settings and before every later step, since
        // the credentials, environment, metrica, cache holder and coroutine scope below all come
        // from it.
        appDependencies = AppHolder.services();
        settings = appDependencies.appCredentials;

        TelUrlHandler telUrlHandler = new TelUrlHandler(uiContext);
        WebViewNavigator pageLoadingListener = new WebViewNavigator(uiContext);

        WebViewConfig webViewConfig = new WebViewConfig(settings, telUrlHandler, pageLoadingListener, primaryButtonState, headerState, appDependencies.analytics);
        FileChooserController chromeClient = new FileChooserController(uiContext, activityComponent.activityResultController, activityComponent.activityResultController);
        // WebContentCallbacks, CallbackAdapter and the provider objects below receive this while
        // the constructor is still running. Anything they read from it at that moment sees only
        // the fields already assigned, and later fields such as pageLoader, sharing and
        // checkoutSession are still null.
        WebContentCallbacks callbacks = new WebContentCallbacks(this);
        // lifecycleScope() reads activityComponent, so this call works only because that field was
        // assigned earlier in the constructor.
        LifecycleCoroutineScopeImpl scope = lifecycleScope();
        ChromeClient webController = new ChromeClient(settings, scope, chromeClient, callbacks, new CallbackAdapter(0, this));
        LifecycleCoroutineScopeImpl lifecycleScope = lifecycleScope();
        MetricaReporter metrica = activityComponent.metricaReporter;
        CheckoutApi checkoutApi = activityComponent.checkoutApi;

        SessionDeps sessionDeps = new SessionDeps(lifecycleScope, checkoutApi, this.settings, metrica);
        CacheHolder deeplinkStorage = new CacheHolder(checkoutApi);
        int environment = appDependencies.environment;
        PlatformFeaturesProvider featuresProvider = new PlatformFeaturesProvider(this);

        pageLoader = new WebViewContainer(contentContainer, settings, webViewConfig, webController, uiContext, environment,
                sessionDeps, deeplinkStorage, appDependencies.cacheHolder, featuresProvider, secondaryButtonState, appDependencies.metrica);

        // navigator and webView are read from the container right after it is built, so they
        // always match the WebView that pageLoader manages.
        navigator = pageLoader.controller;
        webView = pageLoader.webView;
        // lazyStatusBar and lazyHeader run their factories only on the first getValue call, so
        // whatever those factories read from this is read at that time, not during construction.
        lazyStatusBar = LazyKt.lazy(new PassportBridgeFactory(this));
        Object key = JsPermissionsHandler.Companion;
        String packageName = uiContext.getPackageName();
        Intrinsics.e("uiContext.packageName", packageName);
        ActivityResultController activityResult = activityComponent.activityResultController;
        ClientConfig clientConfig = activityComponent.clientConfig;
        sharing = new JsPermissionsHandler(uiContext, packageName, activityResult, activityResult, clientConfig, clientConfig);
        lazyHeader = LazyKt.lazy(new ActivityComponentFactory(this));
        CoroutineScope dispatcher = appDependencies.coroutineScope;
        LifecycleCoroutineScopeImpl lifecycle = lifecycleScope();
        DeeplinkAnalytics analytics = (DeeplinkAnalytics) appDependencies.clientConfig.getValue();
        DeeplinkValidatorProvider validatorProvider = new DeeplinkValidatorProvider(this);
        DeeplinkStorage deviceInfo = (DeeplinkStorage) appDependencies.deviceInfo.getValue();
        JsLifecycleProvider lifecycleProvider = new JsLifecycleProvider(this);
        JsWebApiProvider webApiProvider = new JsWebApiProvider(this);
        ScreenTracker campaignIdDelegate = appDependencies.campaignIdDelegate;

        // DeeplinkHandler is built last because it depends on three providers created from this
        // and on values resolved from the app services just above.
        checkoutSession = new DeeplinkHandler(dispatcher, lifecycle, analytics, validatorProvider, deviceInfo, lifecycleProvider,
                webApiProvider, campaignIdDelegate);
    }

    /**
     * Gets the coroutine scope of the activity component's lifecycle owner and casts it to
     * LifecycleCoroutineScopeImpl, so work launched in it follows that owner's lifecycle.
     */
    public final LifecycleCoroutineScopeImpl lifecycleScope() {
        return (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(activityComponent.lifecycleOwner);
    }
}
