package com.yandex.passport.internal.di.component;
import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.internal.analytics.AnalyticsEventReporter;
import com.yandex.passport.internal.analytics.CurrentAccountAnalyticsHelper;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.SyncReporterFactory;
import com.yandex.passport.internal.core.accounts.AccountsBackuper;
import com.yandex.passport.internal.core.accounts.AccountsRemover;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.CorruptedAccountRepairer;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever;
import com.yandex.passport.internal.core.accounts.LegacyAccountUpgrader;
import com.yandex.passport.internal.network.backend.requests.ClientTokenRequestBuilderFactory;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest;
import com.yandex.passport.internal.network.backend.requests.ExperimentsRequest;
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest;
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequest;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequestBuilderFactory;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequestFactory;
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequestBuilderFactory;
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequestFactory;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter;
import com.yandex.passport.internal.report.reporters.ExperimentReporter;
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.UpdateChildrenInfoUseCase;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerPassportProcessGlobalComponent {

    public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
        private Provider<com.yandex.passport.internal.core.accounts.AccountSynchronizer> accountSynchronizerProvider;
        private Provider<com.yandex.passport.legacy.analytics.AccountTracker> accountTrackerProvider;
        private Provider<AccountUpgradeReporter> accountUpgradeReporterProvider;
        private Provider<AccountsBackuper> accountsBackuperProvider;
        private Provider<AccountsRemover> accountsRemoverProvider;
        private Provider<AccountsSaver> accountsSaverProvider;
        private Provider<com.yandex.passport.internal.analytics.AppBindReporter> appBindReporterProvider;
        private Provider<com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase> authByCookieUseCaseProvider;
        private Provider<com.yandex.passport.internal.analytics.AuthByTrackReporter> authByTrackReporterProvider;
        private Provider<com.yandex.passport.internal.authsdk.AuthSdkProviderHelper> authSdkProviderHelperProvider;
        private Provider<com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest> authXTokenRequestProvider;
        private Provider<com.yandex.passport.internal.core.auth.Authenticator> authenticatorProvider;
        private Provider<com.yandex.passport.internal.helper.AuthorizationInTrackHelper> authorizationInTrackHelperProvider;
        private Provider<com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest> authorizeByPasswordRequestProvider;
        private Provider<com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase> authorizeByPasswordUseCaseProvider;
        private Provider<com.yandex.passport.internal.autologin.AutoLoginController> autoLoginControllerProvider;
        private Provider<com.yandex.passport.common.common.ApplicationDetailsProvider> bindApplicationDetailsProvider;
        private Provider<com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper> bindPhoneHelperProvider;
        private Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider;
        private Provider<com.yandex.passport.internal.helper.BootstrapHelper> bootstrapHelperProvider;
        private Provider<com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor> clientTokenDroppingInteractorProvider;
        private Provider<com.yandex.passport.internal.core.tokens.ClientTokenGettingInteractor> clientTokenGettingInteractorProvider;
        private Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider;
        private Provider<CompleteStatusRequest> completeStatusRequestProvider;
        private Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider;
        private Provider<CorruptedAccountRepairer> corruptedAccountRepairerProvider;
        private Provider<CountrySuggestionRequest> countrySuggestionRequestProvider;
        private Provider<com.yandex.passport.internal.usecase.CountrySuggestionUseCase> countrySuggestionUseCaseProvider;
        private Provider<CurrentAccountAnalyticsHelper> currentAccountAnalyticsHelperProvider;
        private Provider<com.yandex.passport.internal.account.CurrentAccountManager> currentAccountManagerProvider;
        private Provider<com.yandex.passport.internal.features.DearDiaryFeature> dearDiaryFeatureProvider;
        private Provider<com.yandex.passport.internal.helper.DeviceAuthorizationHelper> deviceAuthorizationHelperProvider;
        private Provider<com.yandex.passport.internal.report.diary.DiaryArgumentsRecorder> diaryArgumentsRecorderProvider;
        private Provider<com.yandex.passport.internal.report.diary.DiaryEntityRecorder> diaryEntityRecorderProvider;
        private Provider<com.yandex.passport.internal.report.DiaryRecorder> diaryRecorderProvider;
        private Provider<ZentavioStatefulReporter> zentavioStatefulReporterProvider;
        private Provider<EventReporter> eventReporterProvider;
        private Provider<ExperimentReporter> experimentReporterProvider;
        private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsFetcher> experimentsFetcherProvider;
        private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsOverrides> experimentsOverridesProvider;
        private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsParser> experimentsParserProvider;
        private Provider<ExperimentsRequest> experimentsRequestProvider;
        private Provider<com.yandex.passport.internal.flags.experiments.ExperimentsUpdater> experimentsUpdaterProvider;
        private Provider<com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase> fetchAndSaveMasterAccountUseCaseProvider;
        private Provider<com.yandex.passport.internal.usecase.FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider;
        private Provider<com.yandex.passport.internal.usecase.FindMasterAccountUseCase> findMasterAccountUseCaseProvider;
        private Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider;
        private Provider<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider;
        private Provider<GetChallengeRequest> getChallengeRequestProvider;
        private Provider<GetChildrenInfoRequest> getChildrenInfoRequestProvider;
        private Provider<GetClientTokenByMasterTokenRequest> getClientTokenByMasterTokenRequestProvider;
        private Provider<GetCodeByMasterTokenRequest> getCodeByMasterTokenRequestProvider;

        /**
         * Second stage of wiring the process-wide object graph. It only assigns providers and
         * builds no objects, because each DoubleCheck wrapper creates its value on the first
         * get(). Every field read into a local here must already be assigned, either earlier in
         * this method or in an earlier stage. A field that is still unassigned is captured as
         * null, and the failure only shows up later, when the dependent provider is first used.
         */
        private void initialize2(com.yandex.passport.internal.di.module.CommonModule commonModule,
                com.yandex.passport.internal.di.module.DatabaseModule databaseModule, com.yandex.passport.internal.di.module.ServiceModule serviceModule,
                com.yandex.passport.internal.di.module.CoreServicesModule coreServicesModule, Context context, IReporterInternal reporterInternal,
                com.yandex.passport.internal.properties.Properties properties) {
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider = this.provideAccountsUpdaterProvider;
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider = this.provideBackendClientChooserProvider;
            Provider<com.yandex.passport.internal.database.LegacyDatabaseHelper> provideLegacyDatabaseHelperProvider = this.provideLegacyDatabaseHelperProvider;
            Provider<AnalyticsEventReporter> provideEventReporterProvider = this.provideEventReporterProvider;
            // The repairer has to exist before the ImmediateAccountsRetriever binding below,
            // because that binding takes repairerProvider as an argument. The same provider is
            // stored in the field so that AccountSynchronizer gets the identical single repairer.
            Provider repairerProvider = this.corruptedAccountRepairerProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.CorruptedAccountRepairerFactory(provideAccountsUpdaterProvider,
                    provideBackendClientChooserProvider, provideLegacyDatabaseHelperProvider,
                    provideEventReporterProvider, 0));
            // This field holds a DelegateFactory placeholder created in an earlier stage. Anything
            // that captured it before setDelegate runs is resolved through the placeholder.
            // Calling get() on it before the delegate is set throws an exception.
            Provider<ImmediateAccountsRetriever> immediateAccountsRetrieverProvider = this.immediateAccountsRetrieverProvider;
            Provider<com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider = this.provideAndroidAccountManagerHelperProvider;
            Provider<com.yandex.passport.internal.database.DatabaseHelper> provideDatabaseHelperProvider = this.provideDatabaseHelperProvider;
            Provider<AccountsBackuper> accountsBackuperProvider = this.accountsBackuperProvider;
            Provider<AnalyticsEventReporter> provideEventReporterProvider1 = this.provideEventReporterProvider;
            Provider<com.yandex.passport.common.Clock> provideClockProvider = this.provideClockProvider;
            // Binds the delegate that was created earlier to break the dependency cycle.
            DelegateFactory.setDelegate(immediateAccountsRetrieverProvider,
                    DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.ImmediateAccountsRetrieverFactory(provideAndroidAccountManagerHelperProvider,
                    provideDatabaseHelperProvider, accountsBackuperProvider, repairerProvider, provideEventReporterProvider1,
                    provideClockProvider, 0)));
            Provider<com.yandex.passport.internal.sso.SsoApplicationsResolver> ssoApplicationsResolverProvider = this.ssoApplicationsResolverProvider;
            Provider<com.yandex.passport.internal.sso.announcing.SsoAnnouncer> ssoAnnouncerProvider = this.ssoAnnouncerProvider;
            Provider<com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper> ssoAccountsSyncHelperProvider = this.ssoAccountsSyncHelperProvider;
            // The trailing int tells the shared LinkageComponentsFactory class which binding to
            // build. The same class appears elsewhere with 0 for LinkagePerformer, so changing the
            // number changes the type produced.
            Provider ssoBootstrapHelper = ssoBootstrapHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.linkage.LinkageComponentsFactory(ssoApplicationsResolverProvider,
                    ssoAnnouncerProvider, ssoAccountsSyncHelperProvider, 1));
            Provider<Context> setApplicationContextProvider = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.storage.PreferenceStorage> preferenceStorageProvider = this.preferenceStorageProvider;
            Provider<com.yandex.passport.internal.sso.SsoDisabler> ssoDisablerProvider = this.ssoDisablerProvider;
            // BootstrapHelper receives the local ssoBootstrapHelper provider directly. Rebuilding
            // that provider here instead would give it a second instance, separate from the one
            // stored in the field.
            Provider bootstrapHelper = bootstrapHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.BootstrapHelperFactory(setApplicationContextProvider,
                    preferenceStorageProvider, ssoBootstrapHelper, ssoDisablerProvider, 0));
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider = this.provideAccountsRetrieverProvider;
            Provider<ImmediateAccountsRetriever> immediateAccountsRetrieverProvider1 = this.immediateAccountsRetrieverProvider;
            // This completes the placeholder for AccountsRetriever. DelegateFactory.setDelegate
            // may run only once per placeholder; a second call throws. Every later
            // provideAccountsRetrieverProvider read in this method gets this same wrapper. The
            // binding depends on BootstrapHelper, so bootstrapHelper has to be built first.
            DelegateFactory.setDelegate(provideAccountsRetrieverProvider,
                    DoubleCheck.provider(new com.yandex.passport.internal.di.module.ModuleProvidersFactory(coreServicesModule, immediateAccountsRetrieverProvider1,
                    bootstrapHelper, 0)));
            Provider<com.yandex.passport.internal.database.DatabaseHelper> provideDatabaseHelperProvider1 = this.provideDatabaseHelperProvider;
            Provider<com.yandex.passport.internal.database.LegacyDatabaseHelper> provideLegacyDatabaseHelperProvider1 = this.provideLegacyDatabaseHelperProvider;
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider1 = this.provideBackendClientChooserProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider1 = this.provideAccountsUpdaterProvider;
            Provider<AnalyticsEventReporter> provideEventReporterProvider2 = this.provideEventReporterProvider;
            // The single ClientTokenGettingInteractor is shared by Authenticator below and,
            // through the field, by AutoLoginController and InternalProviderHelper.
            Provider clientTokenGettingInteractor = this.clientTokenGettingInteractorProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.tokens.ClientTokenGettingInteractorFactory(provideDatabaseHelperProvider1,
                    provideLegacyDatabaseHelperProvider1, provideBackendClientChooserProvider1,
                    provideAccountsUpdaterProvider1, provideEventReporterProvider2, 0));
            Provider<Context> setApplicationContextProvider1 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider1 = this.provideAccountsRetrieverProvider;
            Provider<com.yandex.passport.internal.core.tokens.MasterTokenRevoker> masterTokenRevokerProvider = this.masterTokenRevokerProvider;
            Provider<com.yandex.passport.internal.database.DatabaseHelper> provideDatabaseHelperProvider2 = this.provideDatabaseHelperProvider;
            // Authenticator uses the AccountsRetriever placeholder just completed above. Moving
            // this above the setDelegate call still compiles, but any get() that runs before the
            // delegate is set would fail.
            authenticatorProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.auth.AuthenticatorFactory(setApplicationContextProvider1,
                    provideAccountsRetrieverProvider1, masterTokenRevokerProvider, provideDatabaseHelperProvider2, clientTokenGettingInteractor));
            Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider = this.commonBackendQueryProvider;
            // Request builder factories are stored unscoped, so each get() makes a fresh builder.
            // Only the request object that wraps a builder is memoised.
            com.yandex.passport.internal.network.backend.requests.CompleteStatusRequestBuilderFactory completeStatusRequestBuilder = new com.yandex.passport.internal.network.backend.requests.CompleteStatusRequestBuilderFactory(requestCreatorProvider,
                    commonBackendQueryProvider);
            requestFactoryProvider3 = completeStatusRequestBuilder;
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider = this.provideRetryingOkHttpUseCaseProvider;
            Provider<com.yandex.passport.internal.analytics.BackendReporter> provideBackendReporterProvider = this.provideBackendReporterProvider;
            Provider<com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager> provideMasterTokenTombstoneManagerProvider = this.provideMasterTokenTombstoneManagerProvider;
            // CompleteStatusRequest must be assigned before the local read below that feeds
            // GetUpgradeStatusUseCase. Otherwise that use case would capture a null provider.
            this.completeStatusRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.CompleteStatusRequestFactory(provideCoroutineDispatchersProvider,
                    provideRetryingOkHttpUseCaseProvider, provideBackendReporterProvider, completeStatusRequestBuilder,
                    provideMasterTokenTombstoneManagerProvider));
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider2 = this.provideAccountsUpdaterProvider;
            Provider<com.yandex.passport.common.Clock> provideClockProvider1 = this.provideClockProvider;
            // AccountComponentsFactory is one class that serves several bindings, selected by the
            // trailing int: 15 here, 1 for LegacyAccountUpgrader, 5 for ExperimentReporter, 2 for
            // the linkage candidate finder and 4 for the diary entity recorder. The int must match
            // the expected type.
            this.upgradeStatusStashUpdaterProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountComponentsFactory(provideAccountsUpdaterProvider2,
                    provideClockProvider1, 15));
            Provider<EventReporter> eventReporterProvider = this.eventReporterProvider;
            Provider<com.yandex.passport.internal.features.ReportingFeature> reportingFeatureProvider = this.reportingFeatureProvider;
            // The local accountUpgradeReporter is passed straight into GetUpgradeStatusUseCase.
            // Both this field and that use case therefore see one reporter.
            Provider accountUpgradeReporter = accountUpgradeReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.BackendReportersFactory(eventReporterProvider,
                    reportingFeatureProvider, 1));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider1 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider2 = this.provideAccountsRetrieverProvider;
            // These locals read fields assigned a few lines earlier in this method. That is why
            // this block must stay below lines 157 and 162.
            Provider<CompleteStatusRequest> completeStatusRequestProvider = this.completeStatusRequestProvider;
            Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider = this.contextUtilsProvider;
            Provider<com.yandex.passport.internal.upgrader.UpgradeStatusStashUpdater> upgradeStatusStashUpdaterProvider = this.upgradeStatusStashUpdaterProvider;
            this.getUpgradeStatusUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.ui.challenge.GetUpgradeStatusUseCaseFactory(provideCoroutineDispatchersProvider1,
                    provideAccountsRetrieverProvider2, completeStatusRequestProvider, contextUtilsProvider,
                    upgradeStatusStashUpdaterProvider, accountUpgradeReporter, 2));
            Provider<com.yandex.passport.common.Clock> provideClockProvider2 = this.provideClockProvider;
            // The transformer factory is stored in a field and also kept typed locally, so
            // GetUserInfoRequest gets it without a cast from the raw field.
            com.yandex.passport.internal.network.backend.requests.UserInfoResponseTransformerFactory userInfoResponseTransformer = (com.yandex.passport.internal.network.backend.requests.UserInfoResponseTransformerFactory) (responseTransformerProvider = new com.yandex.passport.internal.network.backend.requests.UserInfoResponseTransformerFactory(provideClockProvider2));
            Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider1 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider1 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.GetUserInfoRequestBuilderFactory userInfoRequestBuilder = (com.yandex.passport.internal.network.backend.requests.GetUserInfoRequestBuilderFactory) (requestFactoryProvider4 = new com.yandex.passport.internal.network.backend.requests.GetUserInfoRequestBuilderFactory(requestCreatorProvider1,
                    commonBackendQueryProvider1));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider2 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider1 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<com.yandex.passport.internal.analytics.BackendReporter> provideBackendReporterProvider1 = this.provideBackendReporterProvider;
            Provider<com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager> provideMasterTokenTombstoneManagerProvider1 = this.provideMasterTokenTombstoneManagerProvider;
            // GetUserInfoRequest is memoised. GetAllUserInfoUseCase and the modern account
            // refresher both read this field afterwards and share the one instance.
            this.getUserInfoRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.GetUserInfoRequestFactory(provideCoroutineDispatchersProvider2,
                    provideRetryingOkHttpUseCaseProvider1, provideBackendReporterProvider1, userInfoResponseTransformer,
                    provideMasterTokenTombstoneManagerProvider1, userInfoRequestBuilder));
            Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider2 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider2 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequestBuilderFactory childrenInfoRequestBuilder = (com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequestBuilderFactory) (requestFactoryProvider5 = new com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequestBuilderFactory(requestCreatorProvider2,
                    commonBackendQueryProvider2));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider3 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider2 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<com.yandex.passport.internal.analytics.BackendReporter> provideBackendReporterProvider2 = this.provideBackendReporterProvider;
            Provider<com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager> provideMasterTokenTombstoneManagerProvider2 = this.provideMasterTokenTombstoneManagerProvider;
            // The local childrenInfoRequest feeds UpdateChildrenInfoUseCase directly, so that use
            // case shares this memoised request.
            Provider childrenInfoRequest = getChildrenInfoRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequestFactory(provideCoroutineDispatchersProvider3,
                    provideRetryingOkHttpUseCaseProvider2, provideBackendReporterProvider2, childrenInfoRequestBuilder,
                    provideMasterTokenTombstoneManagerProvider2));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider4 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.internal.database.DatabaseHelper> provideDatabaseHelperProvider3 = this.provideDatabaseHelperProvider;
            // This binding is not wrapped in DoubleCheck, so each get() returns a new
            // UpdateChildrenInfoUseCase. Only the request and database helper inside it are
            // shared.
            this.updateChildrenInfoUseCaseProvider = new com.yandex.passport.internal.core.announcing.UpdateChildrenInfoUseCaseFactory(provideCoroutineDispatchersProvider4,
                    childrenInfoRequest, provideDatabaseHelperProvider3, 4);
            Provider<com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper> provideAnalyticsTrackerWrapperProvider = this.provideAnalyticsTrackerWrapperProvider;
            this.syncReporterProvider = DoubleCheck.provider(new SyncReporterFactory(provideAnalyticsTrackerWrapperProvider, 0));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider5 = this.provideCoroutineDispatchersProvider;
            Provider<GetUserInfoRequest> getUserInfoRequestProvider = this.getUserInfoRequestProvider;
            // The trailing 5 tells the shared InternalComponentsFactory which binding to build;
            // the same class is used with 1 for the linkage refresher.
            this.getAllUserInfoUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.InternalComponentsFactory(provideCoroutineDispatchersProvider5,
                    getUserInfoRequestProvider, 5));
            Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider = this.flagRepositoryProvider;
            this.megaUserInfoFeatureProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.AnalyticsComponentsFactory(flagRepositoryProvider,
                    2));
            Provider<Context> setApplicationContextProvider2 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.helper.LocaleHelper> localeHelperProvider = this.localeHelperProvider;
            // The concrete UI language provider is built first, then bound to its interface
            // through commonModule. The field bindUiLanguageProvider holds the interface binding
            // that later consumers read.
            Provider uiLanguageProviderImpl = uiLanguageProviderImplProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.sync.SyncComponentsFactory(setApplicationContextProvider2,
                    localeHelperProvider, 5));
            Provider uiLanguage = this.bindUiLanguageProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.UiLanguageBindingFactory(commonModule, uiLanguageProviderImpl,
                    0));
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider3 = this.provideAccountsUpdaterProvider;
            Provider<com.yandex.passport.common.Clock> provideClockProvider3 = this.provideClockProvider;
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider6 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.internal.upgrader.GetUpgradeStatusUseCase> getUpgradeStatusUseCaseProvider = this.getUpgradeStatusUseCaseProvider;
            Provider<GetUserInfoRequest> getUserInfoRequestProvider1 = this.getUserInfoRequestProvider;
            Provider<UpdateChildrenInfoUseCase> updateChildrenInfoUseCaseProvider = this.updateChildrenInfoUseCaseProvider;
            Provider<com.yandex.passport.internal.analytics.SyncReporter> syncReporterProvider = this.syncReporterProvider;
            Provider<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider = this.getAllUserInfoUseCaseProvider;
            Provider<com.yandex.passport.internal.features.MegaUserInfoFeature> megaUserInfoFeatureProvider = this.megaUserInfoFeatureProvider;
            Provider<com.yandex.passport.internal.database.DatabaseHelper> provideDatabaseHelperProvider4 = this.provideDatabaseHelperProvider;
            // The refresher takes eleven providers, all assigned above this point. Its last
            // argument is the local uiLanguage rather than a field read, but that local is the
            // same provider object that was stored in the field.
            this.provideModernAccountRefresherProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ModernAccountRefresherFactory(coreServicesModule,
                    provideAccountsUpdaterProvider3, provideClockProvider3, provideCoroutineDispatchersProvider6,
                    getUpgradeStatusUseCaseProvider, getUserInfoRequestProvider1, updateChildrenInfoUseCaseProvider,
                    syncReporterProvider, getAllUserInfoUseCaseProvider, megaUserInfoFeatureProvider,
                    provideDatabaseHelperProvider4, uiLanguage));
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider4 = this.provideAccountsUpdaterProvider;
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider2 = this.provideBackendClientChooserProvider;
            this.legacyAccountUpgraderProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountComponentsFactory(provideAccountsUpdaterProvider4,
                    provideBackendClientChooserProvider2, 1));
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider5 = this.provideAccountsUpdaterProvider;
            // The linkage updater is kept only as a local and a field. Its sole use in this method
            // is as an input to the linkage refresher that follows.
            Provider linkageUpdater = linkageUpdaterProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.AnalyticsReportersFactory(provideAccountsUpdaterProvider5,
                    1));
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider3 = this.provideBackendClientChooserProvider;
            Provider linkageRefresher = this.linkageRefresherProvider = DoubleCheck.provider(new com.yandex.passport.internal.InternalComponentsFactory(provideBackendClientChooserProvider3,
                    linkageUpdater, 1));
            Provider<Context> setApplicationContextProvider3 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider1 = this.provideAndroidAccountManagerHelperProvider;
            Provider<com.yandex.passport.internal.core.accounts.ModernAccountRefresher> provideModernAccountRefresherProvider = this.provideModernAccountRefresherProvider;
            Provider<LegacyAccountUpgrader> legacyAccountUpgraderProvider = this.legacyAccountUpgraderProvider;
            Provider<CorruptedAccountRepairer> corruptedAccountRepairerProvider = this.corruptedAccountRepairerProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider3 = this.provideAccountsRetrieverProvider;
            Provider<com.yandex.passport.internal.analytics.SyncReporter> syncReporterProvider1 = this.syncReporterProvider;
            // AccountSynchronizer is memoised. The sync component below and PersonProfileHelper
            // both reach it through this provider, so account sync state lives in one instance.
            Provider accountSynchronizer = this.accountSynchronizerProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.AccountSynchronizerFactory(setApplicationContextProvider3,
                    provideAndroidAccountManagerHelperProvider1, provideModernAccountRefresherProvider,
                    legacyAccountUpgraderProvider, corruptedAccountRepairerProvider, linkageRefresher,
                    provideAccountsRetrieverProvider3, syncReporterProvider1));
            Provider<Context> setApplicationContextProvider4 = this.setApplicationContextProvider;
            syncAdapterProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.sync.SyncComponentsFactory(setApplicationContextProvider4,
                    accountSynchronizer, 0));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider7 = this.provideCoroutineDispatchersProvider;
            Provider<AccountsSaver> accountsSaverProvider = this.accountsSaverProvider;
            Provider<com.yandex.passport.internal.database.DatabaseHelper> provideDatabaseHelperProvider5 = this.provideDatabaseHelperProvider;
            Provider<AnalyticsEventReporter> provideEventReporterProvider3 = this.provideEventReporterProvider;
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> coroutineDispatchers;
            // coroutineDispatchers is just an alias of provideCoroutineDispatchersProvider7. The
            // password use case and the fetch-master-account use case below reuse it, so they use
            // the same dispatcher provider as this factory.
            com.yandex.passport.internal.core.accounts.AuthorizationUseCasesFactory processAuthorizationResultUseCase = (com.yandex.passport.internal.core.accounts.AuthorizationUseCasesFactory) (processAuthorizationResultUseCaseProvider = new com.yandex.passport.internal.core.accounts.AuthorizationUseCasesFactory(coroutineDispatchers = provideCoroutineDispatchersProvider7,
                    accountsSaverProvider, provideDatabaseHelperProvider5, provideEventReporterProvider3, 1));
            Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider3 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider3 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequestBuilderFactory authorizeByPasswordRequestBuilder = (com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequestBuilderFactory) (requestFactoryProvider6 = new com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequestBuilderFactory(requestCreatorProvider3,
                    commonBackendQueryProvider3));
            Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider3 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<com.yandex.passport.internal.analytics.BackendReporter> provideBackendReporterProvider3 = this.provideBackendReporterProvider;
            // The password request is unscoped, so a new request object is built for each use-case
            // instance.
            com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequestFactory authorizeByPasswordRequest = (com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequestFactory) (authorizeByPasswordRequestProvider = new com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequestFactory(provideCoroutineDispatchersProvider7,
                    provideRetryingOkHttpUseCaseProvider3, provideBackendReporterProvider3, authorizeByPasswordRequestBuilder));
            Provider<com.yandex.passport.internal.properties.Properties> setPropertiesProvider = this.setPropertiesProvider;
            com.yandex.passport.internal.core.accounts.AuthorizationUseCasesFactory authorizeByPasswordUseCase;
            // This is also unscoped. Each get() builds a new AuthorizeByPasswordUseCase around a
            // new result processor and a new request.
            this.authorizeByPasswordUseCaseProvider = authorizeByPasswordUseCase = new com.yandex.passport.internal.core.accounts.AuthorizationUseCasesFactory(coroutineDispatchers, processAuthorizationResultUseCase,
                    authorizeByPasswordRequest, setPropertiesProvider, 2);
            Provider<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider1 = this.getAllUserInfoUseCaseProvider;
            Provider<com.yandex.passport.internal.features.MegaUserInfoFeature> megaUserInfoFeatureProvider1 = this.megaUserInfoFeatureProvider;
            Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider = this.bindUiLanguageProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider6 = this.provideAccountsUpdaterProvider;
            com.yandex.passport.internal.ui.challenge.logout.FetchMasterAccountUseCaseFactory fetchMasterAccountUseCase;
            // This is unscoped as well. It reuses the locals provideEventReporterProvider3 and
            // provideDatabaseHelperProvider5 from the processing use case above, which are the
            // same field values read once.
            this.fetchMasterAccountUseCaseProvider = fetchMasterAccountUseCase = new com.yandex.passport.internal.ui.challenge.logout.FetchMasterAccountUseCaseFactory(coroutineDispatchers,
                    getAllUserInfoUseCaseProvider1, provideEventReporterProvider3, megaUserInfoFeatureProvider1,
                    provideDatabaseHelperProvider5, bindUiLanguageProvider, provideAccountsUpdaterProvider6, 1);
            // The request creator and backend query locals from the password request block are
            // reused here. They are the same field values, so no re-read is needed.
            SuggestedLanguageRequestBuilderFactory suggestedLanguageRequestBuilder = (SuggestedLanguageRequestBuilderFactory) (requestFactoryProvider7 = new SuggestedLanguageRequestBuilderFactory(requestCreatorProvider3, commonBackendQueryProvider3));
            Provider suggestedLanguageRequest = suggestedLanguageRequestProvider = DoubleCheck.provider(new SuggestedLanguageRequestFactory(provideCoroutineDispatchersProvider7,
                    provideRetryingOkHttpUseCaseProvider3, provideBackendReporterProvider3, suggestedLanguageRequestBuilder));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider8 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider1 = this.bindUiLanguageProvider;
            // SuggestedLanguageUseCase is passed to LoginController as a local. It is also stored
            // in the field, which BindPhoneHelper reads later, so both share it.
            Provider suggestedLanguageUseCase = this.suggestedLanguageUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.HelperComponentsFactory(provideCoroutineDispatchersProvider8,
                    bindUiLanguageProvider1, suggestedLanguageRequest, 3));
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider4 = this.provideBackendClientChooserProvider;
            Provider<AccountsSaver> accountsSaverProvider1 = this.accountsSaverProvider;
            Provider<com.yandex.passport.internal.properties.Properties> setPropertiesProvider1 = this.setPropertiesProvider;
            Provider<com.yandex.passport.internal.database.DatabaseHelper> provideDatabaseHelperProvider6 = this.provideDatabaseHelperProvider;
            Provider<AnalyticsEventReporter> provideEventReporterProvider4 = this.provideEventReporterProvider;
            Provider<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider = this.provideBaseUrlDispatcherProvider;
            Provider<com.yandex.passport.internal.network.BackendParser> provideBackendParserProvider = this.provideBackendParserProvider;
            Provider<com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase> authorizeByPasswordUseCaseProvider = this.authorizeByPasswordUseCaseProvider;
            Provider<com.yandex.passport.internal.usecase.FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider = this.fetchMasterAccountUseCaseProvider;
            // LoginController needs the two unscoped use-case providers assigned just above.
            // Placing this line before them would capture nulls.
            this.loginControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.LoginControllerFactory(provideBackendClientChooserProvider4,
                    accountsSaverProvider1, setPropertiesProvider1, provideDatabaseHelperProvider6,
                    provideEventReporterProvider4, provideBaseUrlDispatcherProvider, provideBackendParserProvider,
                    authorizeByPasswordUseCaseProvider, fetchMasterAccountUseCaseProvider, suggestedLanguageUseCase, 0));
            Provider<AnalyticsEventReporter> provideEventReporterProvider5 = this.provideEventReporterProvider;
            Provider<Context> setApplicationContextProvider5 = this.setApplicationContextProvider;
            provideSmartLockDelegateProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ModuleProvidersFactory(serviceModule,
                    provideEventReporterProvider5, setApplicationContextProvider5, 2));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider9 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider4 = this.provideAccountsRetrieverProvider;
            loadAccountsUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.ReportComponentsFactory(provideCoroutineDispatchersProvider9,
                    provideAccountsRetrieverProvider4, 6));
            Provider<okhttp3.OkHttpClient> provideOkHttpClientProvider = this.provideOkHttpClientProvider;
            provideImageLoadingClientProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ImageLoadingClientFactory(serviceModule,
                    provideOkHttpClientProvider, 1));
            Provider<com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider2 = this.provideAndroidAccountManagerHelperProvider;
            Provider<AnalyticsEventReporter> provideEventReporterProvider6 = this.provideEventReporterProvider;
            Provider<com.yandex.passport.common.analytics.AnalyticsHelper> provideAnalyticsHelperProvider = this.provideAnalyticsHelperProvider;
            accountTrackerProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.HelperComponentsFactory(provideAndroidAccountManagerHelperProvider2,
                    provideEventReporterProvider6, provideAnalyticsHelperProvider, 4));
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider5 = this.provideAccountsRetrieverProvider;
            authSdkProviderHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.AnalyticsHelpersFactory(provideAccountsRetrieverProvider5,
                    1));
            Provider<Context> setApplicationContextProvider6 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.storage.PreferenceStorage> preferenceStorageProvider1 = this.preferenceStorageProvider;
            smsRetrieverHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.common.SmsRetrieverHelperFactory(setApplicationContextProvider6,
                    preferenceStorageProvider1, 3));
            Provider<Context> setApplicationContextProvider7 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider6 = this.provideAccountsRetrieverProvider;
            Provider<AnalyticsEventReporter> provideEventReporterProvider7 = this.provideEventReporterProvider;
            Provider<com.yandex.passport.internal.report.reporters.PushReporter> pushReporterProvider = this.pushReporterProvider;
            Provider<com.yandex.passport.common.analytics.AnalyticalIdentifiers> provideAnalyticalIdentifiersProvider = this.provideAnalyticalIdentifiersProvider;
            Provider<com.yandex.passport.common.common.ApplicationDetailsProvider> bindApplicationDetailsProvider = this.bindApplicationDetailsProvider;
            Provider<com.yandex.passport.internal.push.PushSubscriber> pushSubscriberProvider = this.pushSubscriberProvider;
            this.notificationHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.push.NotificationHelperFactory(setApplicationContextProvider7,
                    provideAccountsRetrieverProvider6, provideEventReporterProvider7, pushReporterProvider,
                    provideAnalyticalIdentifiersProvider, bindApplicationDetailsProvider, pushSubscriberProvider, 0));
            Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider4 = this.requestCreatorProvider;
            Provider<com.yandex.passport.common.analytics.AnalyticsHelper> provideAnalyticsHelperProvider1 = this.provideAnalyticsHelperProvider;
            Provider<com.yandex.passport.common.common.ApplicationDetailsProvider> bindApplicationDetailsProvider1 = this.bindApplicationDetailsProvider;
            com.yandex.passport.internal.network.backend.requests.ExperimentsRequestBuilderFactory experimentsRequestBuilder = (com.yandex.passport.internal.network.backend.requests.ExperimentsRequestBuilderFactory) (requestFactoryProvider8 = new com.yandex.passport.internal.network.backend.requests.ExperimentsRequestBuilderFactory(requestCreatorProvider4,
                    provideAnalyticsHelperProvider1, bindApplicationDetailsProvider1));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider10 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider4 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<com.yandex.passport.internal.analytics.BackendReporter> provideBackendReporterProvider4 = this.provideBackendReporterProvider;
            this.experimentsRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.ExperimentsRequestFactory(provideCoroutineDispatchersProvider10,
                    provideRetryingOkHttpUseCaseProvider4, provideBackendReporterProvider4, experimentsRequestBuilder));
            Provider<EventReporter> eventReporterProvider1 = this.eventReporterProvider;
            Provider<com.yandex.passport.internal.features.ReportingFeature> reportingFeatureProvider1 = this.reportingFeatureProvider;
            // The single ExperimentReporter is shared by the parser and the fetcher below. It is
            // passed as the local, not as the field.
            Provider experimentReporter = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountComponentsFactory(eventReporterProvider1,
                    reportingFeatureProvider1, 5));
            experimentReporterProvider = experimentReporter;
            // The parser is unscoped, so each get() builds a new parser; they all share the
            // reporter above.
            com.yandex.passport.internal.analytics.AnalyticsComponentsFactory experimentsParser = (com.yandex.passport.internal.analytics.AnalyticsComponentsFactory) (experimentsParserProvider = new com.yandex.passport.internal.analytics.AnalyticsComponentsFactory(experimentReporter,
                    3));
            Provider<ExperimentsRequest> experimentsRequestProvider = this.experimentsRequestProvider;
            Provider<com.yandex.passport.internal.flags.experiments.ExperimentsHolder> provideExperimentsHolderProvider = this.provideExperimentsHolderProvider;
            Provider<com.yandex.passport.common.analytics.AnalyticalIdentifiers> provideAnalyticalIdentifiersProvider1 = this.provideAnalyticalIdentifiersProvider;
            // TokensComponentsFactory is selected by the trailing int, with 1 here and 0 for
            // ClientTokenDroppingInteractor.
            experimentsFetcherProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.tokens.TokensComponentsFactory(experimentsRequestProvider,
                    provideExperimentsHolderProvider, experimentsParser, experimentReporter, provideAnalyticalIdentifiersProvider1, 1));
            Provider<Context> setApplicationContextProvider8 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.common.coroutine.CoroutineScopes> provideCoroutineScopesProvider = this.provideCoroutineScopesProvider;
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider11 = this.provideCoroutineDispatchersProvider;
            // The enqueue performer is unscoped and feeds only ExperimentsUpdater. Every updater
            // get() sees the same memoised updater, so in practice only one performer is built
            // through it.
            com.yandex.passport.internal.flags.experiments.UpdateEnqueuePerformerFactory updateEnqueuePerformer = (com.yandex.passport.internal.flags.experiments.UpdateEnqueuePerformerFactory) (updateEnqueuePerformerProvider = new com.yandex.passport.internal.flags.experiments.UpdateEnqueuePerformerFactory(setApplicationContextProvider8,
                    provideCoroutineScopesProvider, provideCoroutineDispatchersProvider11));
            Provider<com.yandex.passport.internal.flags.experiments.ExperimentsHolder> provideExperimentsHolderProvider1 = this.provideExperimentsHolderProvider;
            Provider<com.yandex.passport.common.Clock> provideClockProvider4 = this.provideClockProvider;
            Provider<com.yandex.passport.common.permission.PermissionManager> providePermissionManagerProvider = this.providePermissionManagerProvider;
            experimentsUpdaterProvider = DoubleCheck.provider(new com.yandex.passport.internal.flags.experiments.ExperimentsUpdaterFactory(provideExperimentsHolderProvider1,
                    provideClockProvider4, providePermissionManagerProvider, updateEnqueuePerformer));
            Provider<com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper> provideAnalyticsTrackerWrapperProvider1 = this.provideAnalyticsTrackerWrapperProvider;
            zentavioStatefulReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.ZentavioStatefulReporterFactory(provideAnalyticsTrackerWrapperProvider1,
                    0));
            Provider<Context> setApplicationContextProvider9 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.common.analytics.AnalyticsHelper> provideAnalyticsHelperProvider2 = this.provideAnalyticsHelperProvider;
            Provider<com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper> provideAndroidAccountManagerHelperProvider3 = this.provideAndroidAccountManagerHelperProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider7 = this.provideAccountsRetrieverProvider;
            Provider<com.yandex.passport.internal.flags.experiments.ExperimentsHolder> provideExperimentsHolderProvider2 = this.provideExperimentsHolderProvider;
            this.provideDebugInfoUtilProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.DebugInfoUtilFactory(coreServicesModule,
                    setApplicationContextProvider9, provideAnalyticsHelperProvider2,
                    provideAndroidAccountManagerHelperProvider3, provideAccountsRetrieverProvider7,
                    provideExperimentsHolderProvider2, 1));
            Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider5 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider4 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequestBuilderFactory countrySuggestionRequestBuilder = (com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequestBuilderFactory) (requestFactoryProvider9 = new com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequestBuilderFactory(requestCreatorProvider5,
                    commonBackendQueryProvider4));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider12 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider5 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<com.yandex.passport.internal.analytics.BackendReporter> provideBackendReporterProvider5 = this.provideBackendReporterProvider;
            Provider countrySuggestionRequest = countrySuggestionRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequestFactory(provideCoroutineDispatchersProvider12,
                    provideRetryingOkHttpUseCaseProvider5, provideBackendReporterProvider5, countrySuggestionRequestBuilder));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider13 = this.provideCoroutineDispatchersProvider;
            Provider countrySuggestionUseCase = countrySuggestionUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.sync.SyncComponentsFactory(provideCoroutineDispatchersProvider13,
                    countrySuggestionRequest, 6));
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider5 = this.provideBackendClientChooserProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider8 = this.provideAccountsRetrieverProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider7 = this.provideAccountsUpdaterProvider;
            Provider<SuggestedLanguageUseCase> suggestedLanguageUseCaseProvider = this.suggestedLanguageUseCaseProvider;
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider14 = this.provideCoroutineDispatchersProvider;
            // countrySuggestionUseCase comes from the local, and the suggested-language use case
            // comes from the field. Both are memoised, so BindPhoneHelper shares them with other
            // consumers.
            bindPhoneHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.BindPhoneHelperFactory(provideBackendClientChooserProvider5,
                    provideAccountsRetrieverProvider8, provideAccountsUpdaterProvider7,
                    suggestedLanguageUseCaseProvider, countrySuggestionUseCase, provideCoroutineDispatchersProvider14, 2));
            Provider<Context> setApplicationContextProvider10 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.storage.PreferenceStorage> preferenceStorageProvider2 = this.preferenceStorageProvider;
            Provider<com.yandex.passport.internal.account.CurrentAccountManager> currentAccountManagerProvider = this.currentAccountManagerProvider;
            Provider<com.yandex.passport.internal.database.DatabaseHelper> provideDatabaseHelperProvider7 = this.provideDatabaseHelperProvider;
            Provider<AnalyticsEventReporter> provideEventReporterProvider8 = this.provideEventReporterProvider;
            Provider<com.yandex.passport.internal.properties.Properties> setPropertiesProvider2 = this.setPropertiesProvider;
            Provider<com.yandex.passport.internal.database.LegacyDatabaseHelper> provideLegacyDatabaseHelperProvider2 = this.provideLegacyDatabaseHelperProvider;
            Provider<com.yandex.passport.common.Clock> provideClockProvider5 = this.provideClockProvider;
            currentAccountAnalyticsHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.CurrentAccountAnalyticsHelperFactory(setApplicationContextProvider10,
                    preferenceStorageProvider2, currentAccountManagerProvider, provideDatabaseHelperProvider7,
                    provideEventReporterProvider8, setPropertiesProvider2, provideLegacyDatabaseHelperProvider2,
                    provideClockProvider5));
            Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider6 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider5 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.AuthXTokenRequestBuilderFactory authXTokenRequestBuilder = (com.yandex.passport.internal.network.backend.requests.AuthXTokenRequestBuilderFactory) (requestFactoryProvider10 = new com.yandex.passport.internal.network.backend.requests.AuthXTokenRequestBuilderFactory(requestCreatorProvider6,
                    commonBackendQueryProvider5));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider15 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider6 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<com.yandex.passport.internal.analytics.BackendReporter> provideBackendReporterProvider6 = this.provideBackendReporterProvider;
            // AuthXTokenRequest is unscoped, so PersonProfileHelper gets a new request per get().
            this.authXTokenRequestProvider = new com.yandex.passport.internal.network.backend.requests.AuthXTokenRequestFactory(provideCoroutineDispatchersProvider15,
                    provideRetryingOkHttpUseCaseProvider6, provideBackendReporterProvider6, authXTokenRequestBuilder);
            Provider<EventReporter> eventReporterProvider2 = this.eventReporterProvider;
            Provider<com.yandex.passport.internal.features.ReportingFeature> reportingFeatureProvider2 = this.reportingFeatureProvider;
            Provider userInfoReporter = userInfoReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.sync.SyncComponentsFactory(eventReporterProvider2,
                    reportingFeatureProvider2, 3));
            Provider<Context> setApplicationContextProvider11 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider9 = this.provideAccountsRetrieverProvider;
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider6 = this.provideBackendClientChooserProvider;
            // This reads the AccountSynchronizer field assigned earlier at line 251. Keep this
            // block below that assignment.
            Provider<com.yandex.passport.internal.core.accounts.AccountSynchronizer> accountSynchronizerProvider = this.accountSynchronizerProvider;
            Provider<com.yandex.passport.internal.storage.PreferenceStorage> preferenceStorageProvider3 = this.preferenceStorageProvider;
            Provider<com.yandex.passport.common.Clock> provideClockProvider6 = this.provideClockProvider;
            Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider1 = this.contextUtilsProvider;
            Provider<AnalyticsEventReporter> provideEventReporterProvider9 = this.provideEventReporterProvider;
            Provider<com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest> authXTokenRequestProvider = this.authXTokenRequestProvider;
            // The user-info reporter is passed as a local. It is stored in the field too, and both
            // refer to one memoised instance.
            this.personProfileHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.PersonProfileHelperFactory(setApplicationContextProvider11,
                    provideAccountsRetrieverProvider9, provideBackendClientChooserProvider6,
                    accountSynchronizerProvider, preferenceStorageProvider3, provideClockProvider6,
                    contextUtilsProvider1, provideEventReporterProvider9, authXTokenRequestProvider, userInfoReporter));
            Provider<com.yandex.passport.internal.sso.SsoApplicationsResolver> ssoApplicationsResolverProvider1 = this.ssoApplicationsResolverProvider;
            Provider<com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper> ssoAccountsSyncHelperProvider1 = this.ssoAccountsSyncHelperProvider;
            Provider<com.yandex.passport.internal.report.reporters.MasterTokenActionReporter> masterTokenActionReporterProvider = this.masterTokenActionReporterProvider;
            ssoContentProviderHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.HelperComponentsFactory(ssoApplicationsResolverProvider1,
                    ssoAccountsSyncHelperProvider1, masterTokenActionReporterProvider, 1));
            Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider7 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider6 = this.commonBackendQueryProvider;
            SendAuthToTrackRequestBuilderFactory sendAuthToTrackRequestBuilder = (SendAuthToTrackRequestBuilderFactory) (requestFactoryProvider11 = new SendAuthToTrackRequestBuilderFactory(requestCreatorProvider7, commonBackendQueryProvider6));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider16 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider7 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<com.yandex.passport.internal.analytics.BackendReporter> provideBackendReporterProvider7 = this.provideBackendReporterProvider;
            Provider<com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager> provideMasterTokenTombstoneManagerProvider3 = this.provideMasterTokenTombstoneManagerProvider;
            this.sendAuthToTrackRequestProvider = DoubleCheck.provider(new SendAuthToTrackRequestFactory(provideCoroutineDispatchersProvider16,
                    provideRetryingOkHttpUseCaseProvider7, provideBackendReporterProvider7, sendAuthToTrackRequestBuilder,
                    provideMasterTokenTombstoneManagerProvider3));
            Provider<com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper> provideAnalyticsTrackerWrapperProvider2 = this.provideAnalyticsTrackerWrapperProvider;
            com.yandex.passport.internal.network.backend.requests.DeviceCodeResultTransformerFactory deviceCodeResultTransformer = (com.yandex.passport.internal.network.backend.requests.DeviceCodeResultTransformerFactory) (resultTransformerProvider = new com.yandex.passport.internal.network.backend.requests.DeviceCodeResultTransformerFactory(provideAnalyticsTrackerWrapperProvider2));
            Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider8 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider7 = this.commonBackendQueryProvider;
            Provider<com.yandex.passport.internal.credentials.MasterCredentials> masterCredentialsProvider = this.masterCredentialsProvider;
            com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequestBuilderFactory deviceCodeRequestBuilder = (com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequestBuilderFactory) (requestFactoryProvider12 = new com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequestBuilderFactory(requestCreatorProvider8,
                    commonBackendQueryProvider7, masterCredentialsProvider));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider17 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider8 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<com.yandex.passport.internal.analytics.BackendReporter> provideBackendReporterProvider8 = this.provideBackendReporterProvider;
            // The device-code request combines a result transformer and a request builder that are
            // both unscoped. The request itself is memoised, so only one of each is pulled through
            // it.
            Provider getDeviceCodeRequest = getDeviceCodeRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequestFactory(provideCoroutineDispatchersProvider17,
                    provideRetryingOkHttpUseCaseProvider8, provideBackendReporterProvider8, deviceCodeResultTransformer, deviceCodeRequestBuilder));
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider7 = this.provideBackendClientChooserProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider10 = this.provideAccountsRetrieverProvider;
            Provider<SendAuthToTrackRequest> sendAuthToTrackRequestProvider = this.sendAuthToTrackRequestProvider;
            this.deviceAuthorizationHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.helper.DeviceAuthorizationHelperFactory(provideBackendClientChooserProvider7,
                    provideAccountsRetrieverProvider10, sendAuthToTrackRequestProvider, getDeviceCodeRequest, 0));
            Provider<com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper> provideAnalyticsTrackerWrapperProvider3 = this.provideAnalyticsTrackerWrapperProvider;
            appBindReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.AnalyticsHelpersFactory(provideAnalyticsTrackerWrapperProvider3,
                    0));
            Provider<com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper> provideAnalyticsTrackerWrapperProvider4 = this.provideAnalyticsTrackerWrapperProvider;
            socialBrowserReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.SocialBrowserReporterFactory(provideAnalyticsTrackerWrapperProvider4,
                    0));
            Provider<com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper> provideAnalyticsTrackerWrapperProvider5 = this.provideAnalyticsTrackerWrapperProvider;
            authByTrackReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.AnalyticsReportersFactory(provideAnalyticsTrackerWrapperProvider5,
                    0));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider18 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.internal.usecase.FetchMasterAccountUseCase> fetchMasterAccountUseCaseProvider1 = this.fetchMasterAccountUseCaseProvider;
            Provider<AccountsSaver> accountsSaverProvider2 = this.accountsSaverProvider;
            // FetchAndSaveMasterAccountUseCase is unscoped. AuthByCookieUseCase is memoised, so it
            // holds one instance of it.
            this.fetchAndSaveMasterAccountUseCaseProvider = new com.yandex.passport.internal.core.tokens.TokenUseCasesFactory(provideCoroutineDispatchersProvider18,
                    fetchMasterAccountUseCaseProvider1, accountsSaverProvider2, 4);
            Provider<com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper> provideAnalyticsTrackerWrapperProvider6 = this.provideAnalyticsTrackerWrapperProvider;
            com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieResultTransformerFactory masterTokenByCookieResultTransformer = (com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieResultTransformerFactory) (resultTransformerProvider2 = new com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieResultTransformerFactory(provideAnalyticsTrackerWrapperProvider6));
            Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider9 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider8 = this.commonBackendQueryProvider;
            Provider<com.yandex.passport.internal.credentials.MasterCredentials> masterCredentialsProvider1 = this.masterCredentialsProvider;
            com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieRequestBuilderFactory masterTokenByCookieRequestBuilder = (com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieRequestBuilderFactory) (requestFactoryProvider13 = new com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieRequestBuilderFactory(requestCreatorProvider9,
                    commonBackendQueryProvider8, masterCredentialsProvider1));
            Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider9 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<com.yandex.passport.internal.analytics.BackendReporter> provideBackendReporterProvider9 = this.provideBackendReporterProvider;
            // provideCoroutineDispatchersProvider18 is reused from the fetch-and-save block. It is
            // the same dispatcher provider that was read from the field once.
            Provider getMasterTokenByCookieRequest = getMasterTokenByCookieRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCookieRequestFactory(provideCoroutineDispatchersProvider18,
                    provideRetryingOkHttpUseCaseProvider9, provideBackendReporterProvider9, masterTokenByCookieResultTransformer, masterTokenByCookieRequestBuilder));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider19 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase> fetchAndSaveMasterAccountUseCaseProvider = this.fetchAndSaveMasterAccountUseCaseProvider;
            authByCookieUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.tokens.TokenUseCasesFactory(provideCoroutineDispatchersProvider19,
                    fetchAndSaveMasterAccountUseCaseProvider, getMasterTokenByCookieRequest, 6));
            Provider<com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper> provideAnalyticsTrackerWrapperProvider7 = this.provideAnalyticsTrackerWrapperProvider;
            socialReporterProvider = DoubleCheck.provider(new com.yandex.passport.internal.analytics.AnalyticsComponentsFactory(provideAnalyticsTrackerWrapperProvider7,
                    0));
            Provider<com.yandex.passport.internal.core.tokens.ClientTokenGettingInteractor> clientTokenGettingInteractorProvider = this.clientTokenGettingInteractorProvider;
            Provider<com.yandex.passport.internal.storage.PreferenceStorage> preferenceStorageProvider4 = this.preferenceStorageProvider;
            Provider<com.yandex.passport.internal.properties.Properties> setPropertiesProvider3 = this.setPropertiesProvider;
            // AutoLoginController reads the ClientTokenGettingInteractor field set at line 139. It
            // therefore shares the same interactor as Authenticator.
            this.autoLoginControllerProvider = DoubleCheck.provider(new com.yandex.passport.internal.autologin.AutoLoginControllerFactory(clientTokenGettingInteractorProvider,
                    preferenceStorageProvider4, setPropertiesProvider3, 0));
            Provider<com.yandex.passport.internal.database.DatabaseHelper> provideDatabaseHelperProvider8 = this.provideDatabaseHelperProvider;
            Provider<com.yandex.passport.internal.database.LegacyDatabaseHelper> provideLegacyDatabaseHelperProvider3 = this.provideLegacyDatabaseHelperProvider;
            Provider<AnalyticsEventReporter> provideEventReporterProvider10 = this.provideEventReporterProvider;
            Provider<com.yandex.passport.internal.push.PushSubscriptionScheduler> pushSubscriptionSchedulerProvider = this.pushSubscriptionSchedulerProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider11 = this.provideAccountsRetrieverProvider;
            this.clientTokenDroppingInteractorProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.tokens.TokensComponentsFactory(provideDatabaseHelperProvider8,
                    provideLegacyDatabaseHelperProvider3, provideEventReporterProvider10,
                    pushSubscriptionSchedulerProvider, provideAccountsRetrieverProvider11, 0));
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider12 = this.provideAccountsRetrieverProvider;
            Provider<com.yandex.passport.common.Clock> provideClockProvider7 = this.provideClockProvider;
            this.linkageCandidateFinderProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountComponentsFactory(provideAccountsRetrieverProvider12,
                    provideClockProvider7, 2));
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider13 = this.provideAccountsRetrieverProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider8 = this.provideAccountsUpdaterProvider;
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider8 = this.provideBackendClientChooserProvider;
            this.linkagePerformerProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.linkage.LinkageComponentsFactory(provideAccountsRetrieverProvider13,
                    provideAccountsUpdaterProvider8, provideBackendClientChooserProvider8, 0));
            Provider<Context> setApplicationContextProvider12 = this.setApplicationContextProvider;
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider9 = this.provideBackendClientChooserProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider14 = this.provideAccountsRetrieverProvider;
            Provider authorizationInTrackHelper;
            // The helper is also kept as a local because InternalProviderHelper receives that
            // local rather than a re-read of the field.
            authorizationInTrackHelperProvider = authorizationInTrackHelper = DoubleCheck.provider(new com.yandex.passport.internal.helper.HelperComponentsFactory(setApplicationContextProvider12,
                    provideBackendClientChooserProvider9, provideAccountsRetrieverProvider14, 0));
            Provider<com.yandex.passport.internal.storage.PreferenceStorage> preferenceStorageProvider5 = this.preferenceStorageProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider15 = this.provideAccountsRetrieverProvider;
            Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider9 = this.provideAccountsUpdaterProvider;
            Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider10 = this.provideBackendClientChooserProvider;
            Provider<com.yandex.passport.internal.properties.Properties> setPropertiesProvider4 = this.setPropertiesProvider;
            Provider<com.yandex.passport.internal.account.LoginController> loginControllerProvider = this.loginControllerProvider;
            Provider<com.yandex.passport.internal.autologin.AutoLoginController> autoLoginControllerProvider = this.autoLoginControllerProvider;
            Provider<AnalyticsEventReporter> provideEventReporterProvider11 = this.provideEventReporterProvider;
            Provider<com.yandex.passport.internal.core.tokens.ClientTokenGettingInteractor> clientTokenGettingInteractorProvider1 = this.clientTokenGettingInteractorProvider;
            Provider<com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor> clientTokenDroppingInteractorProvider = this.clientTokenDroppingInteractorProvider;
            Provider<com.yandex.passport.internal.push.NotificationHelper> notificationHelperProvider = this.notificationHelperProvider;
            Provider<com.yandex.passport.internal.push.PushSubscriptionScheduler> pushSubscriptionSchedulerProvider1 = this.pushSubscriptionSchedulerProvider;
            Provider<com.yandex.passport.internal.core.linkage.LinkageCandidateFinder> linkageCandidateFinderProvider = this.linkageCandidateFinderProvider;
            Provider<com.yandex.passport.internal.core.linkage.LinkagePerformer> linkagePerformerProvider = this.linkagePerformerProvider;
            Provider<com.yandex.passport.internal.util.DebugInfoUtil> provideDebugInfoUtilProvider = this.provideDebugInfoUtilProvider;
            Provider<AccountsRemover> accountsRemoverProvider = this.accountsRemoverProvider;
            Provider<com.yandex.passport.internal.helper.PersonProfileHelper> personProfileHelperProvider = this.personProfileHelperProvider;
            Provider<com.yandex.passport.internal.core.linkage.LinkageRefresher> linkageRefresherProvider = this.linkageRefresherProvider;
            Provider<com.yandex.passport.internal.helper.DeviceAuthorizationHelper> deviceAuthorizationHelperProvider = this.deviceAuthorizationHelperProvider;
            Provider<com.yandex.passport.internal.flags.experiments.ExperimentsOverrides> experimentsOverridesProvider = this.experimentsOverridesProvider;
            // InternalProviderHelper has the widest fan-in in this method. Every provider it takes
            // must be assigned above, which is why this stays near the end. Adding a dependency
            // means first making sure its binding is created earlier.
            internalProviderHelperProvider = DoubleCheck.provider(new com.yandex.passport.internal.provider.InternalProviderHelperFactory(preferenceStorageProvider5,
                    provideAccountsRetrieverProvider15, provideAccountsUpdaterProvider9,
                    provideBackendClientChooserProvider10, setPropertiesProvider4, loginControllerProvider,
                    autoLoginControllerProvider, provideEventReporterProvider11, clientTokenGettingInteractorProvider1,
                    clientTokenDroppingInteractorProvider, notificationHelperProvider,
                    pushSubscriptionSchedulerProvider1, linkageCandidateFinderProvider, linkagePerformerProvider,
                    provideDebugInfoUtilProvider, accountsRemoverProvider, personProfileHelperProvider,
                    linkageRefresherProvider, deviceAuthorizationHelperProvider, authorizationInTrackHelper, experimentsOverridesProvider));
            Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider1 = this.flagRepositoryProvider;
            this.dearDiaryFeatureProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.announcing.DearDiaryFeatureFactory(flagRepositoryProvider1,
                    2));
            Provider<Context> setApplicationContextProvider13 = this.setApplicationContextProvider;
            // There is one memoised database instance, and the diary DAO is derived from it.
            // Building the DAO before this line would leave its input null.
            Provider passportDatabase = providePassportDatabaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.PassportDatabaseFactory(databaseModule,
                    setApplicationContextProvider13, 0));
            Provider diaryMethodDao = provideDiaryMethodDaoProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.DiaryMethodDaoFactory(databaseModule,
                    passportDatabase, 1));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider20 = this.provideCoroutineDispatchersProvider;
            // The diary entity recorder is memoised. The arguments recorder and DiaryRecorder both
            // receive this one instance: one through the local, one through the field.
            Provider diaryEntityRecorder = this.diaryEntityRecorderProvider = DoubleCheck.provider(new com.yandex.passport.internal.account.AccountComponentsFactory(provideCoroutineDispatchersProvider20,
                    diaryMethodDao, 4));
            Provider<com.yandex.passport.common.Clock> provideClockProvider8 = this.provideClockProvider;
            Provider diaryArgumentsRecorder = diaryArgumentsRecorderProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.ReportComponentsFactory(provideClockProvider8,
                    diaryEntityRecorder, 1));
            Provider<com.yandex.passport.internal.features.DearDiaryFeature> dearDiaryFeatureProvider = this.dearDiaryFeatureProvider;
            Provider<com.yandex.passport.common.Clock> provideClockProvider9 = this.provideClockProvider;
            Provider<com.yandex.passport.internal.report.diary.DiaryEntityRecorder> diaryEntityRecorderProvider = this.diaryEntityRecorderProvider;
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider21 = this.provideCoroutineDispatchersProvider;
            // DiaryRecorder is given the entity recorder directly and again inside the arguments
            // recorder. Both paths lead to the same memoised instance.
            diaryRecorderProvider = DoubleCheck.provider(new com.yandex.passport.internal.report.diary.DiaryRecorderFactory(dearDiaryFeatureProvider,
                    provideClockProvider9, diaryEntityRecorderProvider, diaryArgumentsRecorder, provideCoroutineDispatchersProvider21, 0));
            Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider10 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider9 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequestBuilderFactory codeByMasterTokenRequestBuilder = (com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequestBuilderFactory) (requestFactoryProvider14 = new com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequestBuilderFactory(requestCreatorProvider10,
                    commonBackendQueryProvider9));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider22 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider10 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<com.yandex.passport.internal.analytics.BackendReporter> provideBackendReporterProvider10 = this.provideBackendReporterProvider;
            getCodeByMasterTokenRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequestFactory(provideCoroutineDispatchersProvider22,
                    provideRetryingOkHttpUseCaseProvider10, provideBackendReporterProvider10, codeByMasterTokenRequestBuilder));
            Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider11 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider10 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.GetChallengeRequestBuilderFactory challengeRequestBuilder = (com.yandex.passport.internal.network.backend.requests.GetChallengeRequestBuilderFactory) (requestFactoryProvider15 = new com.yandex.passport.internal.network.backend.requests.GetChallengeRequestBuilderFactory(requestCreatorProvider11,
                    commonBackendQueryProvider10));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider23 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider11 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<com.yandex.passport.internal.analytics.BackendReporter> provideBackendReporterProvider11 = this.provideBackendReporterProvider;
            // GetChallengeRequest is unscoped, so each get() builds a new request. Its builder is
            // unscoped too.
            getChallengeRequestProvider = new com.yandex.passport.internal.network.backend.requests.GetChallengeRequestFactory(provideCoroutineDispatchersProvider23,
                    provideRetryingOkHttpUseCaseProvider11, provideBackendReporterProvider11, challengeRequestBuilder);
            Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider16 = this.provideAccountsRetrieverProvider;
            // This reuses the dispatcher local from the challenge block. The trailing 8 selects
            // which binding FindMasterAccountUseCaseFactory builds.
            findMasterAccountUseCaseProvider = DoubleCheck.provider(new com.yandex.passport.internal.core.accounts.FindMasterAccountUseCaseFactory(provideCoroutineDispatchersProvider23,
                    provideAccountsRetrieverProvider16, 8));
            Provider<com.yandex.passport.internal.database.DatabaseHelper> provideDatabaseHelperProvider9 = this.provideDatabaseHelperProvider;
            // The client token DAO comes from DatabaseHelper through databaseModule, not from the
            // database built at line 564.
            provideClientTokenDaoProvider = DoubleCheck.provider(new com.yandex.passport.internal.di.module.ClientTokenDaoFactory(databaseModule,
                    provideDatabaseHelperProvider9, 0));
            Provider<com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper> provideAnalyticsTrackerWrapperProvider8 = this.provideAnalyticsTrackerWrapperProvider;
            com.yandex.passport.internal.network.backend.requests.ClientTokenResultTransformerFactory clientTokenResultTransformer = (com.yandex.passport.internal.network.backend.requests.ClientTokenResultTransformerFactory) (resultTransformerProvider3 = new com.yandex.passport.internal.network.backend.requests.ClientTokenResultTransformerFactory(provideAnalyticsTrackerWrapperProvider8));
            Provider<com.yandex.passport.internal.network.RequestCreator> requestCreatorProvider12 = this.requestCreatorProvider;
            Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider11 = this.commonBackendQueryProvider;
            ClientTokenRequestBuilderFactory clientTokenRequestBuilder = (ClientTokenRequestBuilderFactory) (requestFactoryProvider16 = new ClientTokenRequestBuilderFactory(requestCreatorProvider12,
                    commonBackendQueryProvider11));
            Provider<com.yandex.passport.common.coroutine.CoroutineDispatchers> provideCoroutineDispatchersProvider24 = this.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.common.network.RetryingOkHttpUseCase> provideRetryingOkHttpUseCaseProvider12 = this.provideRetryingOkHttpUseCaseProvider;
            Provider<com.yandex.passport.internal.analytics.BackendReporter> provideBackendReporterProvider12 = this.provideBackendReporterProvider;
            // The client-token request is memoised. Its transformer and builder are unscoped, but
            // both are only pulled once, when this request is first created.
            getClientTokenByMasterTokenRequestProvider = DoubleCheck.provider(new com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequestFactory(provideCoroutineDispatchersProvider24,
                    provideRetryingOkHttpUseCaseProvider12, provideBackendReporterProvider12, clientTokenResultTransformer, clientTokenRequestBuilder));
        }
    }
}
