/*
 * Builds the application-wide dependency set from the Application, a global coroutine scope, the
 * SDK config, and the reporting, session and feature objects passed in. The constructor stores
 * those inputs, derives an AppInfo from config values and the device's Build fields, and wraps
 * that AppInfo in AppCredentials. It also creates PlatformAnalytics from the metrica reporter and
 * the attribution delegate. clientConfig, deviceInfo and tokenProvider are kotlin.Lazy fields
 * filled by factory objects, and tokenProvider's factory reads clientConfig, so those two are
 * linked through this component.
 */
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

import app.config.ProxyConfig;
import app.config.SdkConfig;

import deviceinfo.DeviceInfoDelegateImpl;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

import attribution.AdjustDelegate;

public final class AppComponent {
    public final Application application;
    public final ScreenTracker campaignIdDelegate;
    /**
     * Holds the DeeplinkAnalytics made by ClientConfigFactory; TokenProviderFactory and
     * ViewModelState both read its value.
     */
    public final kotlin.Lazy clientConfig;
    public final kotlin.Lazy deviceInfo;
    public final MetricaReporter metrica;
    public final int environment;
    public final CoroutineScope coroutineScope;
    public final CacheHolder cacheHolder;
    public final AppInfo appInfo;
    public final AppCredentials appCredentials;
    public final PlatformAnalytics analytics;
    /**
     * Holds the DeeplinkResolver made by TokenProviderFactory; DeeplinkValidatorProvider casts its
     * value to DeeplinkResolver.
     */
    public final kotlin.Lazy tokenProvider;
    public final StringListSource environmentConfig;
    public final SessionStore pushDelegate;
    public final StatusSource platformFeatures;
    public final TokenProvider deviceInfoDelegate;

    public AppComponent(Application application, GlobalScope coroutineScope, SdkConfig environmentConfig, int environment, DeviceInfoDelegateImpl deviceInfoDelegate, MetricaReporter metricaReporter, AdjustDelegate eventReporter, SessionStore sessionStore, ProxyConfig platformFeatures, ScreenTracker screenTracker) {
        try {
            ii.l_2.f("application", application);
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
            // appId is taken from the account scheme, and the local named deviceId is taken from
            // the host URL; both go into AppInfo.
            String appId = environmentConfig.getAccountScheme();
            // The version values below are fixed; the results of these calls are not used.
            environmentConfig.getSdkVersion();
            environmentConfig.getSdkBuild();
            environmentConfig.getBuildType();
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            String deviceId = environmentConfig.getHostUrl();
            ii.l_2.e("MANUFACTURER", manufacturer);
            ii.l_2.e("MODEL", model);
            AppInfo appInfo = new AppInfo(appId, "1.27.2", "38", "release", deviceId, manufacturer, model);
            this.appInfo = appInfo;
            // AppCredentials pairs the config's account type with the AppInfo built just above, so
            // the AppInfo must exist first.
            this.appCredentials = new AppCredentials(environmentConfig.getAccountType(), appInfo);
            // ClientConfigFactory and TokenProviderFactory keep a reference to this component, so
            // their invoke can read the fields assigned above this point.
            this.clientConfig = gj.f_2.d(new ClientConfigFactory(this));
            this.deviceInfo = gj.f_2.d(DeviceInfoFactory.INSTANCE);
            this.tokenProvider = gj.f_2.d(new TokenProviderFactory(this));
            this.cacheHolder = new CacheHolder(4);
            this.analytics = new PlatformAnalytics(metricaReporter, eventReporter);
        } catch (Throwable error) {
            throw error;
        }
    }
}
