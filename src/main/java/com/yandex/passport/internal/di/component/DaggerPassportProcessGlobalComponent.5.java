package com.yandex.passport.internal.di.component;

import android.content.Context;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.AnalyticsFactory;
import com.yandex.passport.internal.analytics.AuthReporter;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.analytics.SocialAuthReporter;
import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.internal.analytics.StatusReporter;
import com.yandex.passport.internal.analytics.TrackIdReporter;
import com.yandex.passport.internal.authsdk.AuthSdkProviderHelper;
import com.yandex.passport.internal.core.accounts.IconBinder;
import com.yandex.passport.internal.core.announcing.AnnouncingProvider;
import com.yandex.passport.internal.core.auth.Authenticator;
import com.yandex.passport.internal.core.sync.SyncAdapter;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.core.tokens.ClientTokenFetcher;
import com.yandex.passport.internal.core.tokens.ClientTokenRevoker;
import com.yandex.passport.internal.database.LegacyPassportDatabaseHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.features.Features;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.experiments.ExperimentsFetcher;
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import com.yandex.passport.internal.flags.experiments.ExperimentsUpdater;
import com.yandex.passport.internal.flags.experiments.SavedExperimentsProvider;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.methods.performer.MethodPerformDispatcher;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.network.requester.ImageLoadingClient;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.provider.InternalProviderHelper;
import com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager;
import com.yandex.passport.internal.push.NotificationHelper;
import com.yandex.passport.internal.push.PushPayloadFactory;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.report.diary.DiaryReportingDependencies;
import com.yandex.passport.internal.report.diary.DiaryUploadUseCase;
import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.report.reporters.AccountUriReporter;
import com.yandex.passport.internal.report.reporters.FeatureEventReporter;
import com.yandex.passport.internal.report.reporters.WebAmEventReporter;
import com.yandex.passport.internal.sloth.SlothDependencyProvider;
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuFlowHolder;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardFlowHolder;
import com.yandex.passport.internal.sloth.smartlock.SmartLockInterface;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.social.SmartLockDelegate;
import com.yandex.passport.internal.sso.SsoContentProviderHelper;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper;
import com.yandex.passport.internal.ui.sloth.PerformBinderHolder;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuPerformConfiguration;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothPerformBinderHolder;
import com.yandex.passport.internal.ui.tv.AuthInWebViewViewModel;
import com.yandex.passport.internal.ui.webview.webcases.WebCaseFactory;
import com.yandex.passport.internal.usecase.LoadAccountsUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByTrackIdUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeUseCase;
import com.yandex.passport.internal.util.DebugInfoUtil;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger component for the Passport process. Each getter either delegates to a Provider field or
 * builds a new object on every call. Whether a Provider hands back one shared instance or a fresh
 * one depends on how it was bound, so callers should not rely on identity unless the binding
 * guarantees it.
 */
public final class DaggerPassportProcessGlobalComponent {
  /**
   * Implements PassportProcessGlobalComponent by wiring every accessor to the graph held in the
   * Provider fields below. Those fields are assigned once while the graph is set up and only read
   * afterwards.
   */
  public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
    private Provider<AnnouncingProvider> announcingHelperProvider;

    private Provider<StatusReporter> appBindReporterProvider;

    private Provider<AuthByCookieUseCase> authByCookieUseCaseProvider;

    private Provider<TrackIdReporter> authByTrackReporterProvider;

    private Provider<AuthSdkProviderHelper> authSdkProviderHelperProvider;

    private Provider<Authenticator> authenticatorProvider;

    private Provider<AuthorizeUseCase> authorizeByCodeUseCaseProvider;

    private Provider<ClientCredentials> bindApplicationDetailsProvider;

    private Provider<BindPhoneHelper> bindPhoneHelperProvider;

    private Provider<AccountReporter> bouncerReporterProvider;

    private Provider<ClientTokenFetcher> clientTokenGettingInteractorProvider;

    private Provider<ContextUtils> contextUtilsProvider;

    private Provider<AnalyticsFactory> currentAccountAnalyticsHelperProvider;

    private Provider<CurrentAccountProvider> currentAccountManagerProvider;

