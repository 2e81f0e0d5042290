/*
 * Holds one activity's dependencies. Most are passed in, while the result controllers, result
 * tracker, client config and web analytics are made here from the activity and the reporter.
 * Several fields repeat another under a second name. As ActivityCallbacks it receives the
 * activity's results, permission answers and new intents and hands each on: results to both result
 * controllers, permissions to clientConfig, and intents to the deeplink storage. paymentsDelegate
 * stays null until the activity assigns it after construction.
 */
package com.yandex.go.platform.di;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.api.CheckoutApi;
import app.api.MetricaReporter;
import app.api.ActivityPaymentStarter;
import app.api.PaymentApi;
import app.review.InAppReviewLauncher;
import app.wiring.AppComponent;

import base.ActivityContext;

import cd.ClientConfig;

import checkout.CheckoutAccount;

import closing.ClosePlatformListener;

import deeplink.DeeplinkStorage;

import launch.LaunchParams;

import platform.activity.result.ActivityCallbacks;
import platform.activity.result.ActivityResult;
import platform.activity.result.ActivityResultController;
import platform.activity.result.ExternalActivityResultController;

import pushack.PushAckComponent;

import splash.ResultTracker;

import webanalytics.WebViewAnalytics;

/**
 * The main screen's own graph: its content root, the results and intents it receives, and what the
 * web content built on it reads.
 */
public final class InternalActivityComponent implements ActivityCallbacks {
    public final FragmentActivity lifecycleOwner;
    public final PushAckComponent pushAckComponent;
    public final LaunchParams launchParams;
    public final CheckoutApi checkoutApi;
    public final InAppReviewLauncher inAppReview;
    public final MetricaReporter metricaReporter;
    public final CheckoutAccount checkoutAccount;
    public final int initialState;
    public final Object webResourcesProvider;
    public final ActivityContext scope;
    public final ExternalActivityResultController resultController;
    public final ActivityResultController activityResultController;
    public final ResultTracker resultTracker;
    public final ClientConfig clientConfig;
    // The names the web content's bridge reads these by.
    public final FragmentActivity activity;
    public final CheckoutApi accountDelegate;
    public final ActivityPaymentStarter inAppReviewDelegate;
    public final WebViewAnalytics webViewAnalytics;
    public final ClosePlatformListener closePlatformListener;
    /** The page's card calls; the activity sets it once the component is built. */
    public PaymentApi paymentsDelegate;

    /**
     * activity must be a com.yandex.go.ui.PlatformActivity, because it is cast twice below and any
     * other FragmentActivity makes construction throw ClassCastException. The app-wide
     * resultController is fetched before activityResultController because the activity controller
     * is built on it.
     */
    public InternalActivityComponent(FragmentActivity activity, PushAckComponent pushAckComponent, LaunchParams launchParams, CheckoutApi checkoutApi, InAppReviewLauncher inAppReview, MetricaReporter metricaReporter, CheckoutAccount checkoutAccount, int initialState, Object webResourcesProvider, ActivityContext scope) {
        this.lifecycleOwner = activity;
        this.pushAckComponent = pushAckComponent;
        this.launchParams = launchParams;
        this.checkoutApi = checkoutApi;
        this.inAppReview = inAppReview;
        this.metricaReporter = metricaReporter;
        this.checkoutAccount = checkoutAccount;
        this.initialState = initialState;
        this.webResourcesProvider = webResourcesProvider;
        this.scope = scope;
        this.resultController = AppComponent.getResultController();
        // Starts on this activity the requests queued on the app-wide controller.
        this.activityResultController = new ActivityResultController((com.yandex.go.ui.PlatformActivity) activity, resultController);
        this.resultTracker = new ResultTracker(activity);
        this.clientConfig = new ClientConfig(activity);
        this.activity = activity;
        this.accountDelegate = checkoutApi;
        this.inAppReviewDelegate = inAppReview;
        this.webViewAnalytics = new WebViewAnalytics(metricaReporter);
        this.closePlatformListener = (com.yandex.go.ui.PlatformActivity) activity;
    }

    /**
     * A request that no activity has started yet still waits for its result.
     */
    @Override
    public final boolean hasPendingResult() {
        return !resultController.resultChannel.isEmpty();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission answers reach only clientConfig; the result controllers never see them.
        clientConfig.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // One ActivityResult object goes to both flows, the app-wide one first. requestCode is not
        // checked here, so every result of this activity reaches both, whatever its code.
        ActivityResult result = new ActivityResult(requestCode, resultCode, data);
        resultController.resultFlow.tryEmit(result);
        activityResultController.resultFlow.tryEmit(result);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // A null intent is dropped. Any other goes to the DeeplinkStorage that the app's services
        // hold in deviceInfo.
        if (intent != null) {
            ((DeeplinkStorage) app.AppHolder.services().deviceInfo.getValue()).onNewIntent(intent);
        }
    }

    @Override
    public final ResultTracker getResultTracker() {
        // Always the one tracker made in the constructor from this activity.
        return resultTracker;
    }
}
