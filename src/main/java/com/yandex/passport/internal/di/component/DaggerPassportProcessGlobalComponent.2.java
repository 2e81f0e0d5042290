package com.yandex.passport.internal.di.component;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.common.coroutine.ActivityDispatchersImpl;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.common.permission.PermissionManager;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.analytics.SingleDependencyFactory;
import com.yandex.passport.internal.common.ApplicationDetailsProviderImpl;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.core.accounts.AccountsFactory;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever;
import com.yandex.passport.internal.core.accounts.MasterTokenEncrypter;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.core.announcing.AccountsChangesSelfAnnouncer;
import com.yandex.passport.internal.core.announcing.AnnouncingProvider;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.core.tokens.ClientTokenRevoker;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.dao.GcmSubscriptionsDao;
import com.yandex.passport.internal.database.ExtraUidsForPushSubscriptionDao;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.di.module.BindingModule;
import com.yandex.passport.internal.di.module.DaoModule;
import com.yandex.passport.internal.di.module.ModuleHolder;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.di.module.TeamProductionBackendClientFactory;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.DebugPanelFlagResolver;
import com.yandex.passport.internal.flags.FeatureFlagResolver;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.flags.OverrideFeatureFlagResolver;
import com.yandex.passport.internal.flags.experiments.ExperimentsFilter;
import com.yandex.passport.internal.flags.experiments.ExperimentsHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.helper.LocaleHelper;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.DefaultBaseUrlDispatcher;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManagerImpl;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequestBuilderFactory;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequestFactory;
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequestBuilderFactory;
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequestFactory;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.client.BrowserClient;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.push.GreatAgainPushSubscriptionManager;
import com.yandex.passport.internal.push.PassportPushRegistrationUseCase;
import com.yandex.passport.internal.push.PushAvailabilityDetector;
import com.yandex.passport.internal.push.PushSubscriber;
import com.yandex.passport.internal.push.PushSubscriptionScheduler;
import com.yandex.passport.internal.push.PushSubscriptionTimeDispatcher;
import com.yandex.passport.internal.report.CommonParams;
import com.yandex.passport.internal.report.DiaryRecorder;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.MetricaEventReporter;
import com.yandex.passport.internal.report.reporters.FeatureEventReporter;
import com.yandex.passport.internal.report.reporters.WebAmEventReporter;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoContentProviderClient;
import com.yandex.passport.internal.sso.SsoDisabler;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl;
import com.yandex.passport.internal.util.HashEncoder;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;

/**
 * Holds the process-wide component for the passport library. Every binding is reached through a
 * Provider, so nothing is created until something first asks for it.
 */
public final class DaggerPassportProcessGlobalComponent {

    /**
     * Keeps one Provider per binding. Most are wrapped in DoubleCheck, so each of those yields a
     * single lazily created instance for the life of this component. Fields holding a bare
     * factory, such as baseUrlDispatcherImplProvider or experimentsFilterProvider, build a new
     * object on every get().
     */
    public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
        private Provider<AccountLastActionHelper> accountLastActionHelperProvider;
        private Provider<AccountsBackuper> accountsBackuperProvider;
        private Provider<AccountsChangesAnnouncer> accountsChangesAnnouncerProvider;
        private Provider<AccountsChangesSelfAnnouncer> accountsChangesSelfAnnouncerProvider;
        private Provider<AccountsFactory> accountsRemoverProvider;
        private Provider<AccountsSaver> accountsSaverProvider;
        private Provider<AnnouncingProvider> announcingHelperProvider;
        private Provider<ApplicationDetailsProviderImpl> applicationDetailsProviderImplProvider;
        private Provider<DefaultBaseUrlDispatcher> baseUrlDispatcherImplProvider;
        private Provider<ClientCredentials> bindApplicationDetailsProvider;
        private Provider<CommonBackendQuery> commonBackendQueryProvider;
        private Provider<CommonParams> commonParamsProvider;
        private Provider<ContextUtils> contextUtilsProvider;
        private Provider<CoroutineDispatchers> coroutineDispatchersImplProvider;
        private Provider<ActivityDispatchersImpl> coroutineScopesImplProvider;
        private Provider<CurrentAccountProvider> currentAccountManagerProvider;
        private Provider<DataStoreManagerImpl> dataStoreManagerImplProvider;
        private Provider<DebugPanelFlagResolver> debugPanelFlagResolverProvider;
        private Provider<EventReporter> eventReporterProvider;
        private Provider<ExperimentsFilter> experimentsFilterProvider;
        private Provider<ExperimentsOverrides> experimentsOverridesProvider;
        private Provider<FeatureFlagResolver> featureFlagResolverProvider;
        private Provider<FlagRepository> flagRepositoryProvider;
        private Provider<GreatAgainPushSubscriptionManager> greatAgainPushSubscriptionManagerProvider;
        private Provider<HashEncoder> hashEncoderProvider;
        private Provider<ImmediateAccountsRetriever> immediateAccountsRetrieverProvider;
        private Provider<LocaleHelper> localeHelperProvider;
        private Provider<Map<Integer, BackendClient>> mapOfIntegerAndBackendClientProvider;
        private Provider<Map<Integer, BrowserClient>> mapOfIntegerAndFrontendClientProvider;
        private Provider<Credentials> masterCredentialsProvider;
        private Provider<FeatureEventReporter> masterTokenActionReporterProvider;
        private Provider<MasterTokenEncrypter> masterTokenEncrypterProvider;
        private Provider<ClientTokenRevoker> masterTokenRevokerProvider;
        private Provider<MasterTokenTombstoneManagerImpl> masterTokenTombstoneManagerImplProvider;
        private Provider<MetricaEventReporter> metricaReporterProvider;
        private Provider<OverrideFeatureFlagResolver> overrideFeatureFlagResolverProvider;
        private Provider<PassportPushRegistrationUseCase> passportPushRegistrationUseCaseProvider;
        private Provider<PreferenceStorage> preferenceStorageProvider;
        private Provider<AccountsRetriever> provideAccountsRetrieverProvider;
        private Provider<AccountsUpdater> provideAccountsUpdaterProvider;
        private Provider<AnalyticalIdentifiers> provideAnalyticalIdentifiersProvider;
        private Provider<AnalyticsHelper> provideAnalyticsHelperProvider;
        private Provider<AnalyticsTracker> provideAnalyticsTrackerWrapperProvider;
        private Provider<AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider;
        private Provider<ClientChooser> provideBackendClientChooserProvider;
        private Provider<BackendParser> provideBackendParserProvider;
        private Provider<AuthReporter> provideBackendReporterProvider;
        private Provider<BaseOkHttpUseCase> provideBaseOkHttpUseCaseProvider;
        private Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider;
        private Provider<TimeUtils> provideClockProvider;
        private Provider<EventReporter2> provideEventReporterProvider;