    private Provider<DeviceAuthorizationHelper> deviceAuthorizationHelperProvider;

    private Provider<DiaryReportingDependencies> diaryRecorderProvider;

    private Provider<DiaryUploadUseCase> diaryUploadUseCaseProvider;

    private Provider<ExperimentsFetcher> experimentsFetcherProvider;

    private Provider<ExperimentsOverrides> experimentsOverridesProvider;

    private Provider<ExperimentsUpdater> experimentsUpdaterProvider;

    private Provider<Features> featuresProvider;

    private Provider<FlagRepository> flagRepositoryProvider;

    private Provider<GetMasterTokenByTrackIdRequest> getMasterTokenByTrackIdRequestProvider;

    private Provider<InternalProviderHelper> internalProviderHelperProvider;

    private Provider<AccountUriReporter> linkHandlingReporterProvider;

    private Provider<LoadAccountsUseCase> loadAccountsUseCaseProvider;

    private Provider<LocaleHelper> localeHelperProvider;

    private Provider<LoginController> loginControllerProvider;

    private Provider<FeatureEventReporter> masterTokenActionReporterProvider;

    private Provider<IconBinder> masterTokenEncrypterProvider;

    private Provider<ClientTokenRevoker> masterTokenRevokerProvider;

    private Provider<NotificationHelper> notificationHelperProvider;

    private Provider<PersonProfileHelper> personProfileHelperProvider;

    private Provider<PreferenceStorage> preferenceStorageProvider;

    private Provider<ClientChooser> provideBackendClientChooserProvider;

    private Provider<BackendParser> provideBackendParserProvider;

    private Provider<AuthReporter> provideBackendReporterProvider;

    private Provider<TimeUtils> provideClockProvider;

    private Provider<DispatcherProvider> provideCoroutineDispatchersProvider;

    private Provider<ActivityDispatchers> provideCoroutineScopesProvider;

    private Provider<PassportDatabaseHelper> provideDatabaseHelperProvider;

    private Provider<DebugInfoUtil> provideDebugInfoUtilProvider;

    private Provider<EventReporter2> provideEventReporterProvider;

    private Provider<ExperimentsHolder> provideExperimentsHolderProvider;

    private Provider<ImageLoadingClient> provideImageLoadingClientProvider;

    private Provider<LegacyPassportDatabaseHelper> provideLegacyDatabaseHelperProvider;

    private Provider<MasterTokenTombstoneManager> provideMasterTokenTombstoneManagerProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<SocialBrowserReporter> socialBrowserReporterProvider;

    /**
     * Passed in when the component is built and returned as is. It is not wrapped in a Provider,
     * so every call sees the same AuthProperties object.
     */
    private final AuthProperties setProperties;

    /**
     * Held directly, like setProperties, because other bindings such as UrlRestorer need the
     * application Context itself rather than a Provider of it.
     */
    private final Context setApplicationContext;

    /**
     * Like the other one-line getters here, this returns whatever the matching Provider yields at
     * call time, so the result depends on that Provider's scope.
     */
    @Override
    public AnnouncingProvider getAnnouncingHelper() {
      return announcingHelperProvider.get();
    }

    @Override
    public StatusReporter getAppBindReporter() {
      return appBindReporterProvider.get();
    }

    /**
     * Returns the Context supplied at build time, with no lookup or copy.
     */
    @Override
    public Context getApplicationContext() {
      return setApplicationContext;
    }

    @Override
    public ClientCredentials getApplicationDetailsProvider() {
      // Also passed into each UrlRestorer built by getUrlRestorer().
      return bindApplicationDetailsProvider.get();
    }

    @Override
    public AuthorizeUseCase getAuthByCodeUseCase() {
      return authorizeByCodeUseCaseProvider.get();
    }

    /**
     * Also passed into each AuthInWebViewViewModel built by getAuthInWebViewViewModel().
     */
    @Override
    public AuthByCookieUseCase getAuthByCookieUseCase() {
      return authByCookieUseCaseProvider.get();
    }

    @Override
    public TrackIdReporter getAuthByTrackReporter() {
      return authByTrackReporterProvider.get();
    }

