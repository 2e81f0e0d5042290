/*
 * Wires the app's services together. The constructor stores the factories and settings it is given
 * and builds a few objects right away: the network client, both credential storages, device info
 * and the passport API. Most other services sit in kotlin Lazy fields, each with one of the Lazy*
 * builders in this package. Each builder gets this component and reaches its dependencies through
 * the Lazy fields and the getters, so reading one value can pull in a chain. For example,
 * getAuthManager needs the bradenix component, which needs clientId, the WorkEnqueuer and the
 * metrica reporter. Builders read the fields set directly in the constructor, so a Lazy value read
 * before the constructor finishes could find them unset.
 */
package app.wiring;

import android.content.Context;

import java.util.List;

import account.CredentialsStorage;
import app.api.MetricaReporter;
import app.config.AccountConfig;
import app.config.ProfileComponent;
import bradenix.BradeNixComponent;
import client.NetworkClient;
import platform.activity.result.ExternalActivityResultController;
import facade.AppFacade;
import kotlin.jvm.functions.Function5;
import ii.Intrinsics;
import activity.result.factory.ActivityResultControllerFactory;
import launch.LaunchParams;
import metrica.AppConfig;
import metrica.MetricaCredentialsStorage;
import net.NetworkComponent;
import app.passport.PassportHelper;
import app.provider.ComponentCatalog;
import pushack.PushAckComponent;
import pushack.PushAckItem;
import registry.AppRegistry;
import splashfactory.RaldeLinComponentFactoryHolder;
import kotlin.Lazy;
import webviewapi.ComponentsFactoryProvider;
import app.work.WorkEnqueuer;
import deviceinfo.DeviceInfoDelegateImpl;
import app.campaign.CampaignIdRepository;
import app.placeholder.EmptyValues;
import session.SessionComponent;

public final class AppComponent {

    /**
     * The builders call setup steps on this profile. LazyAppConfig runs its four setup steps,
     * LazyManifestLoader switches it to production or testing, and LazyAuthManager passes it into
     * AccountConfig.
     */
    public final ProfileComponent buildCredentials;

    public final Context context;

    public final AppFacade appFacade;

    /**
     * Supplies the application, keys, app version and rtm project name that LazyMetricaInit passes
     * to the metrica start-up action.
     */
    public final AppConfig metricaFactory;

    public final ComponentCatalog.ComponentFactory pushComponentFactory;

    public final ActivityResultControllerFactory inAppReviewFactory;

    public final NetworkComponent.ClientFactory networkComponentFactory;

    public final PushAckComponent.Factory pushAckComponentFactory;

    public final ComponentsFactoryProvider webCacheComponentFactory;

    /**
     * LazyBradenixRoutes calls this with the locale, the metrica client id, the WorkEnqueuer, the
     * network component and the reporter. pushAckComponentFactory builds from the list it returns.
     */
    public final Function5<String, String, WorkEnqueuer, NetworkComponent, MetricaReporter, List<PushAckItem>> raldeLinFactory;

    public final int initialState;

    public final RaldeLinComponentFactoryHolder raldeLinComponentFactory;

    /**
     * May be null because the constructor does not check it; in that case LazyAccountLookup skips
     * the splash factory and raldeLinComponent yields null.
     */
    public final LaunchParams launchParams;

    /**
     * Holds the AppInfo value string that LazyAppConfig returns. LazyManifestLoader and
     * LazyWebViewFactory read it as a String, and computing it runs the profile setup steps.
     */
    public final Lazy clientId;

    /**
     * Built by LazyWebViewFactory. Its config goes into AccountConfig, so getAuthManager cannot
     * resolve without it.
     */
    public final Lazy<BradeNixComponent> bradenixComponent;

    /**
     * Holds the AccountConfig that getAuthManager returns.
     */
    public final Lazy authManager;

    /**
     * Null when the manifest address resolved by LazyManifestLoader is blank, so readers must
     * handle null.
     */
    public final Lazy<web.cache.WebResourcesProviderImpl> webResourcesProvider;

    /**
     * Holds a RaldeLinComponent, or null when launchParams is null.
     */
    public final Lazy raldeLinComponent;

    /**
     * Holds the WorkEnqueuer built on the context, which the bradenix factory and raldeLinFactory
     * both take.
     */
    public final Lazy tokenProvider;

    /**
     * Holds the CookieReader built on AccountConfig. The network client, the neophonish login,
     * logout and phone-binding objects all take it.
     */
    public final Lazy uiSettings;

