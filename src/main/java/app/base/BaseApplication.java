/*
 * Builds the app's dependency graph lazily and, in onCreate, sets up different things depending on
 * which process is starting. The AppComponent is assembled once, on the first getAppComponent
 * call, from abstract factory methods that subclasses supply, and createAppComponent calls those
 * factories in a fixed order. onCreate returns at once in the restart process. In the Passport
 * library's process it configures the library and runs its manifest checks. In any other process,
 * unless it is the separate metrics-service process, it sets up attribution, the static
 * PrideTia.platform, the pulse reporter and a startup event carrying disk space. State is shared
 * through static fields such as PassportDi, DebugLogger, LogHandlers and PrideTia.platform.
 */
package app.base;

import android.app.ActivityManager;
import android.app.Application;
import android.app.usage.StorageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.os.Build;
import android.os.SystemClock;
import android.os.storage.StorageManager;
import android.util.Log;

import androidx.appcompat.widget.VectorEnabledTintResources;

import http.ClientFactory;
import okhttp3.OkHttpClient;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.MetricaService;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.pulse.PulseService;
import com.yandex.pulse.ServiceParams;
import com.yandex.passport.api.NetworkConfigProvider;
import com.yandex.passport.api.RequestSource;
import com.yandex.passport.api.ClientCredentials;
import com.yandex.passport.api.PassportLogger;
import com.yandex.passport.internal.di.component.DaggerPassportProcessGlobalComponent;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.StartupSyncRunnable;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.provider.InternalProvider;
import com.yandex.passport.internal.q_2;
import com.yandex.passport.internal.s_2;
import com.yandex.passport.internal.t_2;
import com.yandex.passport.internal.AuthSdkErrorResult;

import logging.DebugLogger;
import logger.LogHandler;
import logger.LogHandlers;
import logger.LoggerDelegate;

import kotlin.LazyKt;

import checks.NullChecks;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.GlobalScope;

import app.passport.PassportOverrideUrls;
import app.passport.LegalData;
import app.passport.PassportUrlsApplier;

import kotlin.Pair;
import kotlin.Lazy;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScopeKt;

import config.DefaultProfile;
import config.PassportCredentialsFactory;

import app.config.AccountConfig;
import app.config.ProxyConfig;
import app.config.SdkConfig;

import auth.PassportComponent;
import auth.PassportConfig;

import deviceinfo.DeviceInfoDelegateImpl;
import metrica.MetricaConfig;

import analytics.AnalyticsComponent;

import app.component.NavigationComponent;

import network.BackgroundTasks;

import storage.StorageComponent;

import webviewapi.ComponentsFactoryProvider;

import launch.LaunchParams;

import attribution.AdjustDelegate;
import attribution.AdjustLifecycleCallbacks;
import attribution.AttributionConfig;

import deeplink.DeeplinkListener;

import session.SessionComponent;

import app.campaign.CampaignIdRepository;
import app.api.MetricaReporter;
import app.api.SessionStore;

import com.yandex.go.platform.analytics.PlatformAnalytics;

import app.pridetia.PrideTia;

import device.DiskSpace;

import work.Worker;

import app.work.WorkEnqueuer;

import net.NetworkComponent;

import compact.CompactSet;

import ui.ActivityDelegate;

import app.wiring.AppComponent;

public abstract class BaseApplication extends Application implements AppComponent.Holder {

    /**
     * Process-wide coroutine scope. GlobalScope is never cancelled, so work launched in it
     * outlives any component that receives it, including StorageComponent and PrideTia.platform.
     */
    public final GlobalScope applicationScope = GlobalScope.INSTANCE;
    /** The metrics service's reporter, started with the app's process. */
    public app.pulse.PulseReporter pulseReporter;
    /**
     * Kotlin's default lazy is synchronized, so the factory chain in createAppComponent runs at
     * most once per process, on the first getValue call, even if several threads ask at the same
     * time.
     */
    public final Lazy componentsLazy = LazyKt.lazy(() -> createAppComponent(this));

