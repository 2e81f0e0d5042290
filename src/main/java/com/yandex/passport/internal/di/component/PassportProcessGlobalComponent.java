/*
 * Dagger component interface for the passport process. Each getter returns an object that the
 * generated class builds from the graph, and each create method opens a narrower component on top
 * of it. The Builder takes the application context, the reporter, the properties and two module
 * instances before build. The built component is what PassportDi's getters return once its latch
 * opens, and SyncService reaches the sync adapter through it. Code can reach it only through those
 * blocking getters.
 */
package com.yandex.passport.internal.di.component;

import android.content.Context;
import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.AnalyticsFactory;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.internal.analytics.StatusReporter;
import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.sync.SyncAdapter;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.core.announcing.AnnouncingProvider;
import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.di.module.ModuleHolder;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.OverridesStorage;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.methods.performer.MethodPerformDispatcher;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.push.PassportPushRegistrationUseCase;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.report.reporters.WebAmEventReporter;
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuFlowHolder;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardFlowHolder;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.core.tokens.ClientTokenFetcher;
import com.yandex.passport.internal.util.DebugInfoUtil;
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;
import com.yandex.passport.internal.features.Features;
import com.yandex.passport.internal.network.requester.ImageLoadingClient;
import com.yandex.passport.internal.report.reporters.AccountUriReporter;
import com.yandex.passport.internal.usecase.LoadAccountsUseCase;
import com.yandex.passport.internal.report.reporters.FeatureEventReporter;
import com.yandex.passport.internal.core.tokens.ClientTokenRevoker;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager;
import com.yandex.passport.internal.flags.experiments.ExperimentsComponent;
import com.yandex.passport.internal.sloth.smartlock.SmartLockInterface;
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import okhttp3.OkHttpClient;

/**
 * The object graph of the passport process, built once by the application through
 * {@link DaggerPassportProcessGlobalComponent#builder()} and read through PassportDi.
 */
public interface PassportProcessGlobalComponent {
    /**
     * LinkageUpdater builds its own AccountsRetriever from an account manager; this getter returns
     * the graph's binding instead.
     */
    AccountsRetriever getAccountsRetriever();

    com.yandex.passport.internal.usecase.SuspiciousUrlUseCase getSuspiciousUrlUseCase();

    /**
     * SyncService calls this on every bind and hands the system the adapter's binder.
     */
    SyncAdapter getSyncAdapter();

    /**
     * SyncHelper is built from a context and a clock; its sync method takes the accounts and the
     * synchronizer from its caller.
     */
    SyncHelper getSyncHelper();

    /**
     * The synchronizer that both SyncAdapter and SyncHelper drive; SyncComponentsFactory selector
     * 0 passes one to the adapter.
     */
    AccountSynchronizer getAccountSynchronizer();

    AnalyticsTracker getAnalyticsTrackerWrapper();

    AnnouncingProvider getAnnouncingHelper();

    StatusReporter getAppBindReporter();

    /**
     * Context binding; the builder takes a context through setApplicationContext before build.
     */
    Context getApplicationContext();

    ClientCredentials getApplicationDetailsProvider();

    TrackIdReporter getAuthByTrackReporter();

    AuthorizeByTrackIdUseCase getAuthorizeByTrackIdUseCase();

    AuthReporter getBackendReporter();

    ClientChooser getClientChooser();

    /**
     * TimeUtils is the clock type that SyncHelper and PushSubscriptionTimeDispatcher are built
     * with.
     */
    TimeUtils getClock();

    ContextUtils getContextUtils();

    /**
     * DispatcherProvider is the first argument of GetCountrySuggestionUseCase in
     * SyncComponentsFactory.
     */
    DispatcherProvider getCoroutineDispatchers();

    ActivityDispatchers getCoroutineScopes();

    AnalyticsFactory getCurrentAccountAnalyticsHelper();

    CurrentAccountProvider getCurrentAccountManager();