    public final NetworkClient networkClient;

    public final CredentialsStorage credentialsStorage;

    /**
     * Built from the auth token of credentialsStorage at construction time.
     */
    public final DeviceInfoDelegateImpl deviceInfo;

    public final com.yandex.passport.internal.impl.PassportApiImpl passportApi;

    /**
     * Holds the PassportHelper that getAccountStore returns.
     */
    public final Lazy accountStore;

    /**
     * Holds the NetworkComponent that getAuthClient returns. The logout, neophonish login and
     * refresh interactors take its HTTP URL loader.
     */
    public final Lazy authClient;

    public final Lazy<push.PushComponent> pushComponent;

    /**
     * Reading it first invokes raldeLinFactory, which pulls in the WorkEnqueuer, the auth client
     * and the metrica reporter.
     */
    public final Lazy<PushAckComponent> pushAckComponent;

    /**
     * Holds a PhoneBindingContext built by LazyTokenProvider.
     */
    public final Lazy tokenProviderHolder;

    /**
     * Holds the LogoutInteractor, which is also handed to both login interactors and to the
     * account delegate.
     */
    public final Lazy credentialsProvider;

    /**
     * Holds the login interactor that LazyTransportSelector picks by account type; building it
     * throws for an unknown mode.
     */
    public final Lazy transportSelector;

    /**
     * Holds the UpdateAuthInteractor built by LazyRefreshHelper.
     */
    public final Lazy refreshHelper;

    /**
     * Holds the BindPhoneLauncher built by LazyBillingRepository.
     */
    public final Lazy billingRepository;

    /**
     * Reading it builds the five account objects above, plus the passport helper and the metrica
     * reporter.
     */
    public final Lazy<account.AccountDelegateImpl> accountDelegate;

    /**
     * LazyMetricaInit attaches a listener to this storage when the reporter is first built.
     */
    public final MetricaCredentialsStorage metricaCredentialsStorage;

    /**
     * Holds MetricaWrapper.INSTANCE. Building it starts metrica and registers activity callbacks,
     * which getDeviceInfo and most builders trigger.
     */
    public final Lazy metricaReporter;

    public final Lazy appThemeStorage;

    public final Lazy storageProvider;

    /**
     * The app keeps no web session of its own, so every session store it hands out holds none.
     */
    public final SessionComponent.Factory sessionFactory = application -> () -> () -> EmptyValues.NO_OP;

    /**
     * The ad campaign id that attribution saved, read by the web front through the bridge.
     */
    public final Lazy<CampaignIdRepository> campaignId;

    /**
     * Implemented by an object that can hand out its AppComponent.
     */
    public interface Holder {
        AppComponent getAppComponent();
    }