    /**
     * The factories run in this order: the network component and metrica config first, then
     * initDependencies, then the rest. A subclass factory that needs something initDependencies
     * sets up must not be one of the first two, unless it triggers that setup itself the way
     * EatsApplication's profile lazy does.
     */
    private static AppComponent createAppComponent(BaseApplication baseApplication) {
        PassportComponent passportComponent = baseApplication.createNetworkComponent();
        MetricaConfig metricaConfig = baseApplication.createMetricaFactory();
        baseApplication.initDependencies();
        DefaultProfile profile = DefaultProfile.INSTANCE;
        PassportConfig passportConfig = passportComponent.config();
        AnalyticsComponent analyticsComponent = baseApplication.createAnalyticsComponent();
        NavigationComponent navigationComponent = baseApplication.createNavigationComponent();
        ClientFactory primaryFactory = baseApplication.createPrimaryFactory();
        BackgroundTasks backgroundTasks = baseApplication.createBackgroundTasks();
        StorageComponent storageComponent = baseApplication.createStorageComponent();
        ApplicationHolder applicationHolder = new ApplicationHolder(baseApplication);
        ComponentsFactoryProvider appContextComponent = baseApplication.createAppContextComponent();
        int revision = baseApplication.getRevision();
        ClientFactory secondaryFactory = baseApplication.createSecondaryFactory();
        LaunchParams extraComponent = baseApplication.createExtraComponent();
        return new AppComponent(analyticsComponent, profile, baseApplication, passportConfig, metricaConfig,
                navigationComponent, primaryFactory, backgroundTasks, storageComponent, appContextComponent,
                applicationHolder, revision, secondaryFactory, extraComponent);
    }

    /**
     * The first call builds the whole graph. The Passport branch of onCreate never calls this, so
     * the graph is built there only if other code asks for it.
     */
    @Override
    public final AppComponent getAppComponent() {
        return (AppComponent) this.componentsLazy.getValue();
    }

    /**
     * Revision number passed into AppComponent. Subclasses may override the default of 2.
     */
    public int getRevision() {
        return 2;
    }

    /**
     * Read only in the main-process branch of onCreate. An empty appToken skips Adjust setup, and
     * an environment of 1 selects the sandbox.
     */
    public abstract AttributionConfig getAnalyticsConfig();

    /**
     * Called from createAppComponent and again directly in the Passport branch, where only
     * config().environment is used. Implementations may return a new instance on each call.
     */
    public abstract PassportComponent createNetworkComponent();

    public abstract AnalyticsComponent createAnalyticsComponent();

    /**
     * Called from createAppComponent and from the main branch of onCreate, so it runs more than
     * once per process. EatsApplication's profile lazy calls it as well.
     */
    public abstract void initDependencies();

    public abstract ClientFactory createPrimaryFactory();

    /**
     * In the Passport process, its userAgreement and confidentialUrl become the auth builder's
     * agreement and privacy URLs.
     */
    public abstract LegalData getLegalData();

    public abstract ClientFactory createSecondaryFactory();

    public abstract MetricaConfig createMetricaFactory();

    public abstract BackgroundTasks createBackgroundTasks();

    public abstract PassportCredentialsFactory getPassportCredentialsFactory();

    /**
     * The default null means no base-URL overrides are installed in the Passport process.
     */
    public PassportOverrideUrls getNetworkCustomizer() {
        return null;
    }

    public abstract StorageComponent createStorageComponent();

    public abstract NavigationComponent createNavigationComponent();

