package com.yandex.passport.internal.di.component;
import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.account.CurrentAccountManager;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.analytics.SocialBrowserReporter;
import com.yandex.passport.internal.analytics.SocialReporter;
import com.yandex.passport.internal.analytics.SyncReporter;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.sync.SyncAdapter;
import com.yandex.passport.internal.credentials.MasterCredentials;
import com.yandex.passport.internal.database.ExtraUidsForPushSubscriptionDao;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.di.module.AppModule;
import com.yandex.passport.internal.di.module.CoreModule;
import com.yandex.passport.internal.di.module.ModuleHolder;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.features.MegaUserInfoFeature;
import com.yandex.passport.internal.features.SlothFeature;
import com.yandex.passport.internal.flags.experiments.ExperimentsUpdater;
import com.yandex.passport.internal.flags.experiments.SavedExperiments;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.methods.performer.DeviceCodePerformer;
import com.yandex.passport.internal.methods.performer.GetCodeByUidPerformer;
import com.yandex.passport.internal.methods.performer.GetCurrentAccountPerformer;
import com.yandex.passport.internal.methods.performer.GetUidsForPushSubscriptionPerformer;
import com.yandex.passport.internal.network.UrlRestorer;
import com.yandex.passport.internal.network.backend.requests.AccountRequest;
import com.yandex.passport.internal.network.backend.requests.AuthorizationRequest;
import com.yandex.passport.internal.network.backend.requests.BackendRequestFactory;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest;
import com.yandex.passport.internal.network.backend.requests.ExperimentsRequest;
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildCodeRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildrenInfoRequest;
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequest;
import com.yandex.passport.internal.network.backend.requests.GetCodeByMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest;
import com.yandex.passport.internal.network.backend.requests.GetPhoneNumberRequest;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest;
import com.yandex.passport.internal.network.backend.requests.PushSubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.PushUnsubscribeRequest;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequest;
import com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequest;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest;
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest;
import com.yandex.passport.internal.network.backend.requests.UpdateAvatarRequest;
import com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberRequest;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeRequest;
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.token.TokenByCodeRequest;
import com.yandex.passport.internal.network.backend.requests.token.TokenRequest;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.push.SubscriptionEnqueuePerformer;
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter;
import com.yandex.passport.internal.report.reporters.UserInfoReporter;
import com.yandex.passport.internal.sloth.SlothAuthDelegateImpl;
import com.yandex.passport.internal.sloth.SlothBaseUrlProviderImpl;
import com.yandex.passport.internal.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.sloth.SlothEulaSupport;
import com.yandex.passport.internal.sloth.SlothReportDelegateImpl;
import com.yandex.passport.internal.sloth.SlothUrlProviderImpl;
import com.yandex.passport.internal.sloth.SlothWebParamsProviderImpl;
import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.RequestMagicLinkParamsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.RequestSavedExperimentsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.SaveLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender;
import com.yandex.passport.internal.sloth.performers.webcard.SetPopupSizeCommandPerformer;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardEventSender;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardSlothPerformBinder;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoBootstrapHelper;
import com.yandex.passport.internal.sso.SsoContentProviderClient;
import com.yandex.passport.internal.sso.SsoContentProviderHelper;
import com.yandex.passport.internal.sso.SsoDisabler;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothBouncerPerformConfiguration;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;
import com.yandex.passport.internal.ui.domik.RegTrack;
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack;
import com.yandex.passport.internal.ui.lang.UiLanguageProviderImpl;
import com.yandex.passport.internal.ui.sloth.SlothStandalonePerformConfiguration;
import com.yandex.passport.internal.ui.sloth.menu.SlothUserMenuPerformConfiguration;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothPerformBinder;
import com.yandex.passport.internal.ui.sloth.webcard.SlothWebCardPerformConfiguration;
import com.yandex.passport.internal.upgrader.GetUpgradeStatusUseCase;
import com.yandex.passport.internal.upgrader.UpgradeStatusStashUpdater;
import com.yandex.passport.internal.usecase.BackendUseCase;
import com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase;
import com.yandex.passport.internal.usecase.FetchMasterAccountUseCase;
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;
import com.yandex.passport.internal.usecase.ScopeUrlUseCase;
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase;
import com.yandex.passport.internal.usecase.ShowAuthCodeUseCase;
import com.yandex.passport.internal.usecase.SmsCodeSendingUseCase;
import com.yandex.passport.internal.usecase.SocialRegistrationStartUseCase;
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase;
import com.yandex.passport.internal.usecase.StartRegistrationUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.UpdateAvatarUseCase;
import com.yandex.passport.internal.usecase.UpdateChildrenInfoUseCase;
import com.yandex.passport.internal.usecase.UserMenuUrlUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase;