    /**
     * Builds a new view model on each call. It is not cached in a Provider, so two calls give two
     * independent instances. Its two dependencies come from the shared Providers.
     */
    @Override
    public AuthInWebViewViewModel getAuthInWebViewViewModel() {
      return new AuthInWebViewViewModel(authByCookieUseCaseProvider.get(), provideEventReporterProvider.get());
    }

    @Override
    public Authenticator getAuthenticator() {
      return authenticatorProvider.get();
    }

    /**
     * Builds a new use case on every call. fetchAndSaveMasterAccountUseCase() is a factory method
     * of this component, so the master-account step is also created per call. The dispatchers and
     * the track-id request come from Providers.
     */
    @Override
    public AuthorizeByTrackIdUseCase getAuthorizeByTrackIdUseCase() {
      return new AuthorizeByTrackIdUseCase(provideCoroutineDispatchersProvider.get(), fetchAndSaveMasterAccountUseCase(), getMasterTokenByTrackIdRequestProvider.get());
    }

    @Override
    public BackendParser getBackendParser() {
      return provideBackendParserProvider.get();
    }

    @Override
    public AuthReporter getBackendReporter() {
      return provideBackendReporterProvider.get();
    }

    @Override
    public BindPhoneHelper getBindPhoneHelper() {
      return bindPhoneHelperProvider.get();
    }

    @Override
    public AccountReporter getBouncerReporter() {
      return bouncerReporterProvider.get();
    }

    /**
     * Also read by getWebCaseFactory().
     */
    @Override
    public ClientChooser getClientChooser() {
      return provideBackendClientChooserProvider.get();
    }

    @Override
    public ClientTokenFetcher getClientTokenGettingInteractor() {
      return clientTokenGettingInteractorProvider.get();
    }

    @Override
    public TimeUtils getClock() {
      return provideClockProvider.get();
    }

    @Override
    public ContextUtils getContextUtils() {
      return contextUtilsProvider.get();
    }

    @Override
    public DispatcherProvider getCoroutineDispatchers() {
      // Also passed into each AuthorizeByTrackIdUseCase built by getAuthorizeByTrackIdUseCase().
      return provideCoroutineDispatchersProvider.get();
    }

    @Override
    public ActivityDispatchers getCoroutineScopes() {
      return provideCoroutineScopesProvider.get();
    }

    @Override
    public AnalyticsFactory getCurrentAccountAnalyticsHelper() {
      return currentAccountAnalyticsHelperProvider.get();
    }

    @Override
    public CurrentAccountProvider getCurrentAccountManager() {
      return currentAccountManagerProvider.get();
    }

    @Override
    public PassportDatabaseHelper getDatabaseHelper() {
      return provideDatabaseHelperProvider.get();
    }

    @Override
    public DebugInfoUtil getDebugInfoUtil() {
      return provideDebugInfoUtilProvider.get();
    }

    @Override
    public DeviceAuthorizationHelper getDeviceAuthorizationHelper() {
      return deviceAuthorizationHelperProvider.get();
    }

    /**
     * Also passed into each MethodPerformDispatcher built by getMethodPerformDispatcher().
     */
    @Override
    public DiaryReportingDependencies getDiaryRecorder() {
      return diaryRecorderProvider.get();
    }

    @Override
    public DiaryUploadUseCase getDiaryUploadUseCase() {
      return diaryUploadUseCaseProvider.get();
    }

    /**
     * Also passed into AuthInWebViewViewModel, so both draw from the same Provider binding.
     */
    @Override
    public EventReporter2 getEventReporter() {
      return provideEventReporterProvider.get();
    }

    @Override
    public ExperimentsFetcher getExperimentsFetcher() {
      return experimentsFetcherProvider.get();
    }

    @Override
    public ExperimentsHolder getExperimentsHolder() {
      return provideExperimentsHolderProvider.get();
    }

    @Override
    public ExperimentsOverrides getExperimentsOverrides() {
      // Also read by getSavedExperimentsProvider().
      return experimentsOverridesProvider.get();
    }

