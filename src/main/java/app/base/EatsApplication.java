/*
 * Supplies most of BaseApplication's factory methods: the Passport, analytics, metrics, storage,
 * navigation and web-view components, and the background worker list. The profile is a lazy value
 * whose first read runs initDependencies and returns the DefaultProfile singleton, so any factory
 * that reads the profile also triggers that setup. The class stays abstract because the legal
 * data, Passport credentials factory and initDependencies are left to a further subclass.
 */
package app.base;

import android.content.Context;

import http.ClientFactory;

import kotlin.LazyKt;

import checks.NullChecks;

import java.util.List;

import app.config.ProfileComponent;

import kotlin.collections.CollectionsKt;

import kotlin.Lazy;

import config.DefaultProfile;

import attribution.AttributionConfig;

import auth.PassportComponent;

import analytics.AnalyticsComponent;

import metrica.MetricaConfig;

import network.BackgroundTasks;

import storage.StorageComponent;

import app.component.NavigationComponent;

import work.Worker;

import app.work.WorkEnqueuer;

import net.NetworkComponent;

import app.api.MetricaReporter;

import jobs.DelegatingWorker;
import jobs.NetworkWorker;

import app.manifest.WebViewControllerFactory;

public abstract class EatsApplication extends BaseApplication {

    /**
     * First access runs initDependencies, so createNetworkComponent, which reads the profile,
     * causes that setup to happen before createAppComponent calls it explicitly.
     */
    public final Lazy profileComponent = LazyKt.lazy(() -> createProfileComponent(this));

    private static DefaultProfile createProfileComponent(EatsApplication eatsApplication) {
        eatsApplication.initDependencies();
        return DefaultProfile.INSTANCE;
    }

    @Override // app.base.BaseApplication
    public final AttributionConfig getAnalyticsConfig() {
        // The profile's token is read but not used. The returned config has a fixed token and
        // environment 2, which BaseApplication maps to production.
        getProfileComponent().attributionToken();
        getAppComponent().getAuthManager().buildCredentials.prepareBase();
        return new AttributionConfig(this, "YOUR_ADJUST_APP_TOKEN", 2);
    }

    @Override // app.base.BaseApplication
    public final PassportComponent createNetworkComponent() {
        // Returns a new component on every call, and BaseApplication calls this in more than one
        // place.
        return new PassportComponent(this, getProfileComponent());
    }

    @Override // app.base.BaseApplication
    public final AnalyticsComponent createAnalyticsComponent() {
        return new AnalyticsComponent(this);
    }

    @Override // app.base.BaseApplication
    public final ClientFactory createPrimaryFactory() {
        return new ClientFactory();
    }

    @Override // app.base.BaseApplication
    public final ClientFactory createSecondaryFactory() {
        return new ClientFactory();
    }

    @Override // app.base.BaseApplication
    public final MetricaConfig createMetricaFactory() {
        // These profile values are read and discarded. MetricaConfig is built from fixed literals
        // instead.
        getProfileComponent().versionName();
        getProfileComponent().versionCode();
        getProfileComponent().metricaApiKey();
        getProfileComponent().appName();
        return new MetricaConfig(this, "1.27.2 38", "YOUR_APP_METRICA_API_KEY", "ExampleDeliveryAndroid");
    }

    @Override // app.base.BaseApplication
    public final BackgroundTasks createBackgroundTasks() {
        return new BackgroundTasks();
    }

    @Override // app.base.BaseApplication
    public final StorageComponent createStorageComponent() {
        // Storage work runs in the application's GlobalScope, so it is never cancelled with any
        // component.
        return new StorageComponent(applicationScope);
    }

    @Override // app.base.BaseApplication
    public final NavigationComponent createNavigationComponent() {
        return new NavigationComponent();
    }

    @Override // app.base.BaseApplication
    public final List<Worker> createWorkers(String url, String uid, WorkEnqueuer workerDelegate,
            NetworkComponent networkComponent, MetricaReporter metricaDelegate) {
        NullChecks.checkParameter("url", url);
        NullChecks.checkParameter("uid", uid);
        NullChecks.checkParameter("workerDelegate", workerDelegate);
        NullChecks.checkParameter("networkComponent", networkComponent);
        NullChecks.checkParameter("metricaDelegate", metricaDelegate);
        // Returns two workers, the network worker first and then the delegating worker, both for
        // the same url.
        return CollectionsKt.listOf(new Worker[]{new NetworkWorker(url, uid, networkComponent, metricaDelegate),
                new DelegatingWorker(url, workerDelegate)});
    }

    @Override // app.base.BaseApplication
    public final WebViewControllerFactory createAppContextComponent() {
        Context applicationContext = getApplicationContext();
        NullChecks.checkExpression("applicationContext", applicationContext);
        return new WebViewControllerFactory(applicationContext);
    }

    public final ProfileComponent getProfileComponent() {
        // The lazy holds DefaultProfile.INSTANCE, which is cast to ProfileComponent here.
        return (ProfileComponent) this.profileComponent.getValue();
    }
}
