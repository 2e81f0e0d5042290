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

    private th.a_2<ShowAuthCodeUseCase> showAuthCodeUseCaseProvider;

    private th.a_2<GetChildCodeByUidParentRequest> getChildCodeByUidParentRequestProvider;

    private th.a_2<PassportDatabaseHelper> provideDatabaseHelperProvider;

    private th.a_2<EventReporter> provideEventReporterProvider;

    private th.a_2<MegaUserInfoFeature> megaUserInfoFeatureProvider;

    private th.a_2<ClientCredentials> bindApplicationDetailsProvider;

    private th.a_2<ExtraUidsForPushSubscriptionDao> provideExtraUidsForPushSubscriptionDaoProvider;

    private th.a_2<SlothAuthDelegateImpl> slothAuthDelegateImplProvider;

    private th.a_2<SlothUrlProviderImpl> slothUrlProviderImplProvider;

    private th.a_2<WebCardSlothPerformBinder> webCardSlothPerformBinderProvider;

    private th.a_2<SlothWebParamsProviderImpl> slothWebParamsProviderImplProvider;

    private th.a_2<SlothDependenciesFactory> slothDependenciesFactoryProvider;

    private th.a_2<SlothReportDelegateImpl> slothReportDelegateImplProvider;

    private th.a_2<SyncAdapter> syncAdapterProvider;

    private th.a_2<AccountUpgradeReporter> accountUpgradeReporterProvider;

    private th.a_2<AccountsSaver> accountsSaverProvider;

    private th.a_2<AuthByCookieUseCase> authByCookieUseCaseProvider;

    private th.a_2<AuthorizeByCodeUseCase> authorizeByCodeUseCaseProvider;

    private th.a_2<UiLanguageProvider> bindUiLanguageProvider;

    private th.a_2<CurrentAccountManager> currentAccountManagerProvider;

    private th.a_2<DeviceAuthorizationCommitRequest> deviceAuthorizationCommitRequestProvider;

    private th.a_2<DeviceAuthorizationHelper> deviceAuthorizationHelperProvider;

    private th.a_2<DeviceAuthorizationSubmitRequest> deviceAuthorizationSubmitRequestProvider;

    private th.a_2<GetAllUserInfoUseCase> getAllUserInfoUseCaseProvider;

    private th.a_2<GetCodeByCookieRequest> getCodeByCookieRequestProvider;

    private th.a_2<GetCodeByMasterTokenRequest> getCodeByMasterTokenRequestProvider;

    private th.a_2<GetMasterTokenByDeviceCodeRequest> getMasterTokenByDeviceCodeRequestProvider;

    private th.a_2<GetUpgradeStatusUseCase> getUpgradeStatusUseCaseProvider;

    private th.a_2<LoginController> loginControllerProvider;

    private th.a_2<MasterCredentials> masterCredentialsProvider;

    private th.a_2<AccountsRetriever> provideAccountsRetrieverProvider;

    private th.a_2<AccountsUpdater> provideAccountsUpdaterProvider;

    private th.a_2<CoroutineDispatchers> provideCoroutineDispatchersProvider;

    private th.a_2<AccountRequest.RequestFactory> requestFactoryProvider10;

    private th.a_2<SendAuthToTrackRequest.RequestFactory> requestFactoryProvider11;

    private th.a_2<GetDeviceCodeRequest.RequestFactory> requestFactoryProvider12;

    private th.a_2<MasterTokenRequest.RequestFactory> requestFactoryProvider13;

    private th.a_2<GetCodeByMasterTokenRequest.RequestFactory> requestFactoryProvider14;

    private th.a_2<GetChallengeRequest.RequestFactory> requestFactoryProvider15;

    private th.a_2<GetClientTokenByMasterTokenRequest.RequestFactory> requestFactoryProvider16;

    private th.a_2<GetCodeByCookieRequest.RequestFactory> requestFactoryProvider17;

    private th.a_2<GetMasterTokenByDeviceCodeRequest.RequestFactory> requestFactoryProvider18;

    private th.a_2<TokenByCodeRequest.RequestFactory> requestFactoryProvider19;

    private th.a_2<PushUnsubscribeRequest.RequestFactory> requestFactoryProvider2;

    private th.a_2<UpdateAvatarRequest.RequestFactory> requestFactoryProvider20;

    private th.a_2<DeviceAuthorizationSubmitRequest.RequestFactory> requestFactoryProvider21;

    private th.a_2<DeviceAuthorizationCommitRequest.RequestFactory> requestFactoryProvider22;

    private th.a_2<GetChildCodeByUidParentRequest.RequestFactory> requestFactoryProvider23;

    private th.a_2<TokenRequest.RequestFactory> requestFactoryProvider24;

    private th.a_2<PushSubscribeRequest.RequestFactory> requestFactoryProvider25;

    private th.a_2<GetChildCodeRequest.RequestFactory> requestFactoryProvider26;

    private th.a_2<SmsCodeSendingRequest.RequestFactory> requestFactoryProvider27;

    private th.a_2<GetPhoneNumberRequest.RequestFactory> requestFactoryProvider28;

    private th.a_2<SocialRegistrationStartRequest.RequestFactory> requestFactoryProvider29;

    private th.a_2<CompleteStatusRequest.RequestFactory> requestFactoryProvider3;

    private th.a_2<LoginValidationRequest.RequestFactory> requestFactoryProvider30;

    private th.a_2<SmsCodeVerificationRequest.RequestFactory> requestFactoryProvider31;

    private th.a_2<MagicLinkStatusRequest.RequestFactory> requestFactoryProvider32;

    private th.a_2<ValidatePhoneNumberRequest.RequestFactory> requestFactoryProvider33;

    private th.a_2<GetUserInfoRequest.RequestFactory> requestFactoryProvider4;

    private th.a_2<GetChildrenInfoRequest.RequestFactory> requestFactoryProvider5;

    private th.a_2<AuthorizationRequest.RequestFactory> requestFactoryProvider6;

    private th.a_2<SuggestedLanguageRequest.RequestFactory> requestFactoryProvider7;

    private th.a_2<ExperimentsRequest.RequestFactory> requestFactoryProvider8;

    private th.a_2<BackendRequestFactory.RequestFactory> requestFactoryProvider9;

    private th.a_2<RequestLoginCredentialsCommandPerformer> requestLoginCredentialsCommandPerformerProvider;

    private th.a_2<RequestMagicLinkParamsCommandPerformer> requestMagicLinkParamsCommandPerformerProvider;

    private th.a_2<RequestSavedExperimentsCommandPerformer> requestSavedExperimentsCommandPerformerProvider;

    private th.a_2<RequestSmsUseCase<AuthTrack>> requestSmsUseCaseProvider;

    private th.a_2<RequestSmsUseCase<RegTrack>> requestSmsUseCaseProvider2;

    private th.a_2<RequestSmsUseCase<SocialRegistrationTrack>> requestSmsUseCaseProvider3;

    private th.a_2<RequestSmsUseCase<ZentavioTrack>> requestSmsUseCaseProvider4;

    private th.a_2<GetUserInfoRequest.ResponseTransformer> responseTransformerProvider;

    private th.a_2<GetChildCodeRequest.ResponseTransformer> responseTransformerProvider2;

    private th.a_2<GetDeviceCodeRequest.ResultTransformer> resultTransformerProvider;

    private th.a_2<MasterTokenRequest.ResultTransformer> resultTransformerProvider2;

    private th.a_2<GetClientTokenByMasterTokenRequest.ResultTransformer> resultTransformerProvider3;

    private th.a_2<BackendUseCase.Retrying> retryingProvider;

    private th.a_2<ShowAuthCodeUseCase.Retrying> retryingProvider2;

    private th.a_2<UserMenuUrlUseCase.Retrying> retryingProvider3;

    private th.a_2<SaveLoginCredentialsCommandPerformer> saveLoginCredentialsCommandPerformerProvider;

    private th.a_2<SavedExperiments> savedExperimentsProvider;

    private th.a_2<ScopeUrlUseCase> scopeUrlUseCaseProvider;

    private th.a_2<SendAuthToTrackRequest> sendAuthToTrackRequestProvider;

    private th.a_2<Context> setApplicationContextProvider;

    private th.a_2<SetCurrentAccountUseCase> setCurrentAccountUseCaseProvider;

    private th.a_2<IReporterInternal> setIReporterInternalProvider;

    private th.a_2<SetPopupSizeCommandPerformer> setPopupSizeCommandPerformerProvider;

    private th.a_2<AuthProperties> setPropertiesProvider;

    private th.a_2<SlothBaseUrlProviderImpl> slothBaseUrlProviderImplProvider;

    private th.a_2<SlothBouncerPerformConfiguration> slothBouncerPerformConfigurationProvider;

    private th.a_2<SlothEulaSupport> slothEulaSupportProvider;

    private th.a_2<SlothFeature> slothFeatureProvider;

    private th.a_2<SlothStandalonePerformConfiguration> slothStandalonePerformConfigurationProvider;

    private th.a_2<SlothUserMenuPerformConfiguration> slothUserMenuPerformConfigurationProvider;

    private th.a_2<SlothWebCardPerformConfiguration> slothWebCardPerformConfigurationProvider;

    private th.a_2<SmsCodeSendingRequest> smsCodeSendingRequestProvider;

    private th.a_2<SmsCodeSendingUseCase> smsCodeSendingUseCaseProvider;

    private th.a_2<SmsCodeVerificationRequest> smsCodeVerificationRequestProvider;

    private th.a_2<SmsRetrieverHelper> smsRetrieverHelperProvider;

    private th.a_2<SocialBrowserReporter> socialBrowserReporterProvider;

    private th.a_2<SocialRegistrationStartRequest> socialRegistrationStartRequestProvider;

    private th.a_2<SocialRegistrationStartUseCase> socialRegistrationStartUseCaseProvider;

    private th.a_2<SocialReporter> socialReporterProvider;

    private th.a_2<SsoAccountsSyncHelper> ssoAccountsSyncHelperProvider;

    private th.a_2<SsoAnnouncer> ssoAnnouncerProvider;

    private th.a_2<SsoApplicationsResolver> ssoApplicationsResolverProvider;

    private th.a_2<SsoBootstrapHelper> ssoBootstrapHelperProvider;

    private th.a_2<SsoContentProviderClient> ssoContentProviderClientProvider;

    private th.a_2<SsoContentProviderHelper> ssoContentProviderHelperProvider;

    private th.a_2<SsoDisabler> ssoDisablerProvider;

    private th.a_2<StartAuthorizationUseCase> startAuthorizationUseCaseProvider;

    private th.a_2<StartRegistrationUseCase> startRegistrationUseCaseProvider;

    private th.a_2<SubscriptionEnqueuePerformer> subscriptionEnqueuePerformerProvider;

    private th.a_2<SuggestedLanguageRequest> suggestedLanguageRequestProvider;

    private th.a_2<SuggestedLanguageUseCase> suggestedLanguageUseCaseProvider;

    private th.a_2<SyncReporter> syncReporterProvider;

    private th.a_2<TldResolver> tldResolverProvider;

    private th.a_2<UiLanguageProviderImpl> uiLanguageProviderImplProvider;

    private th.a_2<UpdateAvatarRequest> updateAvatarRequestProvider;

    private th.a_2<UpdateAvatarUseCase> updateAvatarUseCaseProvider;

    private th.a_2<UpdateChildrenInfoUseCase> updateChildrenInfoUseCaseProvider;

    private th.a_2<ExperimentsUpdater.UpdateEnqueuePerformer> updateEnqueuePerformerProvider;

    private th.a_2<UpgradeStatusStashUpdater> upgradeStatusStashUpdaterProvider;

    private th.a_2<UrlRestorer> urlRestorerProvider;

    private th.a_2<UserInfoReporter> userInfoReporterProvider;

    private th.a_2<UserMenuEventSender> userMenuEventSenderProvider;

    private th.a_2<UserMenuSlothPerformBinder> userMenuSlothPerformBinderProvider;

    private th.a_2<UserMenuUrlUseCase> userMenuUrlUseCaseProvider;

    private th.a_2<ValidatePhoneNumberRequest> validatePhoneNumberRequestProvider;

    private th.a_2<WebCardEventSender> webCardEventSenderProvider;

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
