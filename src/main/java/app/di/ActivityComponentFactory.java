/*
 * Builds a JsBridgeComponent for one WebContentScreen. invoke reads the screen's context, web
 * view, activity component and app dependencies and packs them into a new ActivityScope. Every
 * call creates new objects, including a fresh PassportDelegate built from the screen's context, so
 * a caller that needs one shared component must keep the first result.
 */
package app.di;

import android.content.Context;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;

import app.core.PassportDelegate;

import platform.activity.result.ActivityResultController;

public final class ActivityComponentFactory extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public final WebContentScreen screen;

    public ActivityComponentFactory(WebContentScreen webContentScreen) {
        super(0);
        this.screen = webContentScreen;
    }

    @Override
    public final Object invoke() {
        PassportDelegate passportDelegate = new PassportDelegate(this.screen.context);
        ComponentActivity activity = this.screen.activityComponent.activity;
        Context context = this.screen.context;
        WebView webView = this.screen.webView;
        ActivityResultController activityResultController = this.screen.activityComponent.activityResultController;
        // The same ActivityResultController fills both the activityStarter and the
        // activityResultDispatcher slots. By the constructor's parameter order, screen.settings
        // becomes appCredentials, screen.primaryButtonState becomes webPageLoadingListener, and
        // screen.sharing is passed as the PermissionsHandler.
        return new JsBridgeComponent(this.screen.sharing, new ActivityScope(activity, context, webView, activityResultController, activityResultController, this.screen.lifecycleScope(), this.screen.appDependencies.metrica, this.screen.appDependencies.analytics, passportDelegate, this.screen.activityComponent.accountDelegate, this.screen.settings, this.screen.appDependencies.deviceInfoDelegate, this.screen.activityComponent.paymentsDelegate, this.screen.appDependencies.pushDelegate, this.screen.activityComponent.inAppReviewDelegate, new ViewStackProvider(this.screen), this.screen.appDependencies.platformFeatures, this.screen.activityComponent.closePlatformListener, this.screen.appDependencies.campaignIdDelegate, this.screen.activityComponent.webViewAnalytics, this.screen.primaryButtonState));
    }
}