    /**
     * The helper opens passport.db on its first database use, not when it is built, so getting it
     * here does no disk work.
     */
    PassportDatabaseHelper getDatabaseHelper();

    DeviceAuthorizationHelper getDeviceAuthorizationHelper();

    EventReporter2 getEventReporter();

    /**
     * ExperimentsStorage and OverridesStorage, the latter returned by getExperimentsOverrides
     * below, are the two inputs ExperimentOverrideFlagResolver takes under factory selector 1.
     */
    ExperimentsStorage getExperimentsHolder();

    com.yandex.passport.internal.flags.experiments.ExperimentsFetcher getExperimentsFetcher();

    com.yandex.passport.internal.flags.experiments.ExperimentsUpdater getExperimentsUpdater();

    OverridesStorage getExperimentsOverrides();

    /**
     * FlagRepository is the second argument of PushSubscriptionTimeDispatcher.
     */
    FlagRepository getFlagRepository();

    /**
     * An AccountDatabaseHelper, a separate type from the PassportDatabaseHelper returned above.
     */
    AccountDatabaseHelper getLegacyDatabaseHelper();

    /**
     * LocaleHelper is what UiLanguageProviderImpl takes together with a Context under
     * SyncComponentsFactory selector 5.
     */
    LocaleHelper getLocaleHelper();

    LoginController getLoginController();

    com.yandex.passport.internal.authsdk.AccountsHolder getLoginSdkProviderHelper();

    MasterTokenTombstoneManager getMasterTokenTombstoneManager();

    MethodPerformDispatcher getMethodPerformDispatcher();

    OkHttpClient getOkHttpClient();

    PreferenceStorage getPreferenceStorage();

    /**
     * AuthProperties binding; the builder takes one through setProperties.
     */
    AuthProperties getProperties();

    AccountsChangesAnnouncer getAccountsChangesAnnouncer();

    PassportPushRegistrationUseCase getPassportPushRegistrationUseCase();

    WebAmEventReporter getPushReporter();

    PushSubscriptionScheduler getPushSubscriptionScheduler();

    SmsRetrieverHelper getSmsRetrieverHelper();

    com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper getBindPhoneHelper();

    com.yandex.passport.internal.push.PushNotifier getNotificationHelper();

    SocialBrowserReporter getSocialBrowserReporter();

    ZentavioStatefulReporter getStatefulReporter();

    SuggestedLanguageUseCase getSuggestedLanguageUseCase();

    UserMenuFlowHolder getUserMenuEventSender();

    WebCardFlowHolder getWebCardEventSender();

    BaseUrlDispatcher getUrlDispatcher();

    WebCaseFactory getWebCaseFactory();

    AuthByCookieUseCase getAuthByCookieUseCase();

    BackendParser getBackendParser();

    AccountReporter getBouncerReporter();

    ClientTokenFetcher getClientTokenGettingInteractor();

    DebugInfoUtil getDebugInfoUtil();

    DiaryReportingDependencies getDiaryRecorder();

    DiaryUploadUseCase getDiaryUploadUseCase();

    Features getFeatures();

    ImageLoadingClient getImageLoadingClient();

    AccountUriReporter getLinkHandlingReporter();

    LoadAccountsUseCase getLoadAccountsUseCase();

    FeatureEventReporter getMasterTokenActionReporter();

    ClientTokenRevoker getMasterTokenRevoker();

    PersonProfileHelper getPersonProfileHelper();

    GreatAgainPushSubscriptionManager getPushSubscriptionManager();

    ExperimentsComponent getSavedExperimentsProvider();

    SmartLockInterface getSmartLockInterface();

    UrlRestorer getUrlRestorer();

    /**
     * Holds the account manager that LinkageUpdater reads the stored accounts through.
     */
    AccountsUpdater getAccountsUpdater();

    com.yandex.passport.internal.core.auth.Authenticator getAuthenticator();

