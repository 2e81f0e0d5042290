/*
 * Starts metrica and returns MetricaWrapper.INSTANCE as the reporter held in metricaReporter. It
 * hands the app config's keys, version, project name and application, together with the credential
 * storage, to an InitMetricaAction on the wrapper's scope. It then links the metrica credential
 * storage through a listener and registers activity lifecycle callbacks on the application.
 */
package app.wiring;

import android.app.Application;
import kotlin.jvm.functions.Function0;
import ii.Intrinsics;
import app.metrica.MetricaWrapper;
import metrica.AppConfig;
import metrica.InitMetricaAction;
import metrica.MetricaActivityCallbacks;
import metrica.MetricaCredentialsListener;
import metrica.MetricaCredentialsStorage;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.i_2;
import account.CredentialsStorage;

public final class LazyMetricaInit extends Lambda implements Function0 {
    public final /* synthetic */ AppComponent appComponent;

    public LazyMetricaInit(AppComponent appComponent) {
        super(0);
        this.appComponent = appComponent;
    }

    @Override // hi.Function0
    public final Object invoke() {
        AppComponent appComponent = this.appComponent;
        AppConfig appConfig = appComponent.metricaFactory;
        appConfig.getClass();
        MetricaCredentialsStorage metricaCredentialsStorage = appComponent.metricaCredentialsStorage;
        Intrinsics.f("metricaCredentialsStorage", metricaCredentialsStorage);
        CredentialsStorage credentialsStorage = appComponent.credentialsStorage;
        Intrinsics.f("credentialsStorage", credentialsStorage);
        MetricaWrapper metricaInitializer = MetricaWrapper.INSTANCE;
        // sdkKey is read without a check, unlike the other config values, and passed third to the
        // action, after the api key and the app version.
        String str = appConfig.sdkKey;
        metricaInitializer.getClass();
        Application application = appConfig.application;
        Intrinsics.f("context", application);
        String str2 = appConfig.appVersion;
        Intrinsics.f("appVersion", str2);
        String str3 = appConfig.apiKey;
        Intrinsics.f("apiKey", str3);
        String str4 = appConfig.rtmProjectName;
        Intrinsics.f("rtmProjectName", str4);
        i_2.b(MetricaWrapper.INSTANCE.getScope(), null, new InitMetricaAction(str3, str2, str, str4, application, metricaInitializer, credentialsStorage, null), 3);
        MetricaCredentialsListener metricaCredentialsListener = new MetricaCredentialsListener(metricaCredentialsStorage);
        // Running invoke a second time would add a second listener to the shared wrapper and
        // register a second set of activity callbacks.
        MetricaWrapper.INSTANCE.getListeners().add(metricaCredentialsListener);
        application.registerActivityLifecycleCallbacks(new MetricaActivityCallbacks());
        // The returned object is the static wrapper instance, not a new reporter, so every
        // AppComponent gets the same one.
        return metricaInitializer;
    }
}