    @Override
    public ExperimentsUpdater getExperimentsUpdater() {
      return experimentsUpdaterProvider.get();
    }

    @Override
    public Features getFeatures() {
      return featuresProvider.get();
    }

    /**
     * Also read by getSavedExperimentsProvider(), which combines it with the overrides.
     */
    @Override
    public FlagRepository getFlagRepository() {
      return flagRepositoryProvider.get();
    }

    @Override
    public ImageLoadingClient getImageLoadingClient() {
      return provideImageLoadingClientProvider.get();
    }

    @Override
    public LegacyPassportDatabaseHelper getLegacyDatabaseHelper() {
      return provideLegacyDatabaseHelperProvider.get();
    }

    @Override
    public AccountUriReporter getLinkHandlingReporter() {
      return linkHandlingReporterProvider.get();
    }

    @Override
    public LoadAccountsUseCase getLoadAccountsUseCase() {
      return loadAccountsUseCaseProvider.get();
    }

    /**
     * Also read by getUrlRestorer().
     */
    @Override
    public LocaleHelper getLocaleHelper() {
      return localeHelperProvider.get();
    }

    @Override
    public LoginController getLoginController() {
      return loginControllerProvider.get();
    }

    @Override
    public AuthSdkProviderHelper getLoginSdkProviderHelper() {
      return authSdkProviderHelperProvider.get();
    }

    @Override
    public FeatureEventReporter getMasterTokenActionReporter() {
      return masterTokenActionReporterProvider.get();
    }

    @Override
    public IconBinder getMasterTokenEncrypter() {
      return masterTokenEncrypterProvider.get();
    }

    @Override
    public ClientTokenRevoker getMasterTokenRevoker() {
      return masterTokenRevokerProvider.get();
    }

    @Override
    public MasterTokenTombstoneManager getMasterTokenTombstoneManager() {
      return provideMasterTokenTombstoneManagerProvider.get();
    }

    /**
     * Assembles a new dispatcher on every call from the internal provider helper, the diary
     * recorder and one performer per supported method. Each performer comes from its own factory
     * method. The argument order must match the constructor's parameter order; because many
     * performers share similar types, a swap may still compile but route a method to the wrong
     * performer.
     */
    @Override
    public MethodPerformDispatcher getMethodPerformDispatcher() {
      return new MethodPerformDispatcher(internalProviderHelperProvider.get(), diaryRecorderProvider.get(), getAccountUpgradeStatusPerformer(), getCodeByUidPerformer(), onAccountUpgradeDeclinedPerformer(), logoutPerformer(), setCurrentAccountPerformer(), getUidByNormalizedLoginPerformer(), authorizeByRawJsonPerformer(), authorizeByUserCredentialsPerformer(), sendAuthToTrackPerformer(), getCodeByCookiePerformer(), authorizeByTrackIdPerformer(), getDeviceCodePerformer(), authorizeByDeviceCodePerformer(), authorizeByCookiePerformer(), authorizeByCodePerformer(), updateAvatarPerformer(), uploadDiaryPerformer(), getAccountsListPerformer(), getAccountByUidPerformer(), getAccountByNamePerformer(), getCurrentAccountPerformer(), getAccountByMachineReadableLoginPerformer(), isMasterTokenValidPerformer(), acceptDeviceAuthorizationPerformer(), getUidsForPushSubscriptionPerformer(), setUidsForPushSubscriptionPerformer(), getChildCodeByUidParentPerformer());
    }

    @Override
    public NotificationHelper getNotificationHelper() {
      return notificationHelperProvider.get();
    }

    @Override
    public OkHttpClient getOkHttpClient() {
      return provideOkHttpClientProvider.get();
    }

    @Override
    public PersonProfileHelper getPersonProfileHelper() {
      return personProfileHelperProvider.get();
    }

    @Override
    public PreferenceStorage getPreferenceStorage() {
      return preferenceStorageProvider.get();
    }

    /**
     * Returns the AuthProperties given when the component was built. It never changes for the life
     * of the component.
     */
    @Override
    public AuthProperties getProperties() {
      return setProperties;
    }