    public AppComponent(BradeNixComponent.BradeNixFactory bradenixFactory, ProfileComponent buildCredentials, Context context, AppFacade appFacade, AppConfig metricaFactory, ComponentCatalog.ComponentFactory pushComponentFactory, ActivityResultControllerFactory inAppReviewFactory, NetworkComponent.ClientFactory networkComponentFactory, PushAckComponent.Factory pushAckComponentFactory, ComponentsFactoryProvider webCacheComponentFactory, Function5 raldeLinFactory, int initialState, RaldeLinComponentFactoryHolder raldeLinComponentFactory, LaunchParams launchParams) {
        Intrinsics.f("bradenixFactory", bradenixFactory);
        Intrinsics.f("buildCredentials", buildCredentials);
        Intrinsics.f("context", context);
        Intrinsics.f("appFacade", appFacade);
        Intrinsics.f("metricaFactory", metricaFactory);
        Intrinsics.f("pushComponentFactory", pushComponentFactory);
        Intrinsics.f("inAppReviewFactory", inAppReviewFactory);
        Intrinsics.f("networkComponentFactory", networkComponentFactory);
        Intrinsics.f("pushAckComponentFactory", pushAckComponentFactory);
        Intrinsics.f("webCacheComponentFactory", webCacheComponentFactory);
        androidx.fragment.app.o_2.c("initialState", initialState);
        Intrinsics.f("raldeLinComponentFactory", raldeLinComponentFactory);
        this.buildCredentials = buildCredentials;
        this.context = context;
        this.appFacade = appFacade;
        this.metricaFactory = metricaFactory;
        this.pushComponentFactory = pushComponentFactory;
        this.inAppReviewFactory = inAppReviewFactory;
        this.networkComponentFactory = networkComponentFactory;
        this.pushAckComponentFactory = pushAckComponentFactory;
        this.webCacheComponentFactory = webCacheComponentFactory;
        // The splash factory is invoked as a five-argument function producing the push ack items
        this.raldeLinFactory = (Function5<String, String, WorkEnqueuer, NetworkComponent, MetricaReporter, List<PushAckItem>>) (Function5) raldeLinFactory;
        this.initialState = initialState;
        this.raldeLinComponentFactory = raldeLinComponentFactory;
        this.launchParams = launchParams;
        // From here each Lazy gets a builder that only holds this component. Creating the builders
        // reads no field, so their order among themselves does not matter.
        this.clientId = gj.f_2.d(new LazyAppConfig(this));
        this.bradenixComponent = gj.f_2.d(new LazyWebViewFactory(this, bradenixFactory));
        this.authManager = gj.f_2.d(new LazyAuthManager(this));
        this.webResourcesProvider = gj.f_2.d(new LazyManifestLoader(this));
        this.raldeLinComponent = gj.f_2.d(new LazyAccountLookup(this));
        this.tokenProvider = gj.f_2.d(new LazyLocaleProvider(this));
        this.uiSettings = gj.f_2.d(new LazyAccountsFacade(this));
        // Must come before the campaign lazy, credentialsStorage and metricaCredentialsStorage,
        // which all take this client.
        this.networkClient = new NetworkClient(context);
        // kotlin.lazy defaults to a synchronized initializer that runs once, on the first
        // getValue, and reads networkClient at that point.
        this.campaignId = kotlin.LazyKt.lazy(() -> new CampaignIdRepository(this.networkClient));
        this.credentialsStorage = new CredentialsStorage(this.networkClient);
        // Reads credentialsStorage.authToken, so credentialsStorage must be assigned on the line
        // before.
        this.deviceInfo = new DeviceInfoDelegateImpl(this.credentialsStorage.authToken);
        this.passportApi = com.yandex.passport.api.PassportFactory.create(context);
        this.accountStore = gj.f_2.d(new LazySessionStore(this));
        this.authClient = gj.f_2.d(new LazyAuthenticatedClient(this));
        this.pushComponent = gj.f_2.d(new LazyPushComponent(this));
        this.pushAckComponent = gj.f_2.d(new LazyBradenixRoutes(this));
        this.tokenProviderHolder = gj.f_2.d(new LazyTokenProvider(this));
        this.credentialsProvider = gj.f_2.d(new LazyCredentialsProvider(this));
        this.transportSelector = gj.f_2.d(new LazyTransportSelector(this));
        this.refreshHelper = gj.f_2.d(new LazyRefreshHelper(this));
        this.billingRepository = gj.f_2.d(new LazyBillingRepository(this));
        this.accountDelegate = gj.f_2.d(new LazyPaymentManager(this));
        // Assigned after the Lazy builders are created; LazyMetricaInit and LazyBradenixRoutes
        // read it, so their values must not be read before this line.
        this.metricaCredentialsStorage = new MetricaCredentialsStorage(this.networkClient);
        this.metricaReporter = gj.f_2.d(new LazyMetricaInit(this));
        this.appThemeStorage = gj.f_2.d(new LazyBrowserInfo(this));
        this.storageProvider = gj.f_2.d(new LazyStorageProvider(this));
    }

    /**
     * Reads the controller from AppRegistry.get() on every call; nothing is cached here.
     */
    public static ExternalActivityResultController getResultController() {
        return AppRegistry.get().resultController;
    }

    /**
     * The first call builds the bradenix component, which in turn resolves clientId, the
     * WorkEnqueuer and the metrica reporter.
     */
    public final AccountConfig getAuthManager() {
        return (AccountConfig) this.authManager.getValue();
    }

    /**
     * Returns the metrica reporter; the first call runs LazyMetricaInit.
     */
    public final MetricaReporter getDeviceInfo() {
        return (MetricaReporter) this.metricaReporter.getValue();
    }

    /**
     * Returns the NetworkComponent; the first call resolves AccountConfig and the CookieReader
     * before the client is created.
     */
    public final NetworkComponent getAuthClient() {
        return (NetworkComponent) this.authClient.getValue();
    }

    /**
     * Returns the PassportHelper, which is built from the context, the passport API, AccountConfig
     * and the metrica reporter.
     */
    public final PassportHelper getAccountStore() {
        return (PassportHelper) this.accountStore.getValue();
    }
}