    com.yandex.passport.internal.social.SmartLockDelegate getSmartLockDelegate();

    com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase getAuthByCodeUseCase();

    com.yandex.passport.internal.core.accounts.IconBinder getMasterTokenEncrypter();

    com.yandex.passport.internal.push.PushPayloadFactory getPushPayloadFactory();

    com.yandex.passport.internal.analytics.SocialAuthReporter getSocialReporter();

    com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper getSsoAccountsSyncHelper();

    com.yandex.passport.internal.sso.SsoAccountsBundle getSsoContentProviderHelper();

    com.yandex.passport.internal.ui.tv.TvAuthViewModel getAuthInWebViewViewModel();

    /**
     * From here on the methods return builders or new components rather than single objects. A
     * returned builder is finished by the caller, and each build yields a new component.
     */
    com.yandex.passport.internal.ui.challenge.logout.LogoutComponent.Builder createLogout();

    /**
     * Dagger creates a new component on each call, and that component uses the module instance
     * passed in for the module's bindings.
     */
    com.yandex.passport.internal.ui.challenge.logout.LogoutActivityComponent createLogoutActivityComponent(com.yandex.passport.internal.ui.challenge.logout.LogoutActivityModule module);

    com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountComponent.Builder createSetCurrentAccount();

    com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityComponent createSetCurrentAccountActivityComponent(com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityModule module);

    com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponent.Builder createDeleteForever();

    com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityComponent createDeleteForeverActivityComponent(com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityModule module);
    /**
     * Each call returns a new component built around the given dependencies object.
     */
    com.yandex.passport.internal.ui.domik.di.ZentavioComponent createZentavioComponent(com.yandex.passport.internal.ui.domik.di.ZentavioDependencies dependencies);

    /**
     * Each call returns a new component built around the given model host.
     */
    com.yandex.passport.internal.ui.bouncer.model.BouncerModelComponent createLoginModelComponent(com.yandex.passport.internal.ui.bouncer.BouncerViewModel.ModelHost host);

    com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent createBouncerActivityComponent(com.yandex.passport.internal.ui.bouncer.BouncerActivityModule module);
    com.yandex.passport.internal.sloth.SlothDependencyProvider getSlothDependenciesFactory();

    /**
     * Standalone, web card and user menu screens each get their own perform configuration binding
     * from these three getters.
     */
    com.yandex.passport.internal.ui.sloth.PerformBinderHolder getSlothStandalonePerformConfiguration();

    com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothPerformBinderHolder getSlothWebCardPerformConfiguration();

    com.yandex.passport.internal.ui.sloth.menu.UserMenuPerformConfiguration getSlothUserMenuPerformConfiguration();

    /**
     * Returns the web card object built for the given arguments; the standalone and auth SDK
     * variants below take a params reader or a module instead.
     */
    com.yandex.passport.internal.ui.sloth.webcard.WebCardSloth createWebCardSlothComponent(com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothArguments arguments);

    com.yandex.passport.internal.ui.sloth.SlothScreen createStandaloneSlothComponent(com.yandex.passport.internal.ui.sloth.SlothParamsReader paramsReader);

    com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothComponent createAuthSdkSlothComponent(com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothActivityModule module);

    com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityComponent createUserMenuActivityComponent(com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityModule module);

    /**
     * Setters return the builder so the calls chain, and build produces the component. The two
     * module setters hand Dagger module instances to use instead of instances it would make
     * itself.
     */
    interface Builder {
        Builder setApplicationContext(Context context);

        /**
         * IReporterInternal is also the type of PassportDi's reporter field.
         */
        Builder setIReporterInternal(IReporterInternal iReporterInternal);

        Builder setProperties(AuthProperties authProperties);

        Builder networkModule(ModuleHolder networkModule);

        Builder serviceModule(ServiceModule serviceModule);

        PassportProcessGlobalComponent build();
    }
}