    /**
     * A plain new PushPayloadFactory with no dependencies, built on each call.
     */
    @Override
    public PushPayloadFactory getPushPayloadFactory() {
      return new PushPayloadFactory();
    }

    @Override
    public WebAmEventReporter getPushReporter() {
      return pushReporterProvider.get();
    }

    @Override
    public GreatAgainPushSubscriptionManager getPushSubscriptionManager() {
      return greatAgainPushSubscriptionManagerProvider.get();
    }

    @Override
    public PushSubscriptionScheduler getPushSubscriptionScheduler() {
      return pushSubscriptionSchedulerProvider.get();
    }

    /**
     * Builds a new SavedExperimentsProvider on every call from the current overrides and flag
     * repository. Any state it holds is therefore not shared between callers.
     */
    @Override
    public SavedExperimentsProvider getSavedExperimentsProvider() {
      return new SavedExperimentsProvider(experimentsOverridesProvider.get(), flagRepositoryProvider.get());
    }

    @Override
    public SlothDependencyProvider getSlothDependenciesFactory() {
      return slothDependenciesFactoryProvider.get();
    }

    @Override
    public PerformBinderHolder getSlothStandalonePerformConfiguration() {
      return slothStandalonePerformConfigurationProvider.get();
    }

    @Override
    public UserMenuPerformConfiguration getSlothUserMenuPerformConfiguration() {
      return slothUserMenuPerformConfigurationProvider.get();
    }

    @Override
    public WebCardSlothPerformBinderHolder getSlothWebCardPerformConfiguration() {
      return slothWebCardPerformConfigurationProvider.get();
    }

    @Override
    public SmartLockDelegate getSmartLockDelegate() {
      return provideSmartLockDelegateProvider.get();
    }

    @Override
    public SmartLockInterface getSmartLockInterface() {
      return provideSmartLockInterfaceProvider.get();
    }

    @Override
    public SmsRetrieverHelper getSmsRetrieverHelper() {
      return smsRetrieverHelperProvider.get();
    }

    @Override
    public SocialBrowserReporter getSocialBrowserReporter() {
      return socialBrowserReporterProvider.get();
    }

    @Override
    public SocialAuthReporter getSocialReporter() {
      return socialReporterProvider.get();
    }

    @Override
    public SsoAccountsSyncHelper getSsoAccountsSyncHelper() {
      return ssoAccountsSyncHelperProvider.get();
    }

    @Override
    public SsoContentProviderHelper getSsoContentProviderHelper() {
      return ssoContentProviderHelperProvider.get();
    }

    @Override
    public ZentavioStatefulReporter getStatefulReporter() {
      return zentavioStatefulReporterProvider.get();
    }

    @Override
    public SuggestedLanguageUseCase getSuggestedLanguageUseCase() {
      return suggestedLanguageUseCaseProvider.get();
    }

    @Override
    public SyncAdapter getSyncAdapter() {
      return syncAdapterProvider.get();
    }

    @Override
    public SyncHelper getSyncHelper() {
      return provideSyncHelperProvider.get();
    }

    @Override
    public BaseUrlDispatcher getUrlDispatcher() {
      return provideBaseUrlDispatcherProvider.get();
    }

    /**
     * Builds a new UrlRestorer on every call. It uses the stored application Context plus the
     * analytics helper, the locale helper and the application details. Values the locale helper
     * returns can therefore differ between instances built at different times.
     */
    @Override
    public UrlRestorer getUrlRestorer() {
      return new UrlRestorer(setApplicationContext, provideAnalyticsHelperProvider.get(), localeHelperProvider.get(), bindApplicationDetailsProvider.get());
    }

    @Override
    public UserMenuFlowHolder getUserMenuEventSender() {
      return userMenuEventSenderProvider.get();
    }

    @Override
    public WebCardFlowHolder getWebCardEventSender() {
      return webCardEventSenderProvider.get();
    }

    /**
     * Builds a new WebCaseFactory on every call, backed by the backend client chooser.
     */
    @Override
    public WebCaseFactory getWebCaseFactory() {
      return new WebCaseFactory(provideBackendClientChooserProvider.get());
    }
  }
}