        // Wires the provider graph; delegate factories break dependency cycles and get their delegates at the end.
        private void initialize(BindingModule bindingModule, DaoModule daoModule, ModuleHolder moduleHolder,
                ServiceModule serviceModule, Context applicationContextInstance,
                IReporterInternal iReporterInternalInstance, AuthProperties propertiesInstance) {
            // The application context is the root of most of the graph. Everything below that
            // needs a Context reads it back from setApplicationContextProvider rather than
            // capturing the argument directly.
            rh.e_2 applicationContextFactory = rh.e_2.a(applicationContextInstance);
            this.setApplicationContextProvider = applicationContextFactory;
            // The database helper is a single instance, so all DAOs built from it below share one
            // helper. Creation is deferred until first use.
            this.provideDatabaseHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.common.CommonProvidersFactory(daoModule, applicationContextFactory));
            Provider<Context> setApplicationContextProvider = this.setApplicationContextProvider;
            // The trailing number chooses which object this factory class builds. The same class
            // with 1 builds the master token tombstone manager further down, so the number must
            // match the intended binding.
            provideLegacyDatabaseHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.LegacyDatabaseAndTombstoneFactory(daoModule,
                    setApplicationContextProvider, 0));
            rh.e_2 propertiesFactory = (rh.e_2) (this.setPropertiesProvider = rh.e_2.a(propertiesInstance));
            // Key 1 marks the production entry in both client maps below. It is boxed here so the
            // same Integer can be passed to both map builders.
            Integer productionKey = 1;
            // The trailing 1 selects the OkHttpClient variant of this shared factory. Further
            // down, the same class with 2 builds the EventReporter2, so swapping the numbers would
            // hand the wrong type to every consumer.
            this.provideOkHttpClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.OkHttpClientAndEventReporterFactory(moduleHolder, propertiesFactory, 1));
            // The clock is a single instance shared by experiments, parsing, sync, accounts and
            // push timing. Code that compares times from these parts therefore reads the same
            // source.
            Provider clockProvider = this.provideClockProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ClockFactory(0, serviceModule));
            Provider<Context> setApplicationContextProvider1 = this.setApplicationContextProvider;
            // Left unscoped, so each request builds a fresh excluder. The filter below wraps this
            // factory directly rather than a cached instance.
            com.yandex.passport.internal.di.module.ExperimentsExcluderFactory experimentsExcluderFactory = (com.yandex.passport.internal.di.module.ExperimentsExcluderFactory) (provideExperimentsExcluderProvider = new com.yandex.passport.internal.di.module.ExperimentsExcluderFactory(serviceModule,
                    setApplicationContextProvider1, 1));
            // Also unscoped. Only the experiments holder, which is cached, keeps the filter it
            // receives for its own lifetime.
            com.yandex.passport.internal.analytics.ExperimentsFilterFactory experimentsFilterFactory = (com.yandex.passport.internal.analytics.ExperimentsFilterFactory) (experimentsFilterProvider = new com.yandex.passport.internal.analytics.ExperimentsFilterFactory(experimentsExcluderFactory,
                    1));
            // Experiments depend on the context, the clock and the filter. The holder has to be
            // wired before the flag resolvers and the analytics tracker, because those read it.
            this.provideExperimentsHolderProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ExperimentsHolderAndTrackerFactory(serviceModule,
                    setApplicationContextProvider1, clockProvider, experimentsFilterFactory, 1));
            Provider<Context> setApplicationContextProvider2 = this.setApplicationContextProvider;
            // The same factory class with 2 builds the LocaleHelper from the properties. Here 1
            // builds the experiments overrides from the context.
            this.experimentsOverridesProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.OverridesAndLocaleFactory(setApplicationContextProvider2,
                    1));
            // This binding needs no inputs, so it is backed by a shared stateless factory
            // instance. DoubleCheck still keeps it to one object per component.
            this.featureFlagResolverProvider = DoubleCheck.provider(com.yandex.passport.internal.flags.FeatureFlagResolverFactory.InstanceHolder.INSTANCE);
            Provider<ExperimentsHolder> provideExperimentsHolderProvider = this.provideExperimentsHolderProvider;
            Provider<ExperimentsOverrides> experimentsOverridesProvider = this.experimentsOverridesProvider;
            // The override resolver combines the experiments holder with local overrides. It must
            // exist before the flag repository, which takes it as an input.
            this.overrideFeatureFlagResolverProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.sync.OverrideResolverAndTimeDispatcherFactory(provideExperimentsHolderProvider,
                    experimentsOverridesProvider, 1));
            // The debug panel resolver also takes no inputs. It is the last resolver the flag
            // repository needs.
            Provider debugPanelResolverProvider = debugPanelFlagResolverProvider = DoubleCheck.provider(com.yandex.passport.internal.flags.DebugPanelFlagResolverFactory.InstanceHolder.INSTANCE);
            Provider<ExperimentsHolder> provideExperimentsHolderProvider1 = this.provideExperimentsHolderProvider;
            Provider<ExperimentsOverrides> experimentsOverridesProvider1 = this.experimentsOverridesProvider;
            Provider<FeatureFlagResolver> featureFlagResolverProvider = this.featureFlagResolverProvider;
            Provider<OverrideFeatureFlagResolver> overrideFeatureFlagResolverProvider = this.overrideFeatureFlagResolverProvider;
            // The flag repository merges experiments, overrides and the three resolvers. Base URL
            // choice, reporting, push timing and SSO disabling all read flags through it, so it
            // must be wired before any of them.
            Provider flagRepository = this.flagRepositoryProvider = DoubleCheck.provider(new com.yandex.passport.internal.flags.FlagRepositoryAndSchedulerFactory(provideExperimentsHolderProvider1,
                    experimentsOverridesProvider1, featureFlagResolverProvider, overrideFeatureFlagResolverProvider,
                    debugPanelResolverProvider, 0));
            Provider<AuthProperties> setPropertiesProvider = this.setPropertiesProvider;
            // Left unscoped. Only the dispatcher built from it on the next line is cached, so the
            // concrete dispatcher object is created once through that wrapper.
            com.yandex.passport.internal.common.CommonProvidersFactory baseUrlDispatcherFactory = (com.yandex.passport.internal.common.CommonProvidersFactory) (baseUrlDispatcherImplProvider = new com.yandex.passport.internal.common.CommonProvidersFactory(setPropertiesProvider,
                    flagRepository, 1));
            // This is the cached base URL dispatcher that every backend and frontend client
            // shares. It depends on the flag repository, so URLs can vary with flags.
            this.provideBaseUrlDispatcherProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.BaseUrlDispatcherAndExtraUidsFactory(moduleHolder, baseUrlDispatcherFactory, 1));
            // The metrica reporter instance passed in by the caller. Both the analytics tracker
            // and the metrica event reporter read it.
            this.setIReporterInternalProvider = rh.e_2.a(iReporterInternalInstance);
            Provider<AuthProperties> setPropertiesProvider1 = this.setPropertiesProvider;
            // Key 2 marks the team production entry in both client maps.
            Integer teamProductionKey = 2;
            Provider localeHelper = localeHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.OverridesAndLocaleFactory(setPropertiesProvider1,
                    2));
            Provider<Context> setApplicationContextProvider3 = this.setApplicationContextProvider;
            // Context utilities combine the context with the locale helper. The locale helper
            // therefore has to be wired first.
            Provider contextUtils = this.contextUtilsProvider = DoubleCheck.provider(new com.yandex.passport.internal.TwoDependencyFactory(setApplicationContextProvider3,
                    localeHelper, 0));
            Provider<IReporterInternal> setIReporterInternalProvider = this.setIReporterInternalProvider;
            Provider<ExperimentsHolder> provideExperimentsHolderProvider2 = this.provideExperimentsHolderProvider;
            // The same factory class with 1 builds the experiments holder, and with 0 builds the
            // analytics tracker. The tracker needs the reporter, the experiments and the context
            // utilities.
            Provider analyticsTrackerWrapper = this.provideAnalyticsTrackerWrapperProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ExperimentsHolderAndTrackerFactory(serviceModule,
                    setIReporterInternalProvider, provideExperimentsHolderProvider2, contextUtils, 0));
            Provider<TimeUtils> provideClockProvider = this.provideClockProvider;
            // The backend parser reports through the tracker and stamps times with the shared
            // clock.
            this.provideBackendParserProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.BackendParserFactory(moduleHolder, analyticsTrackerWrapper,
                    provideClockProvider, 0));
            Provider<AnalyticsTracker> provideAnalyticsTrackerWrapperProvider = this.provideAnalyticsTrackerWrapperProvider;
            // The same factory class with 0 builds the ClientCredentials binding further down.
            // Here 2 builds the AuthReporter from the tracker.
            this.provideBackendReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.BackendReporterAndDetailsFactory(moduleHolder,
                    provideAnalyticsTrackerWrapperProvider, 2));
            // The dispatcher set takes no inputs. Both the activity scopes and the
            // DispatcherProvider binding wrap this one instance.
            Provider coroutineDispatchersImpl = this.coroutineDispatchersImplProvider = DoubleCheck.provider(com.yandex.passport.common.coroutine.CoroutineDispatchersFactory.InstanceHolder.INSTANCE);
            // The activity scopes are built on top of the shared dispatchers, so they run on the
            // same dispatchers as the rest of the graph.
            Provider coroutineScopesImpl = coroutineScopesImplProvider = DoubleCheck.provider(new com.yandex.passport.common.coroutine.CoroutineScopesFactory(coroutineDispatchersImpl, 0));
            // Exposes the scopes under the ActivityDispatchers type. The same factory class with 7
            // builds PreferenceStorage instead.
            this.provideCoroutineScopesProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ScopesAndPreferenceStorageFactory(coroutineScopesImpl, 2));
            Provider<CoroutineDispatchers> coroutineDispatchersImplProvider = this.coroutineDispatchersImplProvider;
            // Exposes the same dispatchers under the DispatcherProvider type. All network and push
            // code below reads the dispatchers through this binding.
            Provider coroutineDispatchers = this.provideCoroutineDispatchersProvider = DoubleCheck.provider(new SingleDependencyFactory(coroutineDispatchersImplProvider,
                    1));
            Provider<Context> setApplicationContextProvider4 = this.setApplicationContextProvider;
            Provider<ActivityDispatchers> provideCoroutineScopesProvider = this.provideCoroutineScopesProvider;
            // The analytical identifiers need the context, the scopes and the dispatchers. Both
            // the analytics helper and the common backend query read them.
            Provider analyticalIdentifiers = this.provideAnalyticalIdentifiersProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.AnalyticalIdentifiersFactory(serviceModule,
                    setApplicationContextProvider4, provideCoroutineScopesProvider, coroutineDispatchers));
            Provider<Context> setApplicationContextProvider5 = this.setApplicationContextProvider;
            Provider<AuthProperties> setPropertiesProvider2 = this.setPropertiesProvider;
            // The analytics helper is shared by every backend and frontend client below. It has to
            // be wired before any of them.
            this.provideAnalyticsHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.AnalyticsHelperAndEnqueuePerformerFactory(serviceModule,
                    setApplicationContextProvider5, analyticalIdentifiers, setPropertiesProvider2));
            Provider<Context> setApplicationContextProvider6 = this.setApplicationContextProvider;
            Provider<AuthProperties> setPropertiesProvider3 = this.setPropertiesProvider;
            // Builds application details from the context and the properties. The next line
            // exposes them under the ClientCredentials type.
            Provider applicationDetailsProviderImpl = applicationDetailsProviderImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.common.CommonProvidersFactory(setApplicationContextProvider6,
                    setPropertiesProvider3, 0));
            this.bindApplicationDetailsProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.BackendReporterAndDetailsFactory(bindingModule, applicationDetailsProviderImpl, 0));
            Provider<AuthProperties> setPropertiesProvider4 = this.setPropertiesProvider;
            // The master credentials come only from the properties. Every client receives the same
            // cached instance.
            Provider masterCredentials = this.masterCredentialsProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.MasterCredentialsFactory(setPropertiesProvider4,
                    1));
            Provider<OkHttpClient> provideOkHttpClientProvider = this.provideOkHttpClientProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider = this.provideBaseUrlDispatcherProvider;
            Provider<BackendParser> provideBackendParserProvider = this.provideBackendParserProvider;
            Provider<AuthReporter> provideBackendReporterProvider = this.provideBackendReporterProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider = this.provideAnalyticsHelperProvider;
            Provider<ContextUtils> contextUtilsProvider = this.contextUtilsProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider = this.bindApplicationDetailsProvider;
            // Each of the five backend client providers is cached separately, so only the
            // environments actually looked up get a client built. They all share one OkHttpClient,
            // one dispatcher, one parser, one reporter and one set of credentials.
            provideProductionBackendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ProductionBackendClientFactory(moduleHolder,
                    provideOkHttpClientProvider, provideBaseUrlDispatcherProvider, provideBackendParserProvider,
                    provideBackendReporterProvider, provideAnalyticsHelperProvider, contextUtilsProvider,
                    bindApplicationDetailsProvider, masterCredentials));
            Provider<OkHttpClient> provideOkHttpClientProvider1 = this.provideOkHttpClientProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider1 = this.provideBaseUrlDispatcherProvider;
            Provider<BackendParser> provideBackendParserProvider1 = this.provideBackendParserProvider;
            Provider<AuthReporter> provideBackendReporterProvider1 = this.provideBackendReporterProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider1 = this.provideAnalyticsHelperProvider;
            Provider<ContextUtils> contextUtilsProvider1 = this.contextUtilsProvider;
            Provider<AuthProperties> setPropertiesProvider5 = this.setPropertiesProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider1 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider = this.masterCredentialsProvider;
            // Unlike production, testing and RC, the team variants also receive the properties.
            provideTeamProductionBackendClientProvider = DoubleCheck.provider(new TeamProductionBackendClientFactory(moduleHolder, provideOkHttpClientProvider1,
                    provideBaseUrlDispatcherProvider1, provideBackendParserProvider1, provideBackendReporterProvider1,
                    provideAnalyticsHelperProvider1, contextUtilsProvider1, setPropertiesProvider5,
                    bindApplicationDetailsProvider1, masterCredentialsProvider, 0));
            Provider<OkHttpClient> provideOkHttpClientProvider2 = this.provideOkHttpClientProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider2 = this.provideBaseUrlDispatcherProvider;
            Provider<BackendParser> provideBackendParserProvider2 = this.provideBackendParserProvider;
            Provider<AuthReporter> provideBackendReporterProvider2 = this.provideBackendReporterProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider2 = this.provideAnalyticsHelperProvider;
            Provider<ContextUtils> contextUtilsProvider2 = this.contextUtilsProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider2 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider1 = this.masterCredentialsProvider;
            provideTestingBackendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.TestingBackendClientFactory(moduleHolder,
                    provideOkHttpClientProvider2, provideBaseUrlDispatcherProvider2, provideBackendParserProvider2,
                    provideBackendReporterProvider2, provideAnalyticsHelperProvider2, contextUtilsProvider2,
                    bindApplicationDetailsProvider2, masterCredentialsProvider1, 0));
            Provider<OkHttpClient> provideOkHttpClientProvider3 = this.provideOkHttpClientProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider3 = this.provideBaseUrlDispatcherProvider;
            Provider<BackendParser> provideBackendParserProvider3 = this.provideBackendParserProvider;
            Provider<AuthReporter> provideBackendReporterProvider3 = this.provideBackendReporterProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider3 = this.provideAnalyticsHelperProvider;
            Provider<ContextUtils> contextUtilsProvider3 = this.contextUtilsProvider;
            Provider<AuthProperties> setPropertiesProvider6 = this.setPropertiesProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider3 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider2 = this.masterCredentialsProvider;
            provideTeamTestingBackendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.TeamTestingBackendClientFactory(moduleHolder,
                    provideOkHttpClientProvider3, provideBaseUrlDispatcherProvider3, provideBackendParserProvider3,
                    provideBackendReporterProvider3, provideAnalyticsHelperProvider3, contextUtilsProvider3,
                    setPropertiesProvider6, bindApplicationDetailsProvider3, masterCredentialsProvider2));
            Provider<OkHttpClient> provideOkHttpClientProvider4 = this.provideOkHttpClientProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider4 = this.provideBaseUrlDispatcherProvider;
            Provider<BackendParser> provideBackendParserProvider4 = this.provideBackendParserProvider;
            Provider<AuthReporter> provideBackendReporterProvider4 = this.provideBackendReporterProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider4 = this.provideAnalyticsHelperProvider;
            Provider<ContextUtils> contextUtilsProvider4 = this.contextUtilsProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider4 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider3 = this.masterCredentialsProvider;
            provideRcBackendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.RcBackendClientFactory(moduleHolder,
                    provideOkHttpClientProvider4, provideBaseUrlDispatcherProvider4, provideBackendParserProvider4,
                    provideBackendReporterProvider4, provideAnalyticsHelperProvider4, contextUtilsProvider4,
                    bindApplicationDetailsProvider4, masterCredentialsProvider3));
            // Read from the map factory class and not used below.
            int mapFactoryConstant = rh.f_2.b;
            rh.f_2.a_2 backendClientsBuilder = new rh.f_2.a_2<>();
            // Keys: 1 production, 2 team production, 3 testing, 4 team testing, 5 RC. The chooser
            // below looks clients up by these Integers, so both maps must use the same numbers for
            // the same environment.
            backendClientsBuilder.a(productionKey, provideProductionBackendClientProvider);
            backendClientsBuilder.a(teamProductionKey, provideTeamProductionBackendClientProvider);
            backendClientsBuilder.a(3, provideTestingBackendClientProvider);
            backendClientsBuilder.a(4, provideTeamTestingBackendClientProvider);
            backendClientsBuilder.a(5, provideRcBackendClientProvider);
            LinkedHashMap backendClients = backendClientsBuilder.a;
            // Wraps the builder's map. The map holds providers rather than clients, so no client
            // is built until its key is resolved.
            this.mapOfIntegerAndBackendClientProvider = new rh.f_2<>(backendClients);
            // The TLD resolver takes no inputs. Only the frontend clients use it.
            Provider tldResolver = this.tldResolverProvider = DoubleCheck.provider(com.yandex.passport.internal.common.TldResolverFactory.InstanceHolder.INSTANCE);
            Provider<ContextUtils> contextUtilsProvider5 = this.contextUtilsProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider5 = this.provideAnalyticsHelperProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider5 = this.provideBaseUrlDispatcherProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider5 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider4 = this.masterCredentialsProvider;
            // The frontend clients mirror the backend ones, but they take the TLD resolver and
            // need no OkHttp client, parser or reporter.
            provideProductionFrontendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ProductionFrontendClientFactory(moduleHolder,
                    contextUtilsProvider5, provideAnalyticsHelperProvider5, tldResolver, provideBaseUrlDispatcherProvider5,
                    bindApplicationDetailsProvider5, masterCredentialsProvider4));
            Provider<ContextUtils> contextUtilsProvider6 = this.contextUtilsProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider6 = this.provideAnalyticsHelperProvider;
            Provider<TldResolver> tldResolverProvider = this.tldResolverProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider6 = this.provideBaseUrlDispatcherProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider6 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider5 = this.masterCredentialsProvider;
            provideTestingFrontendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.TestingFrontendClientFactory(moduleHolder,
                    contextUtilsProvider6, provideAnalyticsHelperProvider6, tldResolverProvider,
                    provideBaseUrlDispatcherProvider6, bindApplicationDetailsProvider6, masterCredentialsProvider5, 0));
            Provider<ContextUtils> contextUtilsProvider7 = this.contextUtilsProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider7 = this.provideAnalyticsHelperProvider;
            Provider<TldResolver> tldResolverProvider1 = this.tldResolverProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider7 = this.provideBaseUrlDispatcherProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider7 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider6 = this.masterCredentialsProvider;
            provideTeamFrontendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.TeamFrontendClientFactory(moduleHolder,
                    contextUtilsProvider7, provideAnalyticsHelperProvider7, tldResolverProvider1,
                    provideBaseUrlDispatcherProvider7, bindApplicationDetailsProvider7, masterCredentialsProvider6));
            Provider<ContextUtils> contextUtilsProvider8 = this.contextUtilsProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider8 = this.provideAnalyticsHelperProvider;
            Provider<TldResolver> tldResolverProvider2 = this.tldResolverProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider8 = this.provideBaseUrlDispatcherProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider8 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider7 = this.masterCredentialsProvider;
            provideTeamTestingFrontendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.TeamTestingFrontendClientFactory(moduleHolder,
                    contextUtilsProvider8, provideAnalyticsHelperProvider8, tldResolverProvider2,
                    provideBaseUrlDispatcherProvider8, bindApplicationDetailsProvider8, masterCredentialsProvider7));
            Provider<ContextUtils> contextUtilsProvider9 = this.contextUtilsProvider;
            Provider<AnalyticsHelper> provideAnalyticsHelperProvider9 = this.provideAnalyticsHelperProvider;
            Provider<TldResolver> tldResolverProvider3 = this.tldResolverProvider;
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider9 = this.provideBaseUrlDispatcherProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider9 = this.bindApplicationDetailsProvider;
            Provider<Credentials> masterCredentialsProvider8 = this.masterCredentialsProvider;
            provideRcFrontendClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.challenge.logout.RcFrontendClientFactory(moduleHolder,
                    contextUtilsProvider9, provideAnalyticsHelperProvider9, tldResolverProvider3,
                    provideBaseUrlDispatcherProvider9, bindApplicationDetailsProvider9, masterCredentialsProvider8));
            rh.f_2.a_2 frontendClientsBuilder = new rh.f_2.a_2<>();
            // Entries are added in the order 1, 3, 2, 4, 5. A LinkedHashMap keeps that order for
            // iteration, but lookup by key is unaffected.
            frontendClientsBuilder.a(productionKey, provideProductionFrontendClientProvider);
            frontendClientsBuilder.a(3, provideTestingFrontendClientProvider);
            frontendClientsBuilder.a(teamProductionKey, provideTeamFrontendClientProvider);
            frontendClientsBuilder.a(4, provideTeamTestingFrontendClientProvider);
            frontendClientsBuilder.a(5, provideRcFrontendClientProvider);
            LinkedHashMap frontendClients = frontendClientsBuilder.a;
            rh.f_2 frontendClientsFactory = (rh.f_2) (mapOfIntegerAndFrontendClientProvider = new rh.f_2<>(frontendClients));
            Provider<Map<Integer, BackendClient>> mapOfIntegerAndBackendClientProvider = this.mapOfIntegerAndBackendClientProvider;
            // The chooser maps an environment key to its backend and frontend clients. Any key
            // missing from either map has no client.
            this.provideBackendClientChooserProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.ClientChooserAndAnnouncingFactory(moduleHolder,
                    mapOfIntegerAndBackendClientProvider, frontendClientsFactory));
            Provider<Context> setApplicationContextProvider7 = this.setApplicationContextProvider;
            // The trailing 7 selects PreferenceStorage in a factory class that also builds the
            // activity scopes (2). Preferences are a single instance shared by token encryption,
            // the account manager helper, push and backups.
            Provider preferenceStorage = this.preferenceStorageProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ScopesAndPreferenceStorageFactory(setApplicationContextProvider7,
                    7));
            Provider<Context> setApplicationContextProvider8 = this.setApplicationContextProvider;
            // The encrypter depends on preference storage. It must be a single instance so that
            // everything saving or reading master tokens uses the same state.
            this.masterTokenEncrypterProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.MasterTokenEncrypterFactory(setApplicationContextProvider8,
                    preferenceStorage, 0));
            Provider<AnalyticsTracker> provideAnalyticsTrackerWrapperProvider1 = this.provideAnalyticsTrackerWrapperProvider;
            // The same factory class built the OkHttpClient with 1 and builds the EventReporter2
            // here with 2 from the analytics tracker.
            this.provideEventReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.OkHttpClientAndEventReporterFactory(serviceModule,
                    provideAnalyticsTrackerWrapperProvider1, 2));
            Provider<Context> setApplicationContextProvider9 = this.setApplicationContextProvider;
            // Three layers follow: the data store, a manager implementation over it, and that
            // manager exposed under its interface type. The tombstone manager consumes only the
            // outermost one.
            Provider dataStore = provideDataStoreProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.DataStoreFactory(setApplicationContextProvider9,
                    2));
            Provider dataStoreManagerImpl = dataStoreManagerImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.DataStoreFactory(dataStore,
                    5));
            Provider dataStoreManager = provideDataStoreManagerProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.AnnouncingDependencyFactory(dataStoreManagerImpl,
                    1));
            Provider<ClientCredentials> bindApplicationDetailsProvider10 = this.bindApplicationDetailsProvider;
            // The tombstone manager keeps its state in the data store and needs the client
            // credentials. The same factory class with 2 builds the SSO disabler.
            Provider masterTokenTombstoneManagerImpl = masterTokenTombstoneManagerImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.TombstoneAndSsoDisablerFactory(dataStoreManager,
                    bindApplicationDetailsProvider10, 0));
            this.provideMasterTokenTombstoneManagerProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.LegacyDatabaseAndTombstoneFactory(moduleHolder,
                    masterTokenTombstoneManagerImpl, 1));
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider = this.provideDatabaseHelperProvider;
            // The same factory class with 1 built the base URL dispatcher. Here 0 builds the DAO
            // for the extra push UIDs over the shared database helper.
            Provider extraUidsForPushSubscriptionDao = this.provideExtraUidsForPushSubscriptionDaoProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.BaseUrlDispatcherAndExtraUidsFactory(daoModule,
                    provideDatabaseHelperProvider, 0));
            Provider<Context> setApplicationContextProvider10 = this.setApplicationContextProvider;
            Provider<MasterTokenEncrypter> masterTokenEncrypterProvider = this.masterTokenEncrypterProvider;
            Provider<EventReporter2> provideEventReporterProvider = this.provideEventReporterProvider;
            Provider<PreferenceStorage> preferenceStorageProvider = this.preferenceStorageProvider;
            Provider<TimeUtils> provideClockProvider1 = this.provideClockProvider;
            Provider<MasterTokenTombstoneManager> provideMasterTokenTombstoneManagerProvider = this.provideMasterTokenTombstoneManagerProvider;
            // The Android account manager helper is a single instance that several parts share.
            // Account updating, backing up and SSO sync all reach system accounts through it.
            this.provideAndroidAccountManagerHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelperFactory(serviceModule,
                    setApplicationContextProvider10, masterTokenEncrypterProvider, provideEventReporterProvider,
                    preferenceStorageProvider, provideClockProvider1, provideMasterTokenTombstoneManagerProvider, extraUidsForPushSubscriptionDao));
            Provider<Context> setApplicationContextProvider11 = this.setApplicationContextProvider;
            Provider<TimeUtils> provideClockProvider2 = this.provideClockProvider;
            // The sync helper needs only the context and the clock. The backuper delegate at the
            // end uses it.
            this.provideSyncHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.SyncHelperFactory(serviceModule,
                    setApplicationContextProvider11, provideClockProvider2, 1));
            Provider<Context> setApplicationContextProvider12 = this.setApplicationContextProvider;
            Provider<TimeUtils> provideClockProvider3 = this.provideClockProvider;
            Provider<EventReporter2> provideEventReporterProvider1 = this.provideEventReporterProvider;
            // The same factory class with 0 builds the announcing provider. Without the number it
            // builds the client chooser.
            this.announcingHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.ClientChooserAndAnnouncingFactory(setApplicationContextProvider12,
                    provideClockProvider3, provideEventReporterProvider1, 0));
            // This is a placeholder, because the backuper and the changes announcer need each
            // other. Calling get() on it before setDelegate at the end of this method fails.
            this.accountsBackuperProvider = new DelegateFactory<>();
            Provider<Context> setApplicationContextProvider13 = this.setApplicationContextProvider;
            // Permission checks feed only the push subscription scheduler.
            this.providePermissionManagerProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.PermissionManagerFactory(serviceModule,
                    setApplicationContextProvider13, 1));
            Provider<DispatcherProvider> provideCoroutineDispatchersProvider = this.provideCoroutineDispatchersProvider;
            Provider<OkHttpClient> provideOkHttpClientProvider5 = this.provideOkHttpClientProvider;
            // This is the plain OkHttp use case on the shared client. The retrying use case below
            // wraps it, and the push requests use only the retrying one.
            Provider baseOkHttpUseCase = provideBaseOkHttpUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.push.OkHttpUseCaseAndRegistrationFactory(moduleHolder,
                    provideCoroutineDispatchersProvider, provideOkHttpClientProvider5));
            Provider<DispatcherProvider> provideCoroutineDispatchersProvider1 = this.provideCoroutineDispatchersProvider;
            this.provideRetryingOkHttpUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.RetryingOkHttpUseCaseFactory(moduleHolder,
                    provideCoroutineDispatchersProvider1, baseOkHttpUseCase, 0));
            Provider<BaseUrlDispatcher> provideBaseUrlDispatcherProvider10 = this.provideBaseUrlDispatcherProvider;
            // The request creator builds URLs through the shared base URL dispatcher. The trailing
            // 4 selects this binding in a factory class that also builds reporting feature (3) and
            // push availability (5).
            this.requestCreatorProvider = DoubleCheck.provider(new SingleDependencyFactory(provideBaseUrlDispatcherProvider10, 4));
            Provider<AnalyticalIdentifiers> provideAnalyticalIdentifiersProvider = this.provideAnalyticalIdentifiersProvider;
            Provider<ClientCredentials> bindApplicationDetailsProvider11 = this.bindApplicationDetailsProvider;
            // Common query parameters combine the analytical identifiers with the client
            // credentials. Both push request builders attach them.
            Provider commonBackendQuery = this.commonBackendQueryProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountDependencyFactory(provideAnalyticalIdentifiersProvider,
                    bindApplicationDetailsProvider11, 3));
            Provider<BaseUrlRequestFactory> requestCreatorProvider = this.requestCreatorProvider;
            // Left unscoped, so each use builds a new request builder. Only the request wrapping
            // it is cached.
            PushSubscribeRequestBuilderFactory pushSubscribeRequestFactory = (PushSubscribeRequestBuilderFactory) (requestFactoryProvider = new PushSubscribeRequestBuilderFactory(requestCreatorProvider, commonBackendQuery));
            Provider<DispatcherProvider> provideCoroutineDispatchersProvider2 = this.provideCoroutineDispatchersProvider;
            Provider<OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider5 = this.provideBackendReporterProvider;
            // The subscribe and unsubscribe requests share the retrying use case, the dispatchers
            // and the backend reporter. They differ only in the builder they receive.
            this.pushSubscribeRequestProvider = DoubleCheck.provider(new PushSubscribeRequestFactory(provideCoroutineDispatchersProvider2,
                    provideRetryingOkHttpUseCaseProvider, provideBackendReporterProvider5, pushSubscribeRequestFactory));
            Provider<BaseUrlRequestFactory> requestCreatorProvider1 = this.requestCreatorProvider;
            Provider<CommonBackendQuery> commonBackendQueryProvider = this.commonBackendQueryProvider;
            PushUnsubscribeRequestBuilderFactory pushUnsubscribeRequestFactory = (PushUnsubscribeRequestBuilderFactory) (requestFactoryProvider2 = new PushUnsubscribeRequestBuilderFactory(requestCreatorProvider1, commonBackendQueryProvider));
            Provider<DispatcherProvider> provideCoroutineDispatchersProvider3 = this.provideCoroutineDispatchersProvider;
            Provider<OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider1 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<AuthReporter> provideBackendReporterProvider6 = this.provideBackendReporterProvider;
            this.pushUnsubscribeRequestProvider = DoubleCheck.provider(new PushUnsubscribeRequestFactory(provideCoroutineDispatchersProvider3,
                    provideRetryingOkHttpUseCaseProvider1, provideBackendReporterProvider6, pushUnsubscribeRequestFactory));
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider1 = this.provideDatabaseHelperProvider;
            // The GCM subscriptions DAO shares the single database helper with the extra UID DAO.
            this.provideGcmSubscriptionsDaoProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.GcmSubscriptionsDaoFactory(daoModule,
                    provideDatabaseHelperProvider1, 0));
            // This is a second placeholder in the same cycle. The accounts updater below receives
            // it before its delegate is set, so the updater must not call get() while it is being
            // constructed.
            this.accountsChangesAnnouncerProvider = new DelegateFactory<>();
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider2 = this.provideDatabaseHelperProvider;
            Provider<ClientChooser> provideBackendClientChooserProvider = this.provideBackendClientChooserProvider;
            Provider<EventReporter2> provideEventReporterProvider2 = this.provideEventReporterProvider;
            // The token revoker needs the client chooser, so all environment clients must be wired
            // first. The same factory class with 1 builds the EventReporter.
            this.masterTokenRevokerProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.tokens.RevokerAndEventReporterFactory(provideDatabaseHelperProvider2,
                    provideBackendClientChooserProvider, provideEventReporterProvider2, 0));
            Provider<IReporterInternal> setIReporterInternalProvider1 = this.setIReporterInternalProvider;
            // The same factory class with 3 builds the metrica reporter from the caller's reporter
            // instance.
            Provider metricaReporter = metricaReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.AnnouncingDependencyFactory(setIReporterInternalProvider1,
                    3));
            this.provideReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ReporterFactory(serviceModule, metricaReporter, 1));
            Provider<ExperimentsHolder> provideExperimentsHolderProvider3 = this.provideExperimentsHolderProvider;
            Provider<ContextUtils> contextUtilsProvider10 = this.contextUtilsProvider;
            this.commonParamsProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.CommonParamsFactory(provideExperimentsHolderProvider3,
                    contextUtilsProvider10, 0));
            Provider<FlagRepository> flagRepositoryProvider = this.flagRepositoryProvider;
            // The reporting feature reads the flag repository. It gates the event reporter, the
            // master token action reporter and the push reporter.
            Provider reportingFeature = this.reportingFeatureProvider = DoubleCheck.provider(new SingleDependencyFactory(flagRepositoryProvider, 3));
            Provider<DiaryRecorder> provideReporterProvider = this.provideReporterProvider;
            Provider<CommonParams> commonParamsProvider = this.commonParamsProvider;
            // This EventReporter is a separate binding from EventReporter2. It sends through the
            // diary recorder with the common parameters, and only when the reporting feature
            // allows it.
            Provider eventReporter = this.eventReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.tokens.RevokerAndEventReporterFactory(provideReporterProvider,
                    commonParamsProvider, reportingFeature, 1));
            Provider<ReportingFeature> reportingFeatureProvider = this.reportingFeatureProvider;
            Provider masterTokenActionReporter = this.masterTokenActionReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.TwoDependencyFactory(eventReporter,
                    reportingFeatureProvider, 3));
            Provider<AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider = this.provideAndroidAccountManagerHelperProvider;
            Provider<AccountsChangesAnnouncer> accountsChangesAnnouncerProvider = this.accountsChangesAnnouncerProvider;
            Provider<EventReporter2> provideEventReporterProvider3 = this.provideEventReporterProvider;
            Provider<ClientTokenRevoker> masterTokenRevokerProvider = this.masterTokenRevokerProvider;
            // The accounts updater holds the still-empty announcer placeholder. It can only
            // announce changes once the delegate is set at the end of this method.
            this.provideAccountsUpdaterProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.AccountsUpdaterFactory(serviceModule,
                    provideAndroidAccountManagerHelperProvider, accountsChangesAnnouncerProvider,
                    provideEventReporterProvider3, masterTokenRevokerProvider, masterTokenActionReporter, 0));
            Provider<TimeUtils> provideClockProvider4 = this.provideClockProvider;
            Provider<FlagRepository> flagRepositoryProvider1 = this.flagRepositoryProvider;
            // The same factory class with 1 built the override flag resolver. Here 2 builds the
            // push timing dispatcher from the clock and the flags.
            this.pushSubscriptionTimeDispatcherProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.sync.OverrideResolverAndTimeDispatcherFactory(provideClockProvider4,
                    flagRepositoryProvider1, 2));
            this.hashEncoderProvider = DoubleCheck.provider(com.yandex.passport.internal.util.HashEncoderFactory.InstanceHolder.INSTANCE);
            Provider<EventReporter> eventReporterProvider = this.eventReporterProvider;
            Provider<ReportingFeature> reportingFeatureProvider1 = this.reportingFeatureProvider;
            Provider pushReporter = this.pushReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.diary.PushReporterFactory(eventReporterProvider,
                    reportingFeatureProvider1, 1));
            Provider<PushSubscribeRequest> pushSubscribeRequestProvider = this.pushSubscribeRequestProvider;
            Provider<PushUnsubscribeRequest> pushUnsubscribeRequestProvider = this.pushUnsubscribeRequestProvider;
            Provider<GcmSubscriptionsDao> provideGcmSubscriptionsDaoProvider = this.provideGcmSubscriptionsDaoProvider;
            Provider<AccountsUpdater> provideAccountsUpdaterProvider = this.provideAccountsUpdaterProvider;
            Provider<PushSubscriptionTimeDispatcher> pushSubscriptionTimeDispatcherProvider = this.pushSubscriptionTimeDispatcherProvider;
            Provider<HashEncoder> hashEncoderProvider = this.hashEncoderProvider;
            Provider<PreferenceStorage> preferenceStorageProvider1 = this.preferenceStorageProvider;
            // The subscriber receives both requests, the DAO, the updater, the timing dispatcher,
            // the hashing and the preferences. It must be wired before the subscription manager.
            this.pushSubscriberProvider = DoubleCheck.provider(new com.yandex.passport.internal.push.PushSubscriberFactory(pushSubscribeRequestProvider,
                    pushUnsubscribeRequestProvider, provideGcmSubscriptionsDaoProvider, provideAccountsUpdaterProvider,
                    pushSubscriptionTimeDispatcherProvider, hashEncoderProvider, preferenceStorageProvider1, pushReporter, 0));
            // This is a placeholder for the accounts retriever. The current account provider and
            // the push subscription manager both capture it here.
            this.provideAccountsRetrieverProvider = new DelegateFactory<>();
            Provider<Context> setApplicationContextProvider14 = this.setApplicationContextProvider;
            // Push availability depends only on the context.
            this.pushAvailabilityDetectorProvider = DoubleCheck.provider(new SingleDependencyFactory(setApplicationContextProvider14, 5));
            Provider<PreferenceStorage> preferenceStorageProvider2 = this.preferenceStorageProvider;
            Provider<AccountsRetriever> provideAccountsRetrieverProvider = this.provideAccountsRetrieverProvider;
            // The current account provider reads the retriever through its placeholder. The same
            // factory class with 3 built the common backend query and with 8 builds the SSO
            // applications resolver.
            Provider currentAccountManager = currentAccountManagerProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountDependencyFactory(preferenceStorageProvider2,
                    provideAccountsRetrieverProvider, 0));
            Provider<AuthProperties> setPropertiesProvider7 = this.setPropertiesProvider;
            Provider<PushSubscriber> pushSubscriberProvider = this.pushSubscriberProvider;
            Provider<AccountsRetriever> provideAccountsRetrieverProvider1 = this.provideAccountsRetrieverProvider;
            Provider<GcmSubscriptionsDao> provideGcmSubscriptionsDaoProvider1 = this.provideGcmSubscriptionsDaoProvider;
            Provider<ExtraUidsForPushSubscriptionDao> provideExtraUidsForPushSubscriptionDaoProvider = this.provideExtraUidsForPushSubscriptionDaoProvider;
            Provider<HashEncoder> hashEncoderProvider1 = this.hashEncoderProvider;
            Provider<PushAvailabilityDetector> pushAvailabilityDetectorProvider = this.pushAvailabilityDetectorProvider;
            Provider<WebAmEventReporter> pushReporterProvider = this.pushReporterProvider;
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider3 = this.provideDatabaseHelperProvider;
            Provider<FlagRepository> flagRepositoryProvider2 = this.flagRepositoryProvider;
            // The subscription manager draws together push, account, database and flag state. Both
            // the registration use case and, through the enqueue performer, the scheduler depend
            // on it.
            Provider greatAgainPushSubscriptionManager = greatAgainPushSubscriptionManagerProvider = DoubleCheck.provider(new com.yandex.passport.internal.push.PushSubscriptionManagerFactory(setPropertiesProvider7,
                    pushSubscriberProvider, provideAccountsRetrieverProvider1, provideGcmSubscriptionsDaoProvider1,
                    provideExtraUidsForPushSubscriptionDaoProvider, hashEncoderProvider1,
                    pushAvailabilityDetectorProvider, currentAccountManager, pushReporterProvider, provideDatabaseHelperProvider3,
                    flagRepositoryProvider2));
            Provider<DispatcherProvider> provideCoroutineDispatchersProvider4 = this.provideCoroutineDispatchersProvider;
            Provider<PreferenceStorage> preferenceStorageProvider3 = this.preferenceStorageProvider;
            // The same factory class without the trailing number builds the base OkHttp use case.
            // Here 0 builds the registration use case.
            Provider passportPushRegistrationUseCase = passportPushRegistrationUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.push.OkHttpUseCaseAndRegistrationFactory(provideCoroutineDispatchersProvider4,
                    preferenceStorageProvider3, greatAgainPushSubscriptionManager, 0));
            Provider<Context> setApplicationContextProvider15 = this.setApplicationContextProvider;
            Provider<ActivityDispatchers> provideCoroutineScopesProvider1 = this.provideCoroutineScopesProvider;
            Provider<DispatcherProvider> provideCoroutineDispatchersProvider5 = this.provideCoroutineDispatchersProvider;
            // The enqueue performer runs registration on the shared scopes and dispatchers.
            Provider subscriptionEnqueuePerformer = subscriptionEnqueuePerformerProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.AnalyticsHelperAndEnqueuePerformerFactory(setApplicationContextProvider15,
                    provideCoroutineScopesProvider1, provideCoroutineDispatchersProvider5, passportPushRegistrationUseCase, 1));
            Provider<Context> setApplicationContextProvider16 = this.setApplicationContextProvider;
            Provider<AuthProperties> setPropertiesProvider8 = this.setPropertiesProvider;
            Provider<PermissionManager> providePermissionManagerProvider = this.providePermissionManagerProvider;
            Provider<FlagRepository> flagRepositoryProvider3 = this.flagRepositoryProvider;
            // The same factory class with 0 built the flag repository. Here 1 builds the
            // scheduler, which the changes announcer delegate below needs.
            this.pushSubscriptionSchedulerProvider = DoubleCheck.provider(new com.yandex.passport.internal.flags.FlagRepositoryAndSchedulerFactory(setApplicationContextProvider16,
                    setPropertiesProvider8, providePermissionManagerProvider, flagRepositoryProvider3, subscriptionEnqueuePerformer, 1));
            Provider<Context> setApplicationContextProvider17 = this.setApplicationContextProvider;
            // The self-announcer needs only the context. It is an input to the changes announcer.
            this.accountsChangesSelfAnnouncerProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.AnnouncingDependencyFactory(setApplicationContextProvider17,
                    0));
            Provider<Context> setApplicationContextProvider18 = this.setApplicationContextProvider;
            Provider<EventReporter2> provideEventReporterProvider4 = this.provideEventReporterProvider;
            this.ssoApplicationsResolverProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountDependencyFactory(setApplicationContextProvider18,
                    provideEventReporterProvider4, 8));
            Provider<AuthProperties> setPropertiesProvider9 = this.setPropertiesProvider;
            Provider<FlagRepository> flagRepositoryProvider4 = this.flagRepositoryProvider;
            // The SSO disabler decides from the properties and the flags. The content provider
            // client, the sync helper and the announcer all share it.
            this.ssoDisablerProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.TombstoneAndSsoDisablerFactory(setPropertiesProvider9,
                    flagRepositoryProvider4, 2));
            Provider<Context> setApplicationContextProvider19 = this.setApplicationContextProvider;
            Provider<EventReporter2> provideEventReporterProvider5 = this.provideEventReporterProvider;
            Provider<SsoApplicationsResolver> ssoApplicationsResolverProvider = this.ssoApplicationsResolverProvider;
            this.ssoContentProviderClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.AccountsSaverAndSsoClientFactory(setApplicationContextProvider19,
                    provideEventReporterProvider5, ssoApplicationsResolverProvider, 1));
            // This is the placeholder for the immediate accounts retriever. The saver, the remover
            // and the SSO sync helper each capture it.
            DelegateFactory immediateAccountsRetrieverDelegate = (DelegateFactory) (this.immediateAccountsRetrieverProvider = new DelegateFactory<>());
            Provider<AccountsUpdater> provideAccountsUpdaterProvider1 = this.provideAccountsUpdaterProvider;
            Provider<EventReporter2> provideEventReporterProvider6 = this.provideEventReporterProvider;
            // The same factory class with 1 built the SSO content provider client. Here 0 builds
            // the accounts saver.
            this.accountsSaverProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.AccountsSaverAndSsoClientFactory(provideAccountsUpdaterProvider1,
                    immediateAccountsRetrieverDelegate, provideEventReporterProvider6, 0));
            Provider<Context> setApplicationContextProvider20 = this.setApplicationContextProvider;
            Provider<ImmediateAccountsRetriever> immediateAccountsRetrieverProvider = this.immediateAccountsRetrieverProvider;
            Provider<AccountsUpdater> provideAccountsUpdaterProvider2 = this.provideAccountsUpdaterProvider;
            Provider<EventReporter2> provideEventReporterProvider7 = this.provideEventReporterProvider;
            this.accountsRemoverProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.AccountsRemoverFactory(setApplicationContextProvider20,
                    immediateAccountsRetrieverProvider, provideAccountsUpdaterProvider2, provideEventReporterProvider7,
                    0));
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider4 = this.provideDatabaseHelperProvider;
            Provider<TimeUtils> provideClockProvider5 = this.provideClockProvider;
            // The same factory class with 0 built the context utilities and with 3 the master
            // token action reporter. Here 2 builds the last-action helper.
            Provider accountLastActionHelper = this.accountLastActionHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.TwoDependencyFactory(provideDatabaseHelperProvider4,
                    provideClockProvider5, 2));
            Provider<AccountsSaver> accountsSaverProvider = this.accountsSaverProvider;
            Provider<AccountsFactory> accountsRemoverProvider = this.accountsRemoverProvider;
            Provider<ImmediateAccountsRetriever> immediateAccountsRetrieverProvider1 = this.immediateAccountsRetrieverProvider;
            Provider<SsoContentProviderClient> ssoContentProviderClientProvider = this.ssoContentProviderClientProvider;
            Provider<SsoDisabler> ssoDisablerProvider = this.ssoDisablerProvider;
            Provider<EventReporter2> provideEventReporterProvider8 = this.provideEventReporterProvider;
            Provider<FeatureEventReporter> masterTokenActionReporterProvider = this.masterTokenActionReporterProvider;
            // SSO account sync saves, removes and reads accounts through the providers above. The
            // last-action helper and the disabler are also inputs.
            Provider ssoAccountsSyncHelper = ssoAccountsSyncHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelperFactory(accountsSaverProvider,
                    accountsRemoverProvider, immediateAccountsRetrieverProvider1, accountLastActionHelper,
                    ssoContentProviderClientProvider, ssoDisablerProvider, provideEventReporterProvider8,
                    masterTokenActionReporterProvider, 0));
            Provider<Context> setApplicationContextProvider21 = this.setApplicationContextProvider;
            Provider<SsoApplicationsResolver> ssoApplicationsResolverProvider1 = this.ssoApplicationsResolverProvider;
            Provider<SsoDisabler> ssoDisablerProvider1 = this.ssoDisablerProvider;
            Provider<EventReporter2> provideEventReporterProvider9 = this.provideEventReporterProvider;
            Provider<SsoContentProviderClient> ssoContentProviderClientProvider1 = this.ssoContentProviderClientProvider;
            // The same factory class with 0 builds the backuper at the end. Here 1 builds the SSO
            // announcer.
            Provider ssoAnnouncer = ssoAnnouncerProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.AccountsBackuperAndSsoAnnouncerFactory(setApplicationContextProvider21,
                    ssoApplicationsResolverProvider1, ssoDisablerProvider1, provideEventReporterProvider9,
                    ssoContentProviderClientProvider1, ssoAccountsSyncHelper, 1));
            Provider<AccountsChangesAnnouncer> accountsChangesAnnouncerProvider1 = this.accountsChangesAnnouncerProvider;
            Provider<AnnouncingProvider> announcingHelperProvider = this.announcingHelperProvider;
            Provider<AccountsBackuper> accountsBackuperProvider = this.accountsBackuperProvider;
            Provider<PushSubscriptionScheduler> pushSubscriptionSchedulerProvider = this.pushSubscriptionSchedulerProvider;
            Provider<AccountsChangesSelfAnnouncer> accountsChangesSelfAnnouncerProvider = this.accountsChangesSelfAnnouncerProvider;
            Provider<AccountLastActionHelper> accountLastActionHelperProvider = this.accountLastActionHelperProvider;
            // This closes the cycle on the announcer side. The announcer's own factory holds the
            // backuper placeholder, which is still unset at this point. That is harmless because
            // DoubleCheck builds nothing here.
            DelegateFactory.setDelegate(accountsChangesAnnouncerProvider1,
                    DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncerFactory(announcingHelperProvider,
                    accountsBackuperProvider, pushSubscriptionSchedulerProvider, accountsChangesSelfAnnouncerProvider,
                    ssoAnnouncer, accountLastActionHelperProvider, 0)));
            Provider<AccountsBackuper> accountsBackuperProvider1 = this.accountsBackuperProvider;
            Provider<AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider1 = this.provideAndroidAccountManagerHelperProvider;
            Provider<PassportDatabaseHelper> provideDatabaseHelperProvider5 = this.provideDatabaseHelperProvider;
            Provider<SyncHelper> provideSyncHelperProvider = this.provideSyncHelperProvider;
            Provider<AccountsChangesAnnouncer> accountsChangesAnnouncerProvider2 = this.accountsChangesAnnouncerProvider;
            Provider<PreferenceStorage> preferenceStorageProvider4 = this.preferenceStorageProvider;
            Provider<EventReporter2> provideEventReporterProvider10 = this.provideEventReporterProvider;
            // This sets the backuper delegate, which needs the now-complete announcer placeholder.
            // After this line both placeholders can be used, and any get() on them before it would
            // fail.
            DelegateFactory.setDelegate(accountsBackuperProvider1,
                    DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.AccountsBackuperAndSsoAnnouncerFactory(provideAndroidAccountManagerHelperProvider1,
                    provideDatabaseHelperProvider5, provideSyncHelperProvider, accountsChangesAnnouncerProvider2,
                    preferenceStorageProvider4, provideEventReporterProvider10, 0)));
        }
    }
}