    /**
     * Final, so subclasses change startup only through the factory and config hooks it calls.
     */
    @Override
    public final void onCreate() {
        int phoenixMarker = 0;
        int myPid = android.os.Process.myPid();
        // getRunningAppProcesses may return null, so the loop is guarded. If it is null, the
        // process is treated as a normal one.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) getSystemService("activity"))
                .getRunningAppProcesses();
        // Nothing is initialized in the process that ProcessPhoenix uses to restart the app
        boolean isPhoenixProcess = false;
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
                if (appProcess.pid == myPid && appProcess.processName.endsWith(":phoenix")) {
                    isPhoenixProcess = true;
                    break;
                }
            }
        }
        // Returning before super.onCreate means none of the application setup below runs in the
        // restart process.
        if (isPhoenixProcess) {
            return;
        }

        // Taken before super.onCreate so the startup timestamp given to analytics covers the whole
        // of onCreate. elapsedRealtime counts from boot and includes deep sleep.
        long startTime = SystemClock.elapsedRealtime();
        super.onCreate();

        Environment defaultEnvironment = com.yandex.passport.api.PassportFactory.ENVIRONMENT_A;

        // Static flag that selects the Passport-process setup. Every other process goes to the
        // else branch.
        if (InternalProvider.isInPassportProcess) {
            LegalData legalData = getLegalData();
            PassportConfig passportConfig = createNetworkComponent().config();
            PassportCredentialsFactory passportCredentialsFactory = getPassportCredentialsFactory();
            PassportOverrideUrls networkCustomizer = getNetworkCustomizer();

            NullChecks.checkParameter("legalData", legalData);
            NullChecks.checkParameter("passportCredentialsFactory", passportCredentialsFactory);
            NullChecks.checkParameter("environment", passportConfig.environment);

            AuthProperties.Builder builder = new AuthProperties.Builder();
            Environment environment = passportConfig.environment;
            // Credentials are keyed by the config's environment. The verifier below reads the map
            // with ENVIRONMENT_A, so it gets these credentials only when the config environment is
            // ENVIRONMENT_A, and otherwise gets null.
            com.yandex.passport.internal.credentials.Credentials3 credentials = new com.yandex.passport.internal.credentials.Credentials3(
                    "3BDlS9eVtM3WWcjuhymJ/4Y+kWy8Kb3VR2UFFc98KYElvcx7f6Z0LMssOUtUqlJI",
                    "0BGyGtDH4pqDWsG9hyuK+E2XEeZFhnwtNGjOQ1nx2l5jSJJEzx7WqsoBnRV/fc3u");
            NullChecks.checkParameter("environment", environment);
            builder.credentialsMap.put(environment, credentials);
            String legalRulesUrl = legalData.userAgreement;
            NullChecks.checkParameter("legalRulesUrl", legalRulesUrl);
            builder.userAgreementUrl = legalRulesUrl;
            String legalConfidentialUrl = legalData.confidentialUrl;
            NullChecks.checkParameter("legalConfidentialUrl", legalConfidentialUrl);
            builder.privacyPolicyUrl = legalConfidentialUrl;
            // A fresh OkHttp builder that is later handed to AuthProperties, so the library's
            // client does not share interceptors with the app's own factories.
            builder.okHttpClientBuilder = new OkHttpClient.Builder();
            // Because a non-null NoOpLogger is set here, the later null check picks
            // PassportLogAdapter rather than LoggerDelegate.Empty.
            builder.logger = PassportLogger.NoOpLogger.INSTANCE;
            // Overrides are only installed when a subclass returns a customizer. Otherwise
            // builder.baseUrlOverrides stays unset and empty overrides are used below.
            if (networkCustomizer != null) {
                // The applier fills the override builder's map from the customizer. That map then
                // becomes the builder's BaseUrlOverrides.
                PassportUrlsApplier passportUrlsApplier = new PassportUrlsApplier(networkCustomizer);
                com.yandex.passport.internal.network.BaseUrlOverrides.Builder networkUrlOverridesBuilder = new com.yandex.passport.internal.network.BaseUrlOverrides.Builder();
                passportUrlsApplier.invoke(networkUrlOverridesBuilder);
                LinkedHashMap urlOverrides = networkUrlOverridesBuilder.overrides;
                builder.baseUrlOverrides = new com.yandex.passport.internal.network.BaseUrlOverrides(urlOverrides);
            }

            List<String> passportProcesses = com.yandex.passport.internal.InternalConfig.NAMES;
            if (InternalProvider.isInPassportProcess) {
                // One reporter is shared by the crash handler wrapper, PassportDi and the
                // verifier, so all Passport-side events go through the same key.
                IReporterInternal reporter = YandexMetricaInternal.getReporter(this, "YOUR_PASSPORT_METRICA_API_KEY");
                NullChecks.checkExpression("getReporter(context, BuildConfig.METRICA_KEY)", reporter);
                reporter.putAppEnvironmentValue("am_version", "7.36.1");
                YandexMetricaInternal.putErrorEnvironmentValue("am_version", "7.36.1");
                // The wrapper is installed only when a default handler already exists. With none
                // set, uncaught exceptions in this process are not routed to the reporter.
                Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
                if (old != null) {
                    Thread.setDefaultUncaughtExceptionHandler(new AuthSdkErrorResult(old, reporter));
                }
                com.yandex.passport.internal.di.PassportDi.reporter = reporter;

                // The legacy logger receives the same NoOpLogger. The three lines are printed at
                // priority 6, which is Android's Log.ERROR level.
                com.yandex.passport.legacy.LegacyLogger.logger = builder.logger;
                com.yandex.passport.legacy.LegacyLogger.println(6, StringsKt.repeat("=", 20));
                com.yandex.passport.legacy.LegacyLogger.println(6, "LOGGER ENABLED IN RELEASE BUILD");
                com.yandex.passport.legacy.LegacyLogger.println(6, StringsKt.repeat("=", 20));

                DebugLogger debugLogger = DebugLogger.INSTANCE;
                com.yandex.passport.api.PassportLogger passportLogger = builder.logger;
                LoggerDelegate loggerDelegate = passportLogger != null
                        ? new com.yandex.passport.internal.logging.PassportLogAdapter(passportLogger)
                        : LoggerDelegate.Empty.INSTANCE;
                DebugLogger.delegate = loggerDelegate;

                LogHandler previousHandler = LogHandlers.current;
                LogHandlers.current = LogHandler.Default.INSTANCE;

                // The application context is published statically before the DI component is built
                // below, so code reached during the build can read it.
                com.yandex.passport.common.util.ContextProvider.applicationContext = getApplicationContext();
                t_2.a(this);

                boolean loggingEnabled = DebugLogger.isEnabled();
                logging.LogLevel debugLevel = logging.LogLevel.DEBUG;
                if (loggingEnabled) {
                    DebugLogger.log(debugLogger, debugLevel, null, "initialize component", 8);
                }

                // Builder fields that are never assigned above (master credentials, package name
                // and version, clid, geo location) go into AuthProperties with whatever defaults
                // the Builder holds.
                LinkedHashMap linkedHashMap = builder.credentialsMap;
                LinkedHashMap linkedHashMap2 = builder.masterCredentialsMap;
                String str = builder.packageName;
                String str2 = builder.packageVersion;
                String str3 = builder.clid;
                String str4 = builder.geoLocation;
                OkHttpClient.Builder httpClientBuilder = builder.okHttpClientBuilder;
                String str5 = builder.userAgreementUrl;
                String str6 = builder.privacyPolicyUrl;
                com.yandex.passport.api.PassportLogger logger = builder.logger;
                NetworkConfigProvider passportUrlOverride = builder.baseUrlOverrides != null
                        ? builder.baseUrlOverrides
                        : new com.yandex.passport.internal.network.BaseUrlOverrides(new LinkedHashMap());
                // Empty overrides are used if no network customizer was supplied, because
                // builder.baseUrlOverrides is only set in the override branch above.
                NullChecks.checkParameter("passportUrlOverride", passportUrlOverride);

                // The override entries, keyed by request-source and value-holder pairs, are copied
                // into a new BaseUrlOverrides that AuthProperties keeps.
                Map<Pair<RequestSource, com.yandex.passport.api.IntValueHolder>, String> urlOverrideMap = passportUrlOverride.getErrorMessages();
                com.yandex.passport.internal.network.BaseUrlOverrides urlOverrideConfig = new com.yandex.passport.internal.network.BaseUrlOverrides(urlOverrideMap);
                AuthProperties properties = new AuthProperties(linkedHashMap, linkedHashMap2, str, str2, str3, str4, httpClientBuilder, null,
                        str5, str6, null, null, logger, null, null, null, urlOverrideConfig, null);

                // The process-global Passport DI component is built from this context, the
                // reporter and the properties, and stored statically.
                com.yandex.passport.internal.di.PassportDi.passportProcessGlobalComponent = DaggerPassportProcessGlobalComponent.builder()
                        .setApplicationContext(this).setIReporterInternal(reporter).setProperties(properties).build();
                // The countdown comes after the static assignment, so threads waiting on the latch
                // see the component once they are released.
                com.yandex.passport.internal.di.PassportDi.latch.countDown();

                // Manifest and configuration checks required by the Passport library
                ClientCredentials clientCredentials = (ClientCredentials) builder.credentialsMap.get(com.yandex.passport.api.PassportFactory.ENVIRONMENT_A);
                com.yandex.passport.internal.x_2 verifier = new com.yandex.passport.internal.x_2(this, reporter, clientCredentials);
                PackageManager packageManager = verifier.b;
                Context context2 = verifier.a;
                String packageName = verifier.c;
                com.yandex.passport.legacy.LegacyLogger.debug("validateAndThrow: start");
                // Entries in fatalErrorList always abort startup. Entries in errorList abort it
                // only in debuggable builds, where they are merged in below.
                ArrayList fatalErrorList = new ArrayList<>();
                ArrayList errorList = new ArrayList<>();
                try {
                    verifier.i(fatalErrorList);
                    // The content authority resource must equal the prefix resource with the
                    // package name appended. For example, prefix "p." and package "a.b" require
                    // the authority "p.a.b".
                    if (!(context2.getString(com.yandex.passport.R.string.passport_sync_adapter_prefix) + packageName)
                            .equals(context2.getString(com.yandex.passport.R.string.passport_sync_adapter_content_authority))) {
                        com.yandex.passport.internal.x_2.a("Invalid value in passport_sync_adapter_content_authority",
                                fatalErrorList);
                    }
                    verifier.l(fatalErrorList);
                    // 0x8000 is ApplicationInfo.FLAG_ALLOW_BACKUP, so a manifest that allows
                    // backup is a fatal error.
                    if ((packageManager.getApplicationInfo(packageName, 0).flags & 0x8000) == 32768) {
                        com.yandex.passport.internal.x_2.a("allowBackup='true' is not allowed", fatalErrorList);
                    }
                    verifier.b(errorList, "com.yandex.passport.internal.core.announcing.AccountsChangedReceiver",
                            "reaction to system events", 3, true);
                    verifier.c(errorList, "com.yandex.passport.internal.core.announcing.AccountsChangedReceiver",
                            verifier.g("android.accounts.LOGIN_ACCOUNTS_CHANGED", null, null), 3);
                    verifier.c(errorList, "com.yandex.passport.internal.core.announcing.AccountsChangedReceiver",
                            verifier.g("com.yandex.accounts.LOGIN_ACCOUNTS_CHANGED", null, null), 3);
                    verifier.m(errorList);
                    verifier.n(errorList);
                    verifier.k(errorList);
                    ComponentName syncServiceName = verifier.b(errorList, "com.yandex.passport.internal.core.sync.SyncService",
                            "accounts backup", 2, false);
                    boolean hasContactsMetadata = false;
                    try {
                        // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                        // serviceInfo.metaData to be filled in. A missing service is swallowed and
                        // reported as missing contacts metadata.
                        ServiceInfo serviceInfo = packageManager.getServiceInfo(syncServiceName, 128);
                        verifier.e(errorList, serviceInfo);
                        BaseBundle metaData = serviceInfo.metaData;
                        hasContactsMetadata = metaData != null && metaData.get("android.provider.CONTACTS_STRUCTURE") != null;
                    } catch (PackageManager.NameNotFoundException unused) {
                    }
                    if (!hasContactsMetadata) {
                        com.yandex.passport.internal.x_2.a("Passport library verification error: There is no contacts metadata in BackupAccountsService declaration please copy \n<meta-data\nandroid:name=\"android.provider.CONTACTS_STRUCTURE\"\nandroid:resource=\"@xml/contacts\" />\nto declaration of com.yandex.auth.sync.BackupAccountsService in AndroidManifest.xml",
                                errorList);
                    }
                    verifier.j(errorList);
                    verifier.d(errorList);
                    if (!com.yandex.passport.internal.x_2.i.contains(packageName)
                            && com.yandex.passport.internal.x_2.h.equals(verifier.e_4)) {
                        errorList.add(new IllegalStateException("Don't use credentials from the sample in your application"));
                    }
                } catch (Exception e2) {
                    // Any exception thrown by a check, such as NameNotFoundException from
                    // getApplicationInfo, skips the remaining checks and is recorded as one
                    // non-fatal error.
                    errorList.add(new IllegalStateException("Passport library verification error", e2));
                }
                verifier.h(errorList);
                verifier.h(fatalErrorList);
                // In debuggable builds every error is fatal
                if ((context2.getApplicationInfo().flags & 2) != 0) {
                    fatalErrorList.addAll(errorList);
                }
                com.yandex.passport.legacy.LegacyLogger.debug("validateAndThrow: end: errorList.size()=" + errorList.size()
                        + " fatalErrorList.size()=" + fatalErrorList.size());
                // Only the first fatal error is thrown, which aborts this process's onCreate. Any
                // others show up only in the logged count.
                if (fatalErrorList.size() > 0) {
                    throw (IllegalStateException) fatalErrorList.get(0);
                }

                // The startup sync thread is started and never joined, so onCreate does not wait
                // for it.
                StartupSyncRunnable p5 = new StartupSyncRunnable();
                new Thread(p5).start();

                PassportProcessGlobalComponent processGlobalComponent = com.yandex.passport.internal.di.PassportDi.getPassportProcessGlobalComponent();
                NullChecks.checkExpression("getPassportProcessGlobalComponent()", processGlobalComponent);
                // SKIP_INIT takes priority over SCHEDULE_PUSH_SUBSCRIPTION. Only when both flags
                // are false is a coroutine launched in GlobalScope.
                if (processGlobalComponent.getFlagRepository().get(com.yandex.passport.internal.flags.ZentavioFlags.SKIP_INIT).booleanValue()) {
                    if (DebugLogger.isEnabled()) {
                        DebugLogger.log(DebugLogger.INSTANCE, debugLevel, null, "initNotifications was skipped", 8);
                    }
                } else if (processGlobalComponent.getFlagRepository().get(com.yandex.passport.internal.flags.ZentavioFlags.SCHEDULE_PUSH_SUBSCRIPTION).booleanValue()) {
                    if (DebugLogger.isEnabled()) {
                        DebugLogger.log(DebugLogger.INSTANCE, debugLevel, null, "initNotifications working", 8);
                    }
                    processGlobalComponent.getPushSubscriptionScheduler().preferenceStorage.getClass();
                } else {
                    processGlobalComponent.getCoroutineScopes().getDispatcher(false);
                    kotlinx.coroutines.i_2.b(GlobalScope.INSTANCE, null, new q_2(processGlobalComponent, null), 3);
                }

                Lazy handler = com.yandex.passport.internal.util.u_2.a_5;
                // This call runs only on API level 28 and above.
                if (Build.VERSION.SDK_INT >= 28) {
                    com.yandex.passport.internal.util.t_2.b();
                }

                kotlinx.coroutines.i_2.b(CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE), null, new s_2(null), 3);
            }

            CompactSet<WeakReference<ActivityDelegate>> activityDelegates = ActivityDelegate.instances;
            boolean vectorResourcesFlag = VectorEnabledTintResources.isCompatVectorFromResourcesEnabled();
        } else {
            // This is the first getAppComponent call in onCreate, so the full graph is built here
            // even in the metrics-service process, before that process is detected.
            Context context = getAppComponent().context;
            PackageInfo packageInfo = null;
            try {
                // Flag 4 is PackageManager.GET_SERVICES, which fills packageInfo.services. If the
                // package is not found, packageInfo stays null and the process counts as a normal
                // app process.
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 4);
            } catch (PackageManager.NameNotFoundException e) {
            }

            // The AppMetrica service may run in its own process, which must not initialize the app
            boolean isMetricaProcess = false;
            if (packageInfo != null) {
                String appProcessName = packageInfo.applicationInfo.processName;
                ServiceInfo[] services = packageInfo.services;
                String metricaProcessName = null;
                if (services != null) {
                    for (ServiceInfo serviceInfo : services) {
                        if (NullChecks.areEqual(MetricaService.class.getName(), serviceInfo.name)) {
                            metricaProcessName = serviceInfo.processName;
                            break;
                        }
                    }
                }
                // The process can be the metrics one only when MetricaService declares a process
                // name different from the app's. If it is undeclared or equal, the service shares
                // the main process.
                if (metricaProcessName != null && !NullChecks.areEqual(metricaProcessName, appProcessName)) {
                    Object systemService = context.getSystemService("activity");
                    ActivityManager activityManager = systemService instanceof ActivityManager
                            ? (ActivityManager) systemService
                            : null;
                    if (activityManager != null) {
                        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
                        if (appProcesses != null && !appProcesses.isEmpty()) {
                            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                                // Only the entry for the current pid is compared. For example,
                                // with the service in "app:Metrica", a process named "app" does
                                // the full setup and "app:Metrica" skips it.
                                if (appProcess.pid == android.os.Process.myPid()) {
                                    isMetricaProcess = NullChecks.areEqual(appProcess.processName, metricaProcessName);
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            if (!isMetricaProcess) {
                initDependencies();
                DefaultProfile profile = DefaultProfile.INSTANCE;
                // The default host list is empty. SdkConfig combines it with the auth manager and
                // the profile to filter hosts for the platform component.
                List<String> allowedHosts = getAllowedHosts();
                AccountConfig appState = getAppComponent().getAuthManager();
                SdkConfig hostFilter = new SdkConfig(allowedHosts, appState, profile);
                ProxyConfig requestConfig = new ProxyConfig(profile);
                AttributionConfig analyticsConfig = getAnalyticsConfig();
                SessionComponent sessionComponent = getAppComponent().sessionFactory.create(this);
                // With EatsApplication, getAnalyticsConfig above has already called prepareBase,
                // so it runs twice on this path.
                getAppComponent().getAuthManager().buildCredentials.prepareBase();
                DeviceInfoDelegateImpl deviceInfo = getAppComponent().deviceInfo;
                MetricaReporter metricaDelegate = getAppComponent().getDeviceInfo();

                String appToken = analyticsConfig.appToken;
                // An empty token skips Adjust setup entirely. AdjustDelegate is still created and
                // passed to the platform component.
                if (appToken.length() > 0) {
                    // Only 1 selects sandbox, and any other value means production.
                    // EatsApplication passes 2, so it uses production.
                    String adjustEnvironment = analyticsConfig.environment == 1 ? "sandbox" : "production";
                    Application application = analyticsConfig.application;
                    AdjustConfig adjustConfig = new AdjustConfig(application, appToken, adjustEnvironment);
                    adjustConfig.setLogLevel(LogLevel.VERBOSE);
                    adjustConfig.setOnDeferredDeeplinkResponseListener(new DeeplinkListener());
                    Adjust.initSdk(adjustConfig);
                    // The callbacks are registered on the config's application, which is this
                    // instance when the config was built by EatsApplication.
                    application.registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
                }

                AdjustDelegate adjustDelegate = new AdjustDelegate();
                SessionStore session = sessionComponent.sessionProvider().get();
                CampaignIdRepository campaignIdDelegate = getAppComponent().campaignId.getValue();
                app.di.AppComponent previousConfig = PrideTia.platform;
                GlobalScope scope = applicationScope;
                NullChecks.checkParameter("applicationScope", scope);
                NullChecks.checkParameter("deviceInfoDelegate", deviceInfo);
                NullChecks.checkParameter("metricaDelegate", metricaDelegate);
                NullChecks.checkParameter("campaignIdDelegate", campaignIdDelegate);
                // Replaces the static config and drops the previous one. Everything that reads
                // PrideTia.platform sees the new one from here on.
                PrideTia.platform = new app.di.AppComponent(this, scope, hostFilter, 2, deviceInfo, metricaDelegate,
                        adjustDelegate, session, requestConfig, campaignIdDelegate);
                // The analytics field may be null, in which case no startup timestamp or
                // disk-space event is recorded.
                PlatformAnalytics analyticsDelegate = PrideTia.platform.analytics;
                // The metrics service starts with the app: histogram reports, uploaded every interval.
                pulseReporter = PulseService.start(this, new ServiceParams(profile.getVersionName(), 0, YandexMetricaInternal.getDeviceId(this),
                        profile.metricaApiKey()), System.getProperty(PulseService.UPLOAD_URL, "https://metrics.food.example/upload"));

                if (analyticsDelegate != null) {
                    Long startTimestamp = startTime;
                    // Records the elapsedRealtime value captured at the start of onCreate as the
                    // startup timestamp.
                    analyticsDelegate.c.a = startTimestamp;
                    DiskSpace diskInfo;
                    // "storage" and "storagestats" are the StorageManager and StorageStatsManager
                    // service names. If either is missing, diskInfo stays null and the event is
                    // not sent.
                    if ((StorageManager) getApplicationContext().getSystemService("storage") != null) {
                        StorageStatsManager storageStatsManager = (StorageStatsManager) getApplicationContext()
                                .getSystemService("storagestats");
                        if (storageStatsManager != null) {
                            try {
                                // Dividing by 2^30 converts bytes to GiB. For example,
                                // 64,424,509,440 total bytes gives 60.0.
                                double totalSize = storageStatsManager.getTotalBytes(StorageManager.UUID_DEFAULT) / 1.073741824E09;
                                double freeSize = storageStatsManager.getFreeBytes(StorageManager.UUID_DEFAULT) / 1.073741824E09;
                                diskInfo = new DiskSpace(totalSize, freeSize);
                            } catch (IOException e1) {
                                // An IOException only logs the failure and leaves diskInfo null,
                                // so startup continues without the event.
                                Log.e("AppUtils", "Failed to get storage device info", e1);
                                diskInfo = null;
                            }
                        } else {
                            diskInfo = null;
                        }
                    } else {
                        diskInfo = null;
                    }
                    if (diskInfo != null) {
                        try {
                            // "%.2f" uses the default locale, so 60.0 becomes "60.00", or "60,00"
                            // in locales that use a decimal comma.
                            String totalSizeFormatted = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(diskInfo.total)}, 1));
                            NullChecks.checkExpression("format(format, *args)", totalSizeFormatted);
                            String freeSizeFormatted = String.format("%.2f", Arrays.copyOf(new Object[]{Double.valueOf(diskInfo.free)}, 1));
                            NullChecks.checkExpression("format(format, *args)", freeSizeFormatted);
                            // A single application_startup event carries total_space and
                            // free_space as strings formatted in GiB.
                            analyticsDelegate.b("application_startup",
                                    MapsKt.mapOf(new Pair<>("total_space", totalSizeFormatted), new Pair<>("free_space", freeSizeFormatted)));
                        } catch (IllegalFormatException e3) {
                            // A formatting failure is reported through the analytics reporter
                            // instead of crashing startup.
                            analyticsDelegate.a.reportError("AnalyticsDelegate", "Wrong storage device info format", e3);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the workers for a given url and uid from the enqueuer, network component and metrics
     * reporter supplied by the caller.
     */
    public abstract List<Worker> createWorkers(String url, String uid, WorkEnqueuer workerDelegate,
            NetworkComponent networkComponent, MetricaReporter metricaDelegate);

    /**
     * The default null is passed to AppComponent as its LaunchParams.
     */
    public LaunchParams createExtraComponent() {
        return null;
    }

    public abstract ComponentsFactoryProvider createAppContextComponent();

    /**
     * Allowed hosts for SdkConfig. The default is an empty list.
     */
    public List<String> getAllowedHosts() {
        return EmptyList.INSTANCE;
    }
}