public final class DaggerPassportProcessGlobalComponent {

  /**
   * Holds one provider field per binding; each field is filled once during construction and only
   * read afterwards.
   */
  public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {

    /**
     * Self-reference kept as a field so nested builders and providers created inside this
     * component can reach the same instance.
     */
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl = this;

    private javax.inject.Provider<ShowAuthCodeUseCase> showAuthCodeUseCaseProvider;

    private javax.inject.Provider<GetChildCodeByUidParentRequest> getChildCodeByUidParentRequestProvider;

    private javax.inject.Provider<PassportDatabaseHelper> provideDatabaseHelperProvider;

    private javax.inject.Provider<EventReporter> provideEventReporterProvider;

    private javax.inject.Provider<MegaUserInfoFeature> megaUserInfoFeatureProvider;

    private javax.inject.Provider<ClientCredentials> bindApplicationDetailsProvider;

    private javax.inject.Provider<ExtraUidsForPushSubscriptionDao> provideExtraUidsForPushSubscriptionDaoProvider;

    private javax.inject.Provider<SlothAuthDelegateImpl> slothAuthDelegateImplProvider;

    private javax.inject.Provider<SlothUrlProviderImpl> slothUrlProviderImplProvider;

    private javax.inject.Provider<WebCardSlothPerformBinder> webCardSlothPerformBinderProvider;

    private javax.inject.Provider<SlothWebParamsProviderImpl> slothWebParamsProviderImplProvider;

    private javax.inject.Provider<SlothDependenciesFactory> slothDependenciesFactoryProvider;

    private javax.inject.Provider<SlothReportDelegateImpl> slothReportDelegateImplProvider;

    private javax.inject.Provider<SyncAdapter> syncAdapterProvider;

    private javax.inject.Provider<AccountUpgradeReporter> accountUpgradeReporterProvider;

    private javax.inject.Provider<AccountsSaver> accountsSaverProvider;

    private javax.inject.Provider<AuthByCookieUseCase> authByCookieUseCaseProvider;

    private javax.inject.Provider<AuthorizeByCodeUseCase> authorizeByCodeUseCaseProvider;

    private javax.inject.Provider<UiLanguageProvider> bindUiLanguageProvider;

    private javax.inject.Provider<CurrentAccountManager> currentAccountManagerProvider;

    private javax.inject.Provider<DeviceAuthorizationCommitRequest> deviceAuthorizationCommitRequestProvider;

    private javax.inject.Provider<DeviceAuthorizationHelper> deviceAuthorizationHelperProvider;

    private javax.inject.Provider<DeviceAuthorizationSubmitRequest> deviceAuthorizationSubmitRequestProvider;

    private javax.inject.Provider<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider;

    private javax.inject.Provider<GetCodeByCookieRequest> getCodeByCookieRequestProvider;

    private javax.inject.Provider<GetCodeByMasterTokenRequest> getCodeByMasterTokenRequestProvider;

    private javax.inject.Provider<GetMasterTokenByDeviceCodeRequest> getMasterTokenByDeviceCodeRequestProvider;

    private javax.inject.Provider<GetUpgradeStatusUseCase> getUpgradeStatusUseCaseProvider;

    private javax.inject.Provider<LoginController> loginControllerProvider;

    private javax.inject.Provider<MasterCredentials> masterCredentialsProvider;

    private javax.inject.Provider<AccountsRetriever> provideAccountsRetrieverProvider;

    private javax.inject.Provider<AccountsUpdater> provideAccountsUpdaterProvider;

    private javax.inject.Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

    private javax.inject.Provider<AccountRequest.RequestFactory> requestFactoryProvider10;

    private javax.inject.Provider<SendAuthToTrackRequest.RequestFactory> requestFactoryProvider11;

    private javax.inject.Provider<GetDeviceCodeRequest.RequestFactory> requestFactoryProvider12;

    private javax.inject.Provider<MasterTokenRequest.RequestFactory> requestFactoryProvider13;

    private javax.inject.Provider<GetCodeByMasterTokenRequest.RequestFactory> requestFactoryProvider14;

    private javax.inject.Provider<GetChallengeRequest.RequestFactory> requestFactoryProvider15;

    private javax.inject.Provider<GetClientTokenByMasterTokenRequest.RequestFactory> requestFactoryProvider16;

    private javax.inject.Provider<GetCodeByCookieRequest.RequestFactory> requestFactoryProvider17;

    private javax.inject.Provider<GetMasterTokenByDeviceCodeRequest.RequestFactory> requestFactoryProvider18;

    private javax.inject.Provider<TokenByCodeRequest.RequestFactory> requestFactoryProvider19;

    private javax.inject.Provider<PushUnsubscribeRequest.RequestFactory> requestFactoryProvider2;

    private javax.inject.Provider<UpdateAvatarRequest.RequestFactory> requestFactoryProvider20;

    private javax.inject.Provider<DeviceAuthorizationSubmitRequest.RequestFactory> requestFactoryProvider21;

    private javax.inject.Provider<DeviceAuthorizationCommitRequest.RequestFactory> requestFactoryProvider22;

    private javax.inject.Provider<GetChildCodeByUidParentRequest.RequestFactory> requestFactoryProvider23;

    private javax.inject.Provider<TokenRequest.RequestFactory> requestFactoryProvider24;

    private javax.inject.Provider<PushSubscribeRequest.RequestFactory> requestFactoryProvider25;

    private javax.inject.Provider<GetChildCodeRequest.RequestFactory> requestFactoryProvider26;

    private javax.inject.Provider<SmsCodeSendingRequest.RequestFactory> requestFactoryProvider27;

    private javax.inject.Provider<GetPhoneNumberRequest.RequestFactory> requestFactoryProvider28;

    private javax.inject.Provider<SocialRegistrationStartRequest.RequestFactory> requestFactoryProvider29;

    private javax.inject.Provider<CompleteStatusRequest.RequestFactory> requestFactoryProvider3;

    private javax.inject.Provider<LoginValidationRequest.RequestFactory> requestFactoryProvider30;

    private javax.inject.Provider<SmsCodeVerificationRequest.RequestFactory> requestFactoryProvider31;

    private javax.inject.Provider<MagicLinkStatusRequest.RequestFactory> requestFactoryProvider32;

    private javax.inject.Provider<ValidatePhoneNumberRequest.RequestFactory> requestFactoryProvider33;

    private javax.inject.Provider<GetUserInfoRequest.RequestFactory> requestFactoryProvider4;

    private javax.inject.Provider<GetChildrenInfoRequest.RequestFactory> requestFactoryProvider5;

    private javax.inject.Provider<AuthorizationRequest.RequestFactory> requestFactoryProvider6;

    private javax.inject.Provider<SuggestedLanguageRequest.RequestFactory> requestFactoryProvider7;

    private javax.inject.Provider<ExperimentsRequest.RequestFactory> requestFactoryProvider8;

    private javax.inject.Provider<BackendRequestFactory.RequestFactory> requestFactoryProvider9;

    private javax.inject.Provider<RequestLoginCredentialsCommandPerformer> requestLoginCredentialsCommandPerformerProvider;

    private javax.inject.Provider<RequestMagicLinkParamsCommandPerformer> requestMagicLinkParamsCommandPerformerProvider;

    private javax.inject.Provider<RequestSavedExperimentsCommandPerformer> requestSavedExperimentsCommandPerformerProvider;

    private javax.inject.Provider<RequestSmsUseCase<AuthTrack>> requestSmsUseCaseProvider;

    private javax.inject.Provider<RequestSmsUseCase<RegTrack>> requestSmsUseCaseProvider2;

    private javax.inject.Provider<RequestSmsUseCase<SocialRegistrationTrack>> requestSmsUseCaseProvider3;

    private javax.inject.Provider<RequestSmsUseCase<ZentavioTrack>> requestSmsUseCaseProvider4;

    private javax.inject.Provider<GetUserInfoRequest.ResponseTransformer> responseTransformerProvider;

    private javax.inject.Provider<GetChildCodeRequest.ResponseTransformer> responseTransformerProvider2;

    private javax.inject.Provider<GetDeviceCodeRequest.ResultTransformer> resultTransformerProvider;

    private javax.inject.Provider<MasterTokenRequest.ResultTransformer> resultTransformerProvider2;

    private javax.inject.Provider<GetClientTokenByMasterTokenRequest.ResultTransformer> resultTransformerProvider3;

    private javax.inject.Provider<BackendUseCase.Retrying> retryingProvider;

    private javax.inject.Provider<ShowAuthCodeUseCase.Retrying> retryingProvider2;

    private javax.inject.Provider<UserMenuUrlUseCase.Retrying> retryingProvider3;

    private javax.inject.Provider<SaveLoginCredentialsCommandPerformer> saveLoginCredentialsCommandPerformerProvider;

    private javax.inject.Provider<SavedExperiments> savedExperimentsProvider;

    private javax.inject.Provider<ScopeUrlUseCase> scopeUrlUseCaseProvider;

    private javax.inject.Provider<SendAuthToTrackRequest> sendAuthToTrackRequestProvider;

    private javax.inject.Provider<Context> setApplicationContextProvider;

    private javax.inject.Provider<SetCurrentAccountUseCase> setCurrentAccountUseCaseProvider;

    private javax.inject.Provider<IReporterInternal> setIReporterInternalProvider;

    private javax.inject.Provider<SetPopupSizeCommandPerformer> setPopupSizeCommandPerformerProvider;

    private javax.inject.Provider<AuthProperties> setPropertiesProvider;

    private javax.inject.Provider<SlothBaseUrlProviderImpl> slothBaseUrlProviderImplProvider;

    private javax.inject.Provider<SlothBouncerPerformConfiguration> slothBouncerPerformConfigurationProvider;

    private javax.inject.Provider<SlothEulaSupport> slothEulaSupportProvider;

    private javax.inject.Provider<SlothFeature> slothFeatureProvider;

    private javax.inject.Provider<SlothStandalonePerformConfiguration> slothStandalonePerformConfigurationProvider;

    private javax.inject.Provider<SlothUserMenuPerformConfiguration> slothUserMenuPerformConfigurationProvider;

    private javax.inject.Provider<SlothWebCardPerformConfiguration> slothWebCardPerformConfigurationProvider;

    private javax.inject.Provider<SmsCodeSendingRequest> smsCodeSendingRequestProvider;

    private javax.inject.Provider<SmsCodeSendingUseCase> smsCodeSendingUseCaseProvider;

    private javax.inject.Provider<SmsCodeVerificationRequest> smsCodeVerificationRequestProvider;

    private javax.inject.Provider<SmsRetrieverHelper> smsRetrieverHelperProvider;

    private javax.inject.Provider<SocialBrowserReporter> socialBrowserReporterProvider;

    private javax.inject.Provider<SocialRegistrationStartRequest> socialRegistrationStartRequestProvider;

    private javax.inject.Provider<SocialRegistrationStartUseCase> socialRegistrationStartUseCaseProvider;

    private javax.inject.Provider<SocialReporter> socialReporterProvider;

    private javax.inject.Provider<SsoAccountsSyncHelper> ssoAccountsSyncHelperProvider;

    private javax.inject.Provider<SsoAnnouncer> ssoAnnouncerProvider;

    private javax.inject.Provider<SsoApplicationsResolver> ssoApplicationsResolverProvider;

    private javax.inject.Provider<SsoBootstrapHelper> ssoBootstrapHelperProvider;

    private javax.inject.Provider<SsoContentProviderClient> ssoContentProviderClientProvider;

    private javax.inject.Provider<SsoContentProviderHelper> ssoContentProviderHelperProvider;

    private javax.inject.Provider<SsoDisabler> ssoDisablerProvider;

    private javax.inject.Provider<StartAuthorizationUseCase> startAuthorizationUseCaseProvider;

    private javax.inject.Provider<StartRegistrationUseCase> startRegistrationUseCaseProvider;

    private javax.inject.Provider<SubscriptionEnqueuePerformer> subscriptionEnqueuePerformerProvider;

    private javax.inject.Provider<SuggestedLanguageRequest> suggestedLanguageRequestProvider;

    private javax.inject.Provider<SuggestedLanguageUseCase> suggestedLanguageUseCaseProvider;

    private javax.inject.Provider<SyncReporter> syncReporterProvider;

    private javax.inject.Provider<TldResolver> tldResolverProvider;

    private javax.inject.Provider<UiLanguageProviderImpl> uiLanguageProviderImplProvider;

    private javax.inject.Provider<UpdateAvatarRequest> updateAvatarRequestProvider;

    private javax.inject.Provider<UpdateAvatarUseCase> updateAvatarUseCaseProvider;

    private javax.inject.Provider<UpdateChildrenInfoUseCase> updateChildrenInfoUseCaseProvider;

    private javax.inject.Provider<ExperimentsUpdater.UpdateEnqueuePerformer> updateEnqueuePerformerProvider;

    private javax.inject.Provider<UpgradeStatusStashUpdater> upgradeStatusStashUpdaterProvider;

    private javax.inject.Provider<UrlRestorer> urlRestorerProvider;

    private javax.inject.Provider<UserInfoReporter> userInfoReporterProvider;

    private javax.inject.Provider<UserMenuEventSender> userMenuEventSenderProvider;

    private javax.inject.Provider<UserMenuSlothPerformBinder> userMenuSlothPerformBinderProvider;

    private javax.inject.Provider<UserMenuUrlUseCase> userMenuUrlUseCaseProvider;

    private javax.inject.Provider<ValidatePhoneNumberRequest> validatePhoneNumberRequestProvider;

    private javax.inject.Provider<WebCardEventSender> webCardEventSenderProvider;

    private final AuthProperties setProperties;

    private final Context setApplicationContext;

    private PassportProcessGlobalComponentImpl(AppModule appModuleParam,
        CoreModule coreModuleParam, ModuleHolder moduleHolderParam,
        ServiceModule serviceModuleParam, Context setApplicationContextParam,
        IReporterInternal setIReporterInternalParam, AuthProperties setPropertiesParam) {

      // setProperties and setApplicationContext are stored as plain fields before the initialize
      // calls, so methods such as getCodeByUidPerformer can pass them directly without a provider
      // lookup.
      this.setProperties = setPropertiesParam;
      this.setApplicationContext = setApplicationContextParam;
      initialize(appModuleParam, coreModuleParam, moduleHolderParam, serviceModuleParam, setApplicationContextParam, setIReporterInternalParam, setPropertiesParam);
      // The four initialize calls run in this order because later provider fields are built from
      // ones assigned earlier; a provider read before its initialize step runs is still null.
      initialize2(appModuleParam, coreModuleParam, moduleHolderParam, serviceModuleParam, setApplicationContextParam, setIReporterInternalParam, setPropertiesParam);
      initialize3(appModuleParam, coreModuleParam, moduleHolderParam, serviceModuleParam, setApplicationContextParam, setIReporterInternalParam, setPropertiesParam);
      initialize4(appModuleParam, coreModuleParam, moduleHolderParam, serviceModuleParam, setApplicationContextParam, setIReporterInternalParam, setPropertiesParam);

    }

    /**
     * Each performer factory below builds a new performer on every call; only the dependencies
     * fetched through a provider's get() may be shared, depending on how that provider was set up.
     */
    private com.yandex.passport.internal.methods.performer.AuthorizeByCookiePerformer authorizeByCookiePerformer() {
      return new com.yandex.passport.internal.methods.performer.AuthorizeByCookiePerformer(authByCookieUseCaseProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.AuthorizeByUserCredentialsPerformer authorizeByUserCredentialsPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.AuthorizeByUserCredentialsPerformer(loginControllerProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.GetAccountByNamePerformer getAccountByNamePerformer(
        ) {
      // The account lookup performers here all share provideAccountsRetrieverProvider and differ
      // only in the performer type.
      return new com.yandex.passport.internal.methods.performer.GetAccountByNamePerformer(provideAccountsRetrieverProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.GetAccountByUidPerformer getAccountByUidPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.GetAccountByUidPerformer(provideAccountsRetrieverProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.GetAccountByMachineReadableLoginPerformer getAccountByMachineReadableLoginPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.GetAccountByMachineReadableLoginPerformer(provideAccountsRetrieverProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.GetUidByNormalizedLoginPerformer getUidByNormalizedLoginPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.GetUidByNormalizedLoginPerformer(provideAccountsRetrieverProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.GetAccountsListPerformer getAccountsListPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.GetAccountsListPerformer(provideAccountsRetrieverProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.AuthorizeByTrackIdPerformer authorizeByTrackIdPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.AuthorizeByTrackIdPerformer(getAuthorizeByTrackIdUseCase());
    }

    /**
     * Built fresh on each call rather than through a provider field, so every caller gets its own
     * FetchMasterAccountUseCase while its seven dependencies come from the shared providers.
     */
    private FetchMasterAccountUseCase fetchMasterAccountUseCase() {
      return new FetchMasterAccountUseCase(provideCoroutineDispatchersProvider.get(), getAllUserInfoUseCaseProvider.get(), provideEventReporterProvider.get(), megaUserInfoFeatureProvider.get(), provideDatabaseHelperProvider.get(), bindUiLanguageProvider.get(), provideAccountsUpdaterProvider.get());
    }

    /**
     * Composes the fetch step with AccountsSaver; a new FetchMasterAccountUseCase is created for
     * each FetchAndSaveMasterAccountUseCase.
     */
    private FetchAndSaveMasterAccountUseCase fetchAndSaveMasterAccountUseCase() {
      return new FetchAndSaveMasterAccountUseCase(provideCoroutineDispatchersProvider.get(), fetchMasterAccountUseCase(), accountsSaverProvider.get());
    }

    /**
     * Chains three factory levels: this call creates a new FetchAndSaveMasterAccountUseCase, which
     * in turn creates a new FetchMasterAccountUseCase.
     */
    private com.yandex.passport.internal.usecase.authorize.AuthorizeByDeviceCodeUseCase authorizeByDeviceCodeUseCase() {
      return new com.yandex.passport.internal.usecase.authorize.AuthorizeByDeviceCodeUseCase(provideCoroutineDispatchersProvider.get(), fetchAndSaveMasterAccountUseCase(), getMasterTokenByDeviceCodeRequestProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.AcceptDeviceAuthorizationPerformer acceptDeviceAuthorizationPerformer(
        ) {
      // Needs both the submit and commit requests, plus MasterCredentials and the UI language
      // provider.
      return new com.yandex.passport.internal.methods.performer.AcceptDeviceAuthorizationPerformer(provideAccountsRetrieverProvider.get(), bindUiLanguageProvider.get(), deviceAuthorizationSubmitRequestProvider.get(), deviceAuthorizationCommitRequestProvider.get(), masterCredentialsProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.GetAccountUpgradeStatusPerformer getAccountUpgradeStatusPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.GetAccountUpgradeStatusPerformer(provideAccountsRetrieverProvider.get(), getUpgradeStatusUseCaseProvider.get(), accountUpgradeReporterProvider.get());
    }

    /**
     * Receives AuthProperties as the field captured at construction, not via
     * setPropertiesProvider.
     */
    private GetCodeByUidPerformer getCodeByUidPerformer() {
      return new GetCodeByUidPerformer(provideAccountsRetrieverProvider.get(), provideAccountsUpdaterProvider.get(), getCodeByMasterTokenRequestProvider.get(), setProperties);
    }

    private GetCurrentAccountPerformer getCurrentAccountPerformer() {
      return new GetCurrentAccountPerformer(currentAccountManagerProvider.get());
    }

    private DeviceCodePerformer getDeviceCodePerformer() {
      return new DeviceCodePerformer(deviceAuthorizationHelperProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.AuthorizeByCodePerformer authorizeByCodePerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.AuthorizeByCodePerformer(authorizeByCodeUseCaseProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.AuthorizeByRawJsonPerformer authorizeByRawJsonPerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.AuthorizeByRawJsonPerformer(loginControllerProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.AuthorizeByDeviceCodePerformer authorizeByDeviceCodePerformer(
        ) {
      // Each performer gets its own use case chain built by authorizeByDeviceCodeUseCase.
      return new com.yandex.passport.internal.methods.performer.AuthorizeByDeviceCodePerformer(authorizeByDeviceCodeUseCase());
    }

    private com.yandex.passport.internal.methods.performer.GetChildCodeByUidParentPerformer getChildCodeByUidParentPerformer(
        ) {
      // Each performer gets its own GetChildCodeByUidParentUseCase instance.
      return new com.yandex.passport.internal.methods.performer.GetChildCodeByUidParentPerformer(getChildCodeByUidParentUseCase());
    }

    /**
     * Like getCodeByUidPerformer, reads setProperties directly from the field.
     */
    private com.yandex.passport.internal.usecase.GetChildCodeByUidParentUseCase getChildCodeByUidParentUseCase() {
      return new com.yandex.passport.internal.usecase.GetChildCodeByUidParentUseCase(provideCoroutineDispatchersProvider.get(), getChildCodeByUidParentRequestProvider.get(), setProperties, provideAccountsRetrieverProvider.get());
    }

    private com.yandex.passport.internal.methods.performer.GetCodeByCookiePerformer getCodeByCookiePerformer(
        ) {
      return new com.yandex.passport.internal.methods.performer.GetCodeByCookiePerformer(getCodeByCookieRequestProvider.get());
    }

    /**
     * Combines client credentials with the DAO of extra UIDs for push subscription.
     */
    private GetUidsForPushSubscriptionPerformer getUidsForPushSubscriptionPerformer() {
      return new GetUidsForPushSubscriptionPerformer(bindApplicationDetailsProvider.get(), provideExtraUidsForPushSubscriptionDaoProvider.get());
    }
  }
}
