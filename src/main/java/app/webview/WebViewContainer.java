/*
 * Assembles a web view screen. It builds the AccountSlabViewModel that owns the WebView and
 * attaches a WebAuthController to the view's focus changes. It also registers a
 * WebViewRefreshListener with the account change dispatcher. The container keeps the view model,
 * its WebView, the chrome client, the context and the environment.
 */
package app.webview;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.List;

import accounts.AccountDispatcher;
import app.core.AppCredentials;
import ii.Intrinsics;
import app.api.MetricaReporter;
import loading.DefaultWebPageLoadingListener;
import app.di.FocusListener;
import app.di.PlatformFeaturesProvider;
import app.di.SessionDeps;
import webauth.WebAuthController;

public final class WebViewContainer {
    public final AppCredentials appCredentials;
    public final AccountSlabViewModel controller;
    public final WebView webView;
    public final WebChromeClient chromeClient;
    public final int environment;
    public final Context context;

    public WebViewContainer(
            ViewGroup webViewContainer,
            AppCredentials appCredentials,
            WebViewConfig config,
            ChromeClient bindAction,
            ContextThemeWrapper context,
            int environment,
            SessionDeps sessionDeps,
            AccountDispatcher accountProvider,
            AccountDispatcher accountChangeDispatcher,
            PlatformFeaturesProvider platformFeatures,
            DefaultWebPageLoadingListener dispatcher,
            MetricaReporter metrica) {
        Intrinsics.f("webViewContainer", webViewContainer);
        Intrinsics.f("appCredentials", appCredentials);
        androidx.fragment.app.o_2.c("environment", environment);
        Intrinsics.f("accountChangeDispatcher", accountChangeDispatcher);
        Intrinsics.f("dispatcher", dispatcher);
        Intrinsics.f("metrica", metrica);
        this.appCredentials = appCredentials;
        this.chromeClient = bindAction;
        this.context = context;
        this.environment = environment;
        // The view model gets this container before controller and webView are assigned. Code run
        // from its constructor can rely only on the fields set above.
        AccountSlabViewModel accountSlabViewModel = new AccountSlabViewModel(
                appCredentials, webViewContainer, config, this, accountProvider, platformFeatures, dispatcher, metrica);
        this.controller = accountSlabViewModel;
        // The WebView is not created here; it is the one the view model built.
        this.webView = accountSlabViewModel.webView;
        WebView webView = this.webView;
        Intrinsics.f("webView", webView);
        WebAuthController webAuthController = new WebAuthController(
                sessionDeps.scope, sessionDeps.accountDelegate, sessionDeps.appCredentials, webView, sessionDeps.metrica);
        // Focus changes on the WebView go through a FocusListener with id 0 that wraps the auth
        // controller.
        webView.setOnFocusChangeListener(new FocusListener(0, webAuthController));
        ((List) accountChangeDispatcher.listeners).add(new WebViewRefreshListener(this));
    }
}
