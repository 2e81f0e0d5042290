/*
 * Takes values from an AppComponent for view-model use, and adds a new
 * ExternalActivityResultController for each instance.
 */
package app.di;

import deeplink.DeeplinkAnalytics;

import app.api.MetricaReporter;
import app.bridge.models.StatusSource;

import platform.activity.result.ExternalActivityResultController;

public final class ViewModelState {
    public final StatusSource analytics;
    public final AppComponent appComponent;
    public final ExternalActivityResultController activityResults;
    public final DeeplinkAnalytics apiConfig;
    public final String appId;
    public final MetricaReporter metrica;

    public ViewModelState(AppComponent appComponent) {
        this.appComponent = appComponent;
        this.activityResults = new ExternalActivityResultController();
        // Reading clientConfig here makes this constructor build the DeeplinkAnalytics if nothing
        // has requested it yet.
        this.apiConfig = (DeeplinkAnalytics) appComponent.clientConfig.getValue();
        this.appId = appComponent.appInfo.appId;
        this.metrica = appComponent.metrica;
        // The field named analytics holds the component's platformFeatures StatusSource.
        this.analytics = appComponent.platformFeatures;
    }
}
