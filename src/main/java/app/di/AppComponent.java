package app.di;

import android.app.Application;
import android.os.Build;

import app.api.MetricaReporter;
import app.api.ScreenTracker;
import app.api.SessionStore;
import app.api.TokenProvider;
import app.bridge.models.StatusSource;
import app.bridge.models.StringListSource;
import app.core.AppCredentials;
import app.core.AppInfo;

import cache.CacheHolder;

import com.yandex.go.platform.analytics.PlatformAnalytics;

import config.EnvironmentConfig;
import config.PlatformFeatures;

import deviceinfo.DeviceInfoDelegateImpl;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.c1_2;

import reporting.EventReporter;

/**
 * App-wide dependency graph; three members are lazy and built on first access.
 */
public final class AppComponent {
    public final Application application;
    public final ScreenTracker campaignIdDelegate;
    public final uh.m_2 clientConfig;
    public final uh.m_2 deviceInfo;
    public final MetricaReporter metrica;
    public final int environment;
    public final CoroutineScope coroutineScope;
    public final CacheHolder cacheHolder;
    public final AppInfo appInfo;
    public final AppCredentials appCredentials;
    public final PlatformAnalytics analytics;
    public final uh.m_2 tokenProvider;
    public final StringListSource environmentConfig;
    public final SessionStore pushDelegate;
    public final StatusSource platformFeatures;
    public final TokenProvider deviceInfoDelegate;

    public AppComponent(Application application, c1_2 coroutineScope, EnvironmentConfig environmentConfig, int environment, DeviceInfoDelegateImpl deviceInfoDelegate, MetricaReporter metricaReporter, EventReporter eventReporter, SessionStore sessionStore, PlatformFeatures platformFeatures, ScreenTracker screenTracker) {
        try {
            ii.l_2.f("application", application);
            // Checks the environment value at construction; an invalid value fails before any
            // field is set.
            androidx.fragment.app.o_2.c("environment", environment);
            this.application = application;
            this.coroutineScope = coroutineScope;
            this.environmentConfig = environmentConfig;
            this.environment = environment;
            this.deviceInfoDelegate = deviceInfoDelegate;
            this.metrica = metricaReporter;
            this.pushDelegate = sessionStore;
            this.platformFeatures = platformFeatures;
            this.campaignIdDelegate = screenTracker;
            String appId = environmentConfig.getAppId();
            // The version values below are fixed; the results of these calls are not used.
            environmentConfig.getVersionName();
            environmentConfig.getBuildNumber();
            environmentConfig.getBuildType();
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String deviceId = environmentConfig.getDeviceId();
            // Build fields are platform values and are asserted non-null before use.
            ii.l_2.e("MANUFACTURER", manufacturer);
            ii.l_2.e("MODEL", model);
            AppInfo appInfo = new AppInfo(appId, "1.27.2", "38", "release", deviceId, manufacturer, model);
            this.appInfo = appInfo;
            this.appCredentials = new AppCredentials(environmentConfig.getClientId(), appInfo);
            // Lazies hold a reference to this, so they must be created after the fields they read
            // are set.
            this.clientConfig = gj.f_2.d(new ClientConfigFactory(this));
            this.deviceInfo = gj.f_2.d(DeviceInfoFactory.INSTANCE);
            this.tokenProvider = gj.f_2.d(new TokenProviderFactory(this));
            // Cache holder is created with a capacity argument of 4.
            this.cacheHolder = new CacheHolder(4);
            this.analytics = new PlatformAnalytics(metricaReporter, eventReporter);
        } catch (Throwable error) {
            throw error;
        }
    }
}
