package com.yandex.passport.internal.di.component;
import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.internal.analytics.AnalyticsEventReporter;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.ServiceProvider;
import com.yandex.passport.internal.database.PassportDatabase;
import com.yandex.passport.internal.network.backend.requests.CompleteStatusRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest;
import com.yandex.passport.internal.network.backend.requests.DisablePhonishRequest;
import com.yandex.passport.internal.network.backend.requests.GetChallengeRequest;
import com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequest;
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest;
import com.yandex.passport.internal.network.backend.requests.GetCodeByCookieParamsFactory;
import com.yandex.passport.internal.network.backend.requests.GetCodeByCookieRequestFactory;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsParamsFactory;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest;
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequestFactory;
import com.yandex.passport.internal.network.backend.requests.LoginValidationParamsFactory;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequestFactory;
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishParamsFactory;
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequestFactory;
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishResponseTransformerFactory;
import com.yandex.passport.internal.network.backend.requests.SmsCodeSendingParamsFactory;
import com.yandex.passport.internal.network.backend.requests.SmsCodeSendingRequestFactory;
import com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartParamsFactory;
import com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequestFactory;
import com.yandex.passport.internal.network.backend.requests.UpdateAvatarParamsFactory;
import com.yandex.passport.internal.network.backend.requests.UpdateAvatarRequestFactory;
import com.yandex.passport.internal.report.DiaryRecorder;
import com.yandex.passport.internal.report.EventReporter;
import com.yandex.passport.internal.report.diary.DiaryUploadDaoWrapper;
import com.yandex.passport.internal.sloth.performers.SlothPerformer;
import com.yandex.passport.internal.usecase.ScopeUrlUseCase;
import com.yandex.passport.internal.usecase.ShowAuthCodeUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;

public final class DaggerPassportProcessGlobalComponent {

    public static final class PassportProcessGlobalComponentImpl implements PassportProcessGlobalComponent {
        private javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountSynchronizer> accountSynchronizerProvider;
        private javax.inject.Provider<com.yandex.passport.internal.features.AdvancedLogoutFeature> advancedLogoutFeatureProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase> authByCookieUseCaseProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.AuthQrUseCase> authQrUseCaseProvider;
        private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest> authXTokenRequestProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase> authorizeByCodeUseCaseProvider;
        private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest> authorizeByPasswordRequestProvider;
        private javax.inject.Provider<com.yandex.passport.internal.autologin.AutoLoginController> autoLoginControllerProvider;
        private javax.inject.Provider<com.yandex.passport.internal.sloth.performers.webcard.BeginChangePasswordFlowCommandPerformer> beginChangePasswordFlowCommandPerformerProvider;
        private javax.inject.Provider<com.yandex.passport.common.common.ClientCredentials> bindApplicationDetailsProvider;
        private javax.inject.Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider;
        private javax.inject.Provider<com.yandex.passport.internal.report.reporters.BouncerReporter> bouncerReporterProvider;
        private javax.inject.Provider<com.yandex.passport.internal.features.ChallengeFeature> challengeFeatureProvider;
        private javax.inject.Provider<com.yandex.passport.internal.ui.challenge.ChallengeHelper> challengeHelperProvider;
        private javax.inject.Provider<com.yandex.passport.internal.report.reporters.ChallengeReporter> challengeReporterProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.ChangePasswordUseCase> changePasswordUseCaseProvider;
        private javax.inject.Provider<com.yandex.passport.internal.features.ChildrenInfoFeature> childrenInfoFeatureProvider;
        private javax.inject.Provider<com.yandex.passport.internal.core.tokens.TokenDropper> clientTokenDroppingInteractorProvider;
        private javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider;
        private javax.inject.Provider<CompleteStatusRequest> completeStatusRequestProvider;
        private javax.inject.Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.CountrySuggestionUseCase> countrySuggestionUseCaseProvider;
        private javax.inject.Provider<com.yandex.passport.internal.account.CurrentAccountProvider> currentAccountManagerProvider;
        private javax.inject.Provider<com.yandex.passport.internal.features.DearDiaryFeature> dearDiaryFeatureProvider;
        private javax.inject.Provider<com.yandex.passport.internal.sloth.performers.DebugOnlyGetSmsVerificationHashPerformer> debugOnlyGetSmsVerificationHashPerformerProvider;
        private javax.inject.Provider<com.yandex.passport.internal.features.DeleteAccountFeature> deleteAccountFeatureProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.DeleteAccountUseCase> deleteAccountUseCaseProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.DeletePhonishForeverUseCase> deletePhonishForeverUseCaseProvider;
        private javax.inject.Provider<DeviceAuthorizationCommitRequest> deviceAuthorizationCommitRequestProvider;
        private javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest> deviceAuthorizationSubmitRequestProvider;
        private javax.inject.Provider<com.yandex.passport.internal.report.diary.DiaryReporter> diaryReporterProvider;
        private javax.inject.Provider<DiaryUploadDaoWrapper> diaryUploadDaoWrapperProvider;
        private javax.inject.Provider<com.yandex.passport.internal.report.diary.DiaryUploadUseCase> diaryUploadUseCaseProvider;
        private javax.inject.Provider<DisablePhonishRequest> disablePhonishRequestProvider;
        private javax.inject.Provider<com.yandex.passport.internal.helper.ZentavioLoginHelper> zentavioLoginHelperProvider;
        private javax.inject.Provider<ZentavioStatefulReporter> zentavioStatefulReporterProvider;
        private javax.inject.Provider<EventReporter> eventReporterProvider;
        private javax.inject.Provider<com.yandex.passport.internal.flags.experiments.ExperimentsOverrides> experimentsOverridesProvider;
        private javax.inject.Provider<com.yandex.passport.internal.flags.FeatureFlagResolver> featureFlagResolverProvider;
        private javax.inject.Provider<com.yandex.passport.internal.features.Features> featuresProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase> fetchAndSaveMasterAccountUseCaseProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.FindMasterAccountUseCase> findMasterAccountUseCaseProvider;
        private javax.inject.Provider<com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer> finishWithItemCommandPerformerProvider;
        private javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase> getAuthorizationUrlUseCaseProvider;
        private javax.inject.Provider<GetChallengeRequest> getChallengeRequestProvider;
        private javax.inject.Provider<com.yandex.passport.internal.usecase.GetChallengeUseCase> getChallengeUseCaseProvider;
        private javax.inject.Provider<GetChildCodeByUidParentRequest> getChildCodeByUidParentRequestProvider;

        // Wires the use-case, backend request and sloth performer providers.
        private void initialize3(com.yandex.passport.internal.di.module.DataModule appModule,
                com.yandex.passport.internal.di.module.DatabaseProvider databaseModule, com.yandex.passport.internal.di.module.ModuleHolder holderModule,
                com.yandex.passport.internal.di.module.ServiceModule serviceModule, Context context, IReporterInternal internal,
                com.yandex.passport.internal.properties.AuthProperties authProperties) {
            // Each dependency is copied into a local before use. Some of these fields are
            // reassigned later in this method, so a local captures the value the field holds at
            // this point.
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.properties.AuthProperties> setPropertiesProvider = this.setPropertiesProvider;
            javax.inject.Provider<com.yandex.passport.internal.dao.ClientTokenDao> provideClientTokenDaoProvider = this.provideClientTokenDaoProvider;
            javax.inject.Provider<com.yandex.passport.internal.database.LegacyDatabaseHelper> provideLegacyDatabaseHelperProvider = this.provideLegacyDatabaseHelperProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider = this.provideAccountsUpdaterProvider;
            javax.inject.Provider<AnalyticsEventReporter> provideEventReporterProvider = this.provideEventReporterProvider;
            javax.inject.Provider<GetClientTokenByMasterTokenRequest> getClientTokenByMasterTokenRequestProvider = this.getClientTokenByMasterTokenRequestProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider = this.provideBaseUrlDispatcherProvider;
            javax.inject.Provider<com.yandex.passport.internal.database.PassportDatabaseHelper> provideDatabaseHelperProvider = this.provideDatabaseHelperProvider;
            javax.inject.Provider<com.yandex.passport.internal.push.PushSubscriptionScheduler> pushSubscriptionSchedulerProvider = this.pushSubscriptionSchedulerProvider;
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider = this.flagRepositoryProvider;
            // The client-token use case is kept in a local as well as the field so the challenge
            // use case below can take it directly. This step must come before the challenge use
            // case is built.
            javax.inject.Provider clientTokenUseCase = getClientTokenUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.usecase.GetClientTokenUseCaseFactory(provideCoroutineDispatchersProvider,
                    setPropertiesProvider, provideClientTokenDaoProvider, provideLegacyDatabaseHelperProvider,
                    provideAccountsUpdaterProvider, provideEventReporterProvider,
                    getClientTokenByMasterTokenRequestProvider, provideBaseUrlDispatcherProvider,
                    provideDatabaseHelperProvider, pushSubscriptionSchedulerProvider, flagRepositoryProvider, 0));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider1 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<GetChallengeRequest> getChallengeRequestProvider = this.getChallengeRequestProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider1 = this.provideBaseUrlDispatcherProvider;
            javax.inject.Provider<com.yandex.passport.internal.usecase.FindMasterAccountUseCase> findMasterAccountUseCaseProvider = this.findMasterAccountUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.common.common.ClientCredentials> bindApplicationDetailsProvider = this.bindApplicationDetailsProvider;
            // Needs getChallengeRequestProvider and findMasterAccountUseCaseProvider to be set
            // already; they are only read here, never assigned.
            this.getChallengeUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.usecase.GetChallengeUseCaseFactory(provideCoroutineDispatchersProvider1,
                    getChallengeRequestProvider, provideBaseUrlDispatcherProvider1, findMasterAccountUseCaseProvider,
                    clientTokenUseCase, bindApplicationDetailsProvider));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider2 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider = this.provideAccountsRetrieverProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.tokens.TokenDropper> clientTokenDroppingInteractorProvider = this.clientTokenDroppingInteractorProvider;
            javax.inject.Provider<com.yandex.passport.internal.autologin.AutoLoginController> autoLoginControllerProvider = this.autoLoginControllerProvider;
            javax.inject.Provider<com.yandex.passport.internal.account.CurrentAccountProvider> currentAccountManagerProvider = this.currentAccountManagerProvider;
            javax.inject.Provider<com.yandex.passport.internal.push.PushSubscriber> pushSubscriberProvider = this.pushSubscriberProvider;
            javax.inject.Provider<com.yandex.passport.internal.push.PushSubscriptionScheduler> pushSubscriptionSchedulerProvider1 = this.pushSubscriptionSchedulerProvider;
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider1 = this.flagRepositoryProvider;
            javax.inject.Provider<AnalyticsEventReporter> provideEventReporterProvider1 = this.provideEventReporterProvider;
            // Logout draws on token dropping, auto-login, the current account, push subscription
            // and flags. All of these must already be wired, because this method does not assign
            // them.
            logoutUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.di.module.LogoutUseCaseFactory(provideCoroutineDispatchersProvider2,
                    provideAccountsRetrieverProvider, clientTokenDroppingInteractorProvider,
                    autoLoginControllerProvider, currentAccountManagerProvider, pushSubscriberProvider,
                    pushSubscriptionSchedulerProvider1, flagRepositoryProvider1, provideEventReporterProvider1));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider3 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider1 = this.provideAccountsRetrieverProvider;
            javax.inject.Provider<com.yandex.passport.internal.account.CurrentAccountProvider> currentAccountManagerProvider1 = this.currentAccountManagerProvider;
            javax.inject.Provider<AnalyticsEventReporter> provideEventReporterProvider2 = this.provideEventReporterProvider;
            // ServiceProviderFactory is also used for the account-deletion use case further down
            // with other arguments. The trailing number tells the two targets apart, so it must
            // match the argument list passed.
            setCurrentAccountUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.helper.ServiceProviderFactory(provideCoroutineDispatchersProvider3,
                    provideAccountsRetrieverProvider1, currentAccountManagerProvider1, provideEventReporterProvider2, 3));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider = this.commonBackendQueryProvider;
            javax.inject.Provider<com.yandex.passport.internal.credentials.Credentials> masterCredentialsProvider = this.masterCredentialsProvider;
            // The params factory is stored in the field and also passed straight into the request
            // factory. Both therefore refer to the same params instance, and it is not passed
            // through rh.c_2.a like the request is.
            GetCodeByCookieParamsFactory codeByCookieParams = new GetCodeByCookieParamsFactory(requestCreatorProvider, commonBackendQueryProvider, masterCredentialsProvider);
            requestFactoryProvider17 = codeByCookieParams;
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider4 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider = this.provideBackendReporterProvider;
            getCodeByCookieRequestProvider = rh.c_2.a(new GetCodeByCookieRequestFactory(provideCoroutineDispatchersProvider4,
                    provideRetryingOkHttpUseCaseProvider, provideBackendReporterProvider, codeByCookieParams));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider1 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider1 = this.commonBackendQueryProvider;
            javax.inject.Provider<com.yandex.passport.internal.credentials.Credentials> masterCredentialsProvider1 = this.masterCredentialsProvider;
            // Same pattern as the cookie request: one params factory instance feeds both
            // requestFactoryProvider18 and the device-code request.
            com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeParamsFactory deviceCodeParams = (com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeParamsFactory) (requestFactoryProvider18 = new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeParamsFactory(requestCreatorProvider1,
                    commonBackendQueryProvider1, masterCredentialsProvider1));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider5 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider1 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider1 = this.provideBackendReporterProvider;
            getMasterTokenByDeviceCodeRequestProvider = rh.c_2.a(new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeRequestFactory(provideCoroutineDispatchersProvider5,
                    provideRetryingOkHttpUseCaseProvider1, provideBackendReporterProvider1, deviceCodeParams));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider2 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider2 = this.commonBackendQueryProvider;
            // This variant takes no master credentials, unlike the device-code and track-id params
            // factories.
            com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCodeParamsFactory masterTokenByCodeParams = (com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCodeParamsFactory) (requestFactoryProvider19 = new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCodeParamsFactory(requestCreatorProvider2,
                    commonBackendQueryProvider2));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider6 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider2 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider2 = this.provideBackendReporterProvider;
            // Kept in a local because the authorize-by-code use case is built from it next. The
            // request must exist before that step.
            javax.inject.Provider masterTokenByCodeRequest = getMasterTokenByCodeRequestProvider = rh.c_2.a(new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByCodeRequestFactory(provideCoroutineDispatchersProvider6,
                    provideRetryingOkHttpUseCaseProvider2, provideBackendReporterProvider2, masterTokenByCodeParams));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider7 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.usecase.FetchAndSaveMasterAccountUseCase> fetchAndSaveMasterAccountUseCaseProvider = this.fetchAndSaveMasterAccountUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.credentials.Credentials> masterCredentialsProvider2 = this.masterCredentialsProvider;
            authorizeByCodeUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCaseFactory(provideCoroutineDispatchersProvider7,
                    fetchAndSaveMasterAccountUseCaseProvider, masterTokenByCodeRequest, masterCredentialsProvider2));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider3 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider3 = this.commonBackendQueryProvider;
            // The cast only narrows the assignment expression back to the concrete type, so the
            // same instance can be handed to the request factory.
            UpdateAvatarParamsFactory updateAvatarParams = (UpdateAvatarParamsFactory) (requestFactoryProvider20 = new UpdateAvatarParamsFactory(requestCreatorProvider3, commonBackendQueryProvider3));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider8 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider3 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider3 = this.provideBackendReporterProvider;
            // The avatar request factory is stored without rh.c_2.a, and the same object goes into
            // the update-avatar use case below.
            UpdateAvatarRequestFactory updateAvatarRequest = (UpdateAvatarRequestFactory) (updateAvatarRequestProvider = new UpdateAvatarRequestFactory(provideCoroutineDispatchersProvider8,
                    provideRetryingOkHttpUseCaseProvider3, provideBackendReporterProvider3, updateAvatarParams));
            javax.inject.Provider<Context> setApplicationContextProvider = this.setApplicationContextProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider2 = this.provideAccountsRetrieverProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountSynchronizer> accountSynchronizerProvider = this.accountSynchronizerProvider;
            // DiaryUseCaseFactory with trailing 2 builds the update-avatar use case. The same
            // class with 0 builds the diary upload use case and with 1 the scope-URL use case,
            // each with a different argument list. The dispatcher local from the request step is
            // reused here.
            updateAvatarUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.report.diary.DiaryUseCaseFactory(setApplicationContextProvider,
                    provideCoroutineDispatchersProvider8, updateAvatarRequest, provideAccountsRetrieverProvider2,
                    accountSynchronizerProvider, 2));
            javax.inject.Provider<PassportDatabase> providePassportDatabaseProvider = this.providePassportDatabaseProvider;
            // databaseModule is one of the method arguments. The trailing 1 selects the
            // diary-upload DAO out of DatabaseProviderImpl.
            javax.inject.Provider diaryUploadDao = provideDiaryUploadDaoProvider = rh.c_2.a(new com.yandex.passport.internal.di.module.DatabaseProviderImpl(databaseModule,
                    providePassportDatabaseProvider, 1));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider9 = this.provideCoroutineDispatchersProvider;
            // This must run before the diary upload use case below reads
            // diaryUploadDaoWrapperProvider back from the field.
            this.diaryUploadDaoWrapperProvider = rh.c_2.a(new com.yandex.passport.internal.report.diary.DaoWrapperFactory(diaryUploadDao,
                    provideCoroutineDispatchersProvider9, 0));
            javax.inject.Provider<EventReporter> eventReporterProvider = this.eventReporterProvider;
            // The diary reporter is kept in a local because the upload use case takes it directly
            // rather than from the field.
            javax.inject.Provider diaryReporter = diaryReporterProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.IndexedProviderFactory(eventReporterProvider,
                    5));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider10 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.DearDiaryFeature> dearDiaryFeatureProvider = this.dearDiaryFeatureProvider;
            // Reads the wrapper assigned a few lines above. Moving this read before that
            // assignment would capture the old field value.
            javax.inject.Provider<DiaryUploadDaoWrapper> diaryUploadDaoWrapperProvider = this.diaryUploadDaoWrapperProvider;
            javax.inject.Provider<com.yandex.passport.common.TimeUtils> provideClockProvider = this.provideClockProvider;
            // Combines the DearDiary feature flag, the upload DAO wrapper, the clock and the diary
            // reporter. It depends on all three steps above.
            diaryUploadUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.report.diary.DiaryUseCaseFactory(provideCoroutineDispatchersProvider10,
                    dearDiaryFeatureProvider, diaryUploadDaoWrapperProvider, provideClockProvider, diaryReporter, 0));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider4 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider4 = this.commonBackendQueryProvider;
            // Device authorization is wired as two separate requests: submit here, and commit
            // below. Each has its own params factory.
            com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitParamsFactory deviceAuthorizationSubmitParams = (com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitParamsFactory) (requestFactoryProvider21 = new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitParamsFactory(requestCreatorProvider4,
                    commonBackendQueryProvider4));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider11 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider4 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider4 = this.provideBackendReporterProvider;
            deviceAuthorizationSubmitRequestProvider = rh.c_2.a(new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequestFactory(provideCoroutineDispatchersProvider11,
                    provideRetryingOkHttpUseCaseProvider4, provideBackendReporterProvider4, deviceAuthorizationSubmitParams));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider5 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider5 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitParamsFactory deviceAuthorizationCommitParams = (com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitParamsFactory) (requestFactoryProvider22 = new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitParamsFactory(requestCreatorProvider5,
                    commonBackendQueryProvider5));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider12 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider5 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider5 = this.provideBackendReporterProvider;
            deviceAuthorizationCommitRequestProvider = rh.c_2.a(new com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequestFactory(provideCoroutineDispatchersProvider12,
                    provideRetryingOkHttpUseCaseProvider5, provideBackendReporterProvider5, deviceAuthorizationCommitParams));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider6 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider6 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentParamsFactory childCodeParams = (com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentParamsFactory) (requestFactoryProvider23 = new com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentParamsFactory(requestCreatorProvider6,
                    commonBackendQueryProvider6));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider13 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider6 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider6 = this.provideBackendReporterProvider;
            getChildCodeByUidParentRequestProvider = rh.c_2.a(new com.yandex.passport.internal.network.backend.requests.GetChildCodeByUidParentRequestFactory(provideCoroutineDispatchersProvider13,
                    provideRetryingOkHttpUseCaseProvider6, provideBackendReporterProvider6, childCodeParams));
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider3 = this.provideAccountsRetrieverProvider;
            javax.inject.Provider<CompleteStatusRequest> completeStatusRequestProvider = this.completeStatusRequestProvider;
            javax.inject.Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider = this.contextUtilsProvider;
            // The upgrade-URL use case takes the complete-status request and context utils. Both
            // fields must be set before this method runs.
            getUpgradeUrlUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.core.tokens.ServiceFactory(provideAccountsRetrieverProvider3,
                    completeStatusRequestProvider, contextUtilsProvider, 3));
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider2 = this.flagRepositoryProvider;
            // The feature objects below are built from the flag repository. They must all be
            // assigned before featuresProvider reads them back from their fields.
            this.slothFeatureProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.IndexedProviderFactory(flagRepositoryProvider2,
                    4));
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider3 = this.flagRepositoryProvider;
            this.challengeFeatureProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.IndexedProviderFactory(flagRepositoryProvider3,
                    3));
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider4 = this.flagRepositoryProvider;
            // StorageProvider is reused throughout with different inputs and trailing numbers: 3
            // here, 4 for the SMS hash performer, 7 and 8 for perform configurations.
            this.childrenInfoFeatureProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.StorageProvider(flagRepositoryProvider4,
                    3));
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider5 = this.flagRepositoryProvider;
            this.advancedLogoutFeatureProvider = rh.c_2.a(new ServiceProvider(flagRepositoryProvider5, 2));
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider6 = this.flagRepositoryProvider;
            // The delete-account feature is kept in a local and passed directly into the Features
            // factory; the other features are passed via their fields.
            javax.inject.Provider deleteAccountFeature = deleteAccountFeatureProvider = rh.c_2.a(new com.yandex.passport.common.coroutine.ProviderFactory(flagRepositoryProvider6,
                    2));
            javax.inject.Provider<com.yandex.passport.internal.flags.FeatureFlagResolver> featureFlagResolverProvider = this.featureFlagResolverProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.SlothFeature> slothFeatureProvider = this.slothFeatureProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.ChallengeFeature> challengeFeatureProvider = this.challengeFeatureProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.ChildrenInfoFeature> childrenInfoFeatureProvider = this.childrenInfoFeatureProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.DearDiaryFeature> dearDiaryFeatureProvider1 = this.dearDiaryFeatureProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.AdvancedLogoutFeature> advancedLogoutFeatureProvider = this.advancedLogoutFeatureProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.ReportingFeature> reportingFeatureProvider = this.reportingFeatureProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.MegaUserInfoFeature> megaUserInfoFeatureProvider = this.megaUserInfoFeatureProvider;
            // Needs the sloth, challenge, children-info, advanced-logout and delete-account
            // features from just above. It also needs the DearDiary, reporting and mega-user-info
            // features set earlier.
            featuresProvider = rh.c_2.a(new com.yandex.passport.internal.di.module.FeaturesFactory(featureFlagResolverProvider,
                    slothFeatureProvider, challengeFeatureProvider, childrenInfoFeatureProvider,
                    dearDiaryFeatureProvider1, advancedLogoutFeatureProvider, reportingFeatureProvider, deleteAccountFeature,
                    megaUserInfoFeatureProvider));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider7 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider7 = this.commonBackendQueryProvider;
            javax.inject.Provider<com.yandex.passport.internal.credentials.Credentials> masterCredentialsProvider3 = this.masterCredentialsProvider;
            com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdParamsFactory trackIdParams = (com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdParamsFactory) (requestFactoryProvider24 = new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdParamsFactory(requestCreatorProvider7,
                    commonBackendQueryProvider7, masterCredentialsProvider3));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider14 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider7 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider7 = this.provideBackendReporterProvider;
            getMasterTokenByTrackIdRequestProvider = rh.c_2.a(new com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequestFactory(provideCoroutineDispatchersProvider14,
                    provideRetryingOkHttpUseCaseProvider7, provideBackendReporterProvider7, trackIdParams));
            javax.inject.Provider<com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase> authByCookieUseCaseProvider = this.authByCookieUseCaseProvider;
            // The sloth auth delegate wraps the cookie-auth use case. It must exist before the
            // sloth dependencies are built.
            this.slothAuthDelegateImplProvider = rh.c_2.a(new com.yandex.passport.common.coroutine.ProviderFactory(authByCookieUseCaseProvider,
                    3));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider15 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider4 = this.provideAccountsRetrieverProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider2 = this.provideBaseUrlDispatcherProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest> authXTokenRequestProvider = this.authXTokenRequestProvider;
            // Assigned before scope-URL, user-menu, sloth-URL and challenge-helper wiring, all of
            // which read this field.
            this.getAuthorizationUrlUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCaseFactory(provideCoroutineDispatchersProvider15,
                    provideAccountsRetrieverProvider4, provideBaseUrlDispatcherProvider2, authXTokenRequestProvider));
            javax.inject.Provider<Context> setApplicationContextProvider1 = this.setApplicationContextProvider;
            javax.inject.Provider<com.yandex.passport.common.analytics.AnalyticsHelper> provideAnalyticsHelperProvider = this.provideAnalyticsHelperProvider;
            javax.inject.Provider<com.yandex.passport.internal.helper.LocaleHelper> localeHelperProvider = this.localeHelperProvider;
            javax.inject.Provider<com.yandex.passport.common.common.ClientCredentials> bindApplicationDetailsProvider1 = this.bindApplicationDetailsProvider;
            // The URL restorer is stored without rh.c_2.a. The same factory instance then feeds
            // the QR auth use case.
            com.yandex.passport.internal.network.NetworkProviderFactory urlRestorerFactory = (com.yandex.passport.internal.network.NetworkProviderFactory) (this.urlRestorerProvider = new com.yandex.passport.internal.network.NetworkProviderFactory(setApplicationContextProvider1,
                    provideAnalyticsHelperProvider, localeHelperProvider, bindApplicationDetailsProvider1, 0));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider16 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.helper.PersonProfileHelper> personProfileHelperProvider = this.personProfileHelperProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.tokens.TokenDropper> clientTokenDroppingInteractorProvider1 = this.clientTokenDroppingInteractorProvider;
            // NetworkProviderFactory with trailing 0 builds the URL restorer and with 1 the QR
            // auth use case. The argument lists differ accordingly.
            javax.inject.Provider authQrUseCase = authQrUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.network.NetworkProviderFactory(provideCoroutineDispatchersProvider16,
                    urlRestorerFactory, personProfileHelperProvider, clientTokenDroppingInteractorProvider1, 1));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider17 = this.provideCoroutineDispatchersProvider;
            // Retrying wrapper around the QR use case. It takes the use case local directly, so it
            // must follow the line above.
            this.retryingProvider = new com.yandex.passport.internal.usecase.CoroutineUseCaseFactory(provideCoroutineDispatchersProvider17,
                    authQrUseCase);
            javax.inject.Provider<com.yandex.passport.internal.network.UrlRestorer> urlRestorerProvider = this.urlRestorerProvider;
            javax.inject.Provider<com.yandex.passport.internal.helper.PersonProfileHelper> personProfileHelperProvider1 = this.personProfileHelperProvider;
            // Reads urlRestorerProvider back from the field, which was set at the URL restorer
            // step. The dispatcher local from the QR step is reused here.
            javax.inject.Provider showAuthCodeUseCase = showAuthCodeUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.ui.bouncer.model.middleware.AuthCodeMiddlewareFactory(provideCoroutineDispatchersProvider17,
                    urlRestorerProvider, personProfileHelperProvider1, 1));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider18 = this.provideCoroutineDispatchersProvider;
            this.retryingProvider2 = new com.yandex.passport.internal.usecase.ShowAuthCodeRetryingFactory(provideCoroutineDispatchersProvider18,
                    showAuthCodeUseCase);
            javax.inject.Provider<com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase> getAuthorizationUrlUseCaseProvider = this.getAuthorizationUrlUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider = this.bindUiLanguageProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider3 = this.provideBaseUrlDispatcherProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.tokens.TokenDropper> clientTokenDroppingInteractorProvider2 = this.clientTokenDroppingInteractorProvider;
            // Reuses the dispatcher local taken for the show-auth-code retrying wrapper.
            this.scopeUrlUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.report.diary.DiaryUseCaseFactory(provideCoroutineDispatchersProvider18,
                    getAuthorizationUrlUseCaseProvider, bindUiLanguageProvider, provideBaseUrlDispatcherProvider3,
                    clientTokenDroppingInteractorProvider2, 1));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider19 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.account.CurrentAccountProvider> currentAccountManagerProvider2 = this.currentAccountManagerProvider;
            javax.inject.Provider<com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase> getAuthorizationUrlUseCaseProvider1 = this.getAuthorizationUrlUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider1 = this.bindUiLanguageProvider;
            javax.inject.Provider userMenuUrlUseCase = userMenuUrlUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.core.accounts.UserMenuUrlUseCaseFactory(provideCoroutineDispatchersProvider19,
                    currentAccountManagerProvider2, getAuthorizationUrlUseCaseProvider1, bindUiLanguageProvider1, 1));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider20 = this.provideCoroutineDispatchersProvider;
            // The user-menu retrying factory is assigned to retryingProvider3 and also kept in a
            // local. The sloth URL provider takes the local.
            com.yandex.passport.internal.usecase.UserMenuUrlRetryingFactory userMenuUrlRetrying = (com.yandex.passport.internal.usecase.UserMenuUrlRetryingFactory) (retryingProvider3 = new com.yandex.passport.internal.usecase.UserMenuUrlRetryingFactory(provideCoroutineDispatchersProvider20,
                    userMenuUrlUseCase));
            javax.inject.Provider<com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase> getAuthorizationUrlUseCaseProvider2 = this.getAuthorizationUrlUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.usecase.AuthQrUseCase.Retrying> retryingProvider = this.retryingProvider;
            javax.inject.Provider<ShowAuthCodeUseCase.Retrying> retryingProvider2 = this.retryingProvider2;
            javax.inject.Provider<ScopeUrlUseCase> scopeUrlUseCaseProvider = this.scopeUrlUseCaseProvider;
            // The sloth URL provider aggregates the authorization-URL, QR-retrying,
            // auth-code-retrying, scope-URL and user-menu-retrying sources. All five must be built
            // above.
            this.slothUrlProviderImplProvider = rh.c_2.a(new com.yandex.passport.internal.sloth.SlothUrlProviderImplFactory(getAuthorizationUrlUseCaseProvider2,
                    retryingProvider, retryingProvider2, scopeUrlUseCaseProvider, userMenuUrlRetrying));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider4 = this.provideBaseUrlDispatcherProvider;
            this.slothBaseUrlProviderImplProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.WishSourceFactory(provideBaseUrlDispatcherProvider4,
                    2));
            javax.inject.Provider<Context> setApplicationContextProvider2 = this.setApplicationContextProvider;
            javax.inject.Provider<com.yandex.passport.internal.properties.AuthProperties> setPropertiesProvider1 = this.setPropertiesProvider;
            // One EULA support instance is read both by the sloth dependencies and by the
            // custom-EULA-strings performer.
            this.slothEulaSupportProvider = new com.yandex.passport.internal.account.AccountComponentProvider(setApplicationContextProvider2,
                    setPropertiesProvider1, 6);
            javax.inject.Provider<DiaryRecorder> provideReporterProvider = this.provideReporterProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.ReportingFeature> reportingFeatureProvider1 = this.reportingFeatureProvider;
            this.slothReportDelegateImplProvider = rh.c_2.a(new com.yandex.passport.internal.core.accounts.AccountsProviderFactory(provideReporterProvider,
                    reportingFeatureProvider1, 2));
            javax.inject.Provider<com.yandex.passport.common.analytics.AnalyticsHelper> provideAnalyticsHelperProvider1 = this.provideAnalyticsHelperProvider;
            javax.inject.Provider<com.yandex.passport.common.common.ClientCredentials> bindApplicationDetailsProvider2 = this.bindApplicationDetailsProvider;
            javax.inject.Provider slothWebParamsProvider = slothWebParamsProviderImplProvider = rh.c_2.a(new com.yandex.passport.internal.ComponentProviderFactory(provideAnalyticsHelperProvider1,
                    bindApplicationDetailsProvider2, 4));
            javax.inject.Provider<Context> setApplicationContextProvider3 = this.setApplicationContextProvider;
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider21 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.SlothAuthDelegateImpl> slothAuthDelegateImplProvider = this.slothAuthDelegateImplProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.SlothUrlProviderImpl> slothUrlProviderImplProvider = this.slothUrlProviderImplProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.SlothBaseUrlProviderImpl> slothBaseUrlProviderImplProvider = this.slothBaseUrlProviderImplProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.WebAmEulaSupport> slothEulaSupportProvider = this.slothEulaSupportProvider;
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider7 = this.flagRepositoryProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.SlothReportDelegateImpl> slothReportDelegateImplProvider = this.slothReportDelegateImplProvider;
            javax.inject.Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider2 = this.bindUiLanguageProvider;
            // Collects the auth delegate, URL provider, base-URL provider, EULA support, report
            // delegate and web params built above. This must come after all of them.
            slothDependenciesFactoryProvider = rh.c_2.a(new com.yandex.passport.internal.sloth.SlothDependencyProviderFactory(setApplicationContextProvider3,
                    provideCoroutineDispatchersProvider21, slothAuthDelegateImplProvider, slothUrlProviderImplProvider,
                    slothBaseUrlProviderImplProvider, slothEulaSupportProvider, flagRepositoryProvider7,
                    slothReportDelegateImplProvider, bindUiLanguageProvider2, slothWebParamsProvider));
            javax.inject.Provider<com.yandex.passport.internal.sloth.WebAmEulaSupport> slothEulaSupportProvider1 = this.slothEulaSupportProvider;
            this.getCustomEulaStringsCommandPerformerProvider = new com.yandex.passport.internal.core.announcing.ProvidingFactory(slothEulaSupportProvider1,
                    4);
            javax.inject.Provider<com.yandex.passport.internal.properties.AuthProperties> setPropertiesProvider2 = this.setPropertiesProvider;
            // serviceModule is one of the method arguments. The OTP provider built here is passed
            // on to the OTP command performer.
            javax.inject.Provider twoFactorOtp = provideTwoFactorOtpProvider = rh.c_2.a(new com.yandex.passport.internal.di.module.ModuleProviderFactory(serviceModule,
                    setPropertiesProvider2, 2));
            this.getOtpCommandPerformerProvider = new com.yandex.passport.common.coroutine.ProviderFactory(twoFactorOtp, 4);
            // This application-context local is reused by the phone-region, SMS, SMS-hash and
            // smart-lock steps below.
            javax.inject.Provider<Context> setApplicationContextProvider4 = this.setApplicationContextProvider;
            this.getPhoneRegionCodeCommandPerformerProvider = new com.yandex.passport.internal.analytics.WishSourceFactory(setApplicationContextProvider4,
                    3);
            javax.inject.Provider<com.yandex.passport.internal.smsretriever.SmsRetrieverHelper> smsRetrieverHelperProvider = this.smsRetrieverHelperProvider;
            javax.inject.Provider<ZentavioStatefulReporter> zentavioStatefulReporterProvider = this.zentavioStatefulReporterProvider;
            javax.inject.Provider<com.yandex.passport.common.coroutine.CoroutineScopes> provideCoroutineScopesProvider = this.provideCoroutineScopesProvider;
            this.getSmsCommandPerformerProvider = new com.yandex.passport.internal.sloth.performers.SmsCommandPerformer_Factory(setApplicationContextProvider4,
                    smsRetrieverHelperProvider, zentavioStatefulReporterProvider, provideCoroutineScopesProvider, 0);
            this.debugOnlyGetSmsVerificationHashPerformerProvider = new com.yandex.passport.internal.analytics.StorageProvider(setApplicationContextProvider4,
                    4);
            javax.inject.Provider<com.yandex.passport.internal.properties.AuthProperties> setPropertiesProvider3 = this.setPropertiesProvider;
            this.getXTokenClientIdCommandPerformerProvider = new com.yandex.passport.internal.analytics.SocialReporterProvider(setPropertiesProvider3,
                    4);
            javax.inject.Provider<AnalyticsEventReporter> provideEventReporterProvider3 = this.provideEventReporterProvider;
            // holderModule is one of the method arguments. The smart-lock interface is shared by
            // the request-login-credentials and save-login-credentials performers.
            javax.inject.Provider smartLockInterface = rh.c_2.a(new com.yandex.passport.internal.helper.RoundaboutAccountProcessingFactory(holderModule, provideEventReporterProvider3,
                    setApplicationContextProvider4));
            provideSmartLockInterfaceProvider = smartLockInterface;
            com.yandex.passport.internal.analytics.IndexedProviderFactory requestLoginCredentialsPerformer = (com.yandex.passport.internal.analytics.IndexedProviderFactory) (this.requestLoginCredentialsCommandPerformerProvider = new com.yandex.passport.internal.analytics.IndexedProviderFactory(smartLockInterface,
                    6));
            javax.inject.Provider<com.yandex.passport.internal.properties.AuthProperties> setPropertiesProvider4 = this.setPropertiesProvider;
            javax.inject.Provider<com.yandex.passport.common.analytics.AnalyticsHelper> provideAnalyticsHelperProvider2 = this.provideAnalyticsHelperProvider;
            com.yandex.passport.internal.report.diary.DaoWrapperFactory requestMagicLinkParamsPerformer = (com.yandex.passport.internal.report.diary.DaoWrapperFactory) (requestMagicLinkParamsCommandPerformerProvider = new com.yandex.passport.internal.report.diary.DaoWrapperFactory(setPropertiesProvider4,
                    provideAnalyticsHelperProvider2, 2));
            javax.inject.Provider<com.yandex.passport.internal.flags.experiments.ExperimentsOverrides> experimentsOverridesProvider = this.experimentsOverridesProvider;
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider8 = this.flagRepositoryProvider;
            // Saved experiments combine experiment overrides with the flag repository. They feed
            // the request-saved-experiments performer.
            com.yandex.passport.internal.core.accounts.AccountsProviderFactory savedExperiments = (com.yandex.passport.internal.core.accounts.AccountsProviderFactory) (savedExperimentsProvider = new com.yandex.passport.internal.core.accounts.AccountsProviderFactory(experimentsOverridesProvider,
                    flagRepositoryProvider8, 1));
            com.yandex.passport.internal.core.announcing.ProvidingFactory requestSavedExperimentsPerformer = (com.yandex.passport.internal.core.announcing.ProvidingFactory) (this.requestSavedExperimentsCommandPerformerProvider = new com.yandex.passport.internal.core.announcing.ProvidingFactory(savedExperiments,
                    5));
            com.yandex.passport.common.coroutine.ProviderFactory saveLoginCredentialsPerformer = (com.yandex.passport.common.coroutine.ProviderFactory) (saveLoginCredentialsCommandPerformerProvider = new com.yandex.passport.common.coroutine.ProviderFactory(smartLockInterface,
                    5));
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.GetCustomEulaStringsCommandPerformer> getCustomEulaStringsCommandPerformerProvider = this.getCustomEulaStringsCommandPerformerProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.GetOtpCommandPerformer> getOtpCommandPerformerProvider = this.getOtpCommandPerformerProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.GetPhoneRegionCodeCommandPerformer> getPhoneRegionCodeCommandPerformerProvider = this.getPhoneRegionCodeCommandPerformerProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.GetSmsCommandPerformer> getSmsCommandPerformerProvider = this.getSmsCommandPerformerProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.DebugOnlyGetSmsVerificationHashPerformer> debugOnlyGetSmsVerificationHashPerformerProvider = this.debugOnlyGetSmsVerificationHashPerformerProvider;
            javax.inject.Provider<SlothPerformer> getXTokenClientIdCommandPerformerProvider = this.getXTokenClientIdCommandPerformerProvider;
            // The primary binder registers ten command performers. The last four are passed as
            // locals, the others via fields assigned above, so all of them must exist first.
            javax.inject.Provider primarySlothPerformBinder = primarySlothPerformBinderProvider = rh.c_2.a(new com.yandex.passport.internal.account.PerformBinderFactory(getCustomEulaStringsCommandPerformerProvider,
                    getOtpCommandPerformerProvider, getPhoneRegionCodeCommandPerformerProvider,
                    getSmsCommandPerformerProvider, debugOnlyGetSmsVerificationHashPerformerProvider,
                    getXTokenClientIdCommandPerformerProvider, requestLoginCredentialsPerformer, requestMagicLinkParamsPerformer,
                    requestSavedExperimentsPerformer, saveLoginCredentialsPerformer, 1));
            // The standalone perform configuration is built on top of the primary binder, so it
            // must follow that binder.
            slothStandalonePerformConfigurationProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.StorageProvider(primarySlothPerformBinder,
                    7));
            // A single shared event-sender instance is used by the change-password and popup-size
            // web-card performers.
            this.webCardEventSenderProvider = rh.c_2.a(com.yandex.passport.internal.sloth.performers.webcard.WebCardEventSender_Factory.InstanceHolder.INSTANCE);
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider22 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsRetriever> provideAccountsRetrieverProvider5 = this.provideAccountsRetrieverProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider = this.provideBackendClientChooserProvider;
            javax.inject.Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider3 = this.bindUiLanguageProvider;
            javax.inject.Provider<com.yandex.passport.internal.common.TldResolver> tldResolverProvider = this.tldResolverProvider;
            javax.inject.Provider<com.yandex.passport.internal.helper.PersonProfileHelper> personProfileHelperProvider2 = this.personProfileHelperProvider;
            // The change-password use case is kept in a local for the begin-change-password
            // performer.
            javax.inject.Provider changePasswordUseCase = changePasswordUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.core.announcing.AnnouncingUseCaseFactory(provideCoroutineDispatchersProvider22,
                    provideAccountsRetrieverProvider5, provideBackendClientChooserProvider, bindUiLanguageProvider3,
                    tldResolverProvider, personProfileHelperProvider2, 1));
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.webcard.WebCardEventSender> webCardEventSenderProvider = this.webCardEventSenderProvider;
            com.yandex.passport.internal.report.WebCardSlabFactory beginChangePasswordFlowPerformer = (com.yandex.passport.internal.report.WebCardSlabFactory) (beginChangePasswordFlowCommandPerformerProvider = new com.yandex.passport.internal.report.WebCardSlabFactory(webCardEventSenderProvider,
                    changePasswordUseCase, 3));
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider9 = this.flagRepositoryProvider;
            com.yandex.passport.internal.account.AccountComponentProvider setPopupSizePerformer = (com.yandex.passport.internal.account.AccountComponentProvider) (setPopupSizeCommandPerformerProvider = new com.yandex.passport.internal.account.AccountComponentProvider(webCardEventSenderProvider,
                    flagRepositoryProvider9, 7));
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.GetPhoneRegionCodeCommandPerformer> getPhoneRegionCodeCommandPerformerProvider1 = this.getPhoneRegionCodeCommandPerformerProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.RequestSavedExperimentsCommandPerformer> requestSavedExperimentsCommandPerformerProvider = this.requestSavedExperimentsCommandPerformerProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.GetCustomEulaStringsCommandPerformer> getCustomEulaStringsCommandPerformerProvider1 = this.getCustomEulaStringsCommandPerformerProvider;
            javax.inject.Provider<com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer> requestLoginCredentialsCommandPerformerProvider = this.requestLoginCredentialsCommandPerformerProvider;
            // The web-card binder reuses the phone-region, saved-experiments, custom-EULA and
            // login-credential performers that the primary binder also uses.
            javax.inject.Provider webCardSlothPerformBinder = webCardSlothPerformBinderProvider = rh.c_2.a(new com.yandex.passport.internal.sloth.performers.webcard.WebCardCommandPerformerFactory(beginChangePasswordFlowPerformer,
                    setPopupSizePerformer, getPhoneRegionCodeCommandPerformerProvider1, requestSavedExperimentsCommandPerformerProvider,
                    getCustomEulaStringsCommandPerformerProvider1, requestLoginCredentialsCommandPerformerProvider));
            slothWebCardPerformConfigurationProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.StorageProvider(webCardSlothPerformBinder, 8));
            // The user menu wiring runs in order: event sender, then finish-with-item performer,
            // then binder, then configuration. Each step takes the previous one's local.
            javax.inject.Provider userMenuEventSender = userMenuEventSenderProvider = rh.c_2.a(com.yandex.passport.internal.sloth.performers.usermenu.UserMenuFlowProvider.InstanceHolder.INSTANCE);
            com.yandex.passport.internal.analytics.WishSourceFactory finishWithItemPerformer = (com.yandex.passport.internal.analytics.WishSourceFactory) (finishWithItemCommandPerformerProvider = new com.yandex.passport.internal.analytics.WishSourceFactory(userMenuEventSender,
                    4));
            javax.inject.Provider userMenuSlothPerformBinder = userMenuSlothPerformBinderProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.ActivityContextFactory(finishWithItemPerformer,
                    11));
            slothUserMenuPerformConfigurationProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.SocialReporterProvider(userMenuSlothPerformBinder,
                    8));
            javax.inject.Provider<EventReporter> eventReporterProvider1 = this.eventReporterProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.ReportingFeature> reportingFeatureProvider2 = this.reportingFeatureProvider;
            bouncerReporterProvider = rh.c_2.a(new com.yandex.passport.internal.common.LoadingSlabFactory(eventReporterProvider1,
                    reportingFeatureProvider2, 2));
            javax.inject.Provider<EventReporter> eventReporterProvider2 = this.eventReporterProvider;
            linkHandlingReporterProvider = rh.c_2.a(new ServiceProvider(eventReporterProvider2, 6));
            javax.inject.Provider<EventReporter> eventReporterProvider3 = this.eventReporterProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.ReportingFeature> reportingFeatureProvider3 = this.reportingFeatureProvider;
            // The challenge reporter is kept in a local because the challenge helper takes it
            // directly.
            javax.inject.Provider challengeReporter = challengeReporterProvider = rh.c_2.a(new com.yandex.passport.internal.report.WebCardSlabFactory(eventReporterProvider3,
                    reportingFeatureProvider3, 2));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlDispatcher> provideBaseUrlDispatcherProvider5 = this.provideBaseUrlDispatcherProvider;
            javax.inject.Provider<com.yandex.passport.internal.usecase.GetChallengeUseCase> getChallengeUseCaseProvider = this.getChallengeUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase> getAuthorizationUrlUseCaseProvider3 = this.getAuthorizationUrlUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.common.ui.lang.UiLanguageProvider> bindUiLanguageProvider4 = this.bindUiLanguageProvider;
            javax.inject.Provider<com.yandex.passport.internal.features.ChallengeFeature> challengeFeatureProvider1 = this.challengeFeatureProvider;
            // Needs getChallengeUseCaseProvider and getAuthorizationUrlUseCaseProvider, which are
            // assigned earlier in this method, plus the challenge feature.
            challengeHelperProvider = rh.c_2.a(new com.yandex.passport.internal.ui.challenge.ChallengeDelegate(provideBaseUrlDispatcherProvider5,
                    getChallengeUseCaseProvider, getAuthorizationUrlUseCaseProvider3, bindUiLanguageProvider4,
                    challengeFeatureProvider1, challengeReporter, 0));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider23 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.core.accounts.AccountsUpdater> provideAccountsUpdaterProvider1 = this.provideAccountsUpdaterProvider;
            javax.inject.Provider<AnalyticsEventReporter> provideEventReporterProvider4 = this.provideEventReporterProvider;
            javax.inject.Provider<com.yandex.passport.internal.database.PassportDatabaseHelper> provideDatabaseHelperProvider1 = this.provideDatabaseHelperProvider;
            // ServiceProviderFactory with trailing 2 builds account deletion, from the accounts
            // updater, event reporter and database helper.
            deleteAccountUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.helper.ServiceProviderFactory(provideCoroutineDispatchersProvider23,
                    provideAccountsUpdaterProvider1, provideEventReporterProvider4, provideDatabaseHelperProvider1, 2));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider8 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider8 = this.commonBackendQueryProvider;
            com.yandex.passport.internal.network.backend.requests.DisablePhonishParamsFactory disablePhonishParams = (com.yandex.passport.internal.network.backend.requests.DisablePhonishParamsFactory) (requestFactoryProvider25 = new com.yandex.passport.internal.network.backend.requests.DisablePhonishParamsFactory(requestCreatorProvider8,
                    commonBackendQueryProvider8));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider24 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider8 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider8 = this.provideBackendReporterProvider;
            // The disable-phonish request is kept in a local for the delete-phonish-forever use
            // case that follows.
            javax.inject.Provider disablePhonishRequest = disablePhonishRequestProvider = rh.c_2.a(new com.yandex.passport.internal.network.backend.requests.DisablePhonishRequestFactory(provideCoroutineDispatchersProvider24,
                    provideRetryingOkHttpUseCaseProvider8, provideBackendReporterProvider8, disablePhonishParams));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider25 = this.provideCoroutineDispatchersProvider;
            deletePhonishForeverUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.common.LoadingSlabFactory(provideCoroutineDispatchersProvider25,
                    disablePhonishRequest, 6));
            javax.inject.Provider<com.yandex.passport.common.TimeUtils> provideClockProvider1 = this.provideClockProvider;
            // The response transformer is clock-based. It is passed with the params factory into
            // the register-phonish request.
            RegisterPhonishResponseTransformerFactory registerPhonishResponseTransformer = (RegisterPhonishResponseTransformerFactory) (responseTransformerProvider2 = new RegisterPhonishResponseTransformerFactory(provideClockProvider1));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider9 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider9 = this.commonBackendQueryProvider;
            RegisterPhonishParamsFactory registerPhonishParams = (RegisterPhonishParamsFactory) (requestFactoryProvider26 = new RegisterPhonishParamsFactory(requestCreatorProvider9, commonBackendQueryProvider9));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider26 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider9 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider9 = this.provideBackendReporterProvider;
            javax.inject.Provider registerPhonishRequest = registerPhonishRequestProvider = rh.c_2.a(new RegisterPhonishRequestFactory(provideCoroutineDispatchersProvider26,
                    provideRetryingOkHttpUseCaseProvider9, provideBackendReporterProvider9, registerPhonishResponseTransformer, registerPhonishParams));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider27 = this.provideCoroutineDispatchersProvider;
            // The phonish registration use case feeds ZentavioLoginHelper below.
            javax.inject.Provider registerPhonishUseCase = registerPhonishUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.ComponentProviderFactory(provideCoroutineDispatchersProvider27,
                    registerPhonishRequest, 6));
            javax.inject.Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider1 = this.provideBackendClientChooserProvider;
            javax.inject.Provider<com.yandex.passport.internal.properties.AuthProperties> setPropertiesProvider5 = this.setPropertiesProvider;
            javax.inject.Provider<com.yandex.passport.internal.account.LoginController> loginControllerProvider = this.loginControllerProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest> authorizeByPasswordRequestProvider = this.authorizeByPasswordRequestProvider;
            zentavioLoginHelperProvider = rh.c_2.a(new com.yandex.passport.internal.core.tokens.TokenUseCaseFactory(provideBackendClientChooserProvider1,
                    setPropertiesProvider5, loginControllerProvider, authorizeByPasswordRequestProvider, registerPhonishUseCase, 1));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider10 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider10 = this.commonBackendQueryProvider;
            SmsCodeSendingParamsFactory smsCodeSendingParams = (SmsCodeSendingParamsFactory) (requestFactoryProvider27 = new SmsCodeSendingParamsFactory(requestCreatorProvider10,
                    commonBackendQueryProvider10));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider28 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider10 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider10 = this.provideBackendReporterProvider;
            javax.inject.Provider smsCodeSendingRequest = smsCodeSendingRequestProvider = rh.c_2.a(new SmsCodeSendingRequestFactory(provideCoroutineDispatchersProvider28,
                    provideRetryingOkHttpUseCaseProvider10, provideBackendReporterProvider10, smsCodeSendingParams));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider29 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.common.ClientCredentials> bindApplicationDetailsProvider3 = this.bindApplicationDetailsProvider;
            // The SMS sending use case is stored in smsCodeSendingUseCaseProvider and in a local.
            // The two request-SMS providers below read it one way each.
            javax.inject.Provider smsCodeSendingUseCase = smsCodeSendingUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.core.tokens.ServiceFactory(provideCoroutineDispatchersProvider29,
                    smsCodeSendingRequest, bindApplicationDetailsProvider3, 5));
            javax.inject.Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider1 = this.contextUtilsProvider;
            com.yandex.passport.internal.ui.UiHelperFactory uiHelperFactory = com.yandex.passport.internal.ui.UiHelperFactory.InstanceHolder.INSTANCE;
            // Both request-SMS providers take the same five inputs: the first gets the sending use
            // case via the local, the second via the field assigned just above. They are still two
            // separate providers built by separate rh.c_2.a calls.
            requestSmsUseCaseProvider = rh.c_2.a(com.yandex.passport.internal.core.announcing.AnnouncingUseCaseFactory.create(smsCodeSendingUseCase,
                    contextUtilsProvider1, this.suggestedLanguageUseCaseProvider, this.countrySuggestionUseCaseProvider,
                    this.provideCoroutineDispatchersProvider));
            requestSmsUseCaseProvider2 = rh.c_2.a(com.yandex.passport.internal.core.announcing.AnnouncingUseCaseFactory.create(smsCodeSendingUseCaseProvider,
                    this.contextUtilsProvider, this.suggestedLanguageUseCaseProvider,
                    this.countrySuggestionUseCaseProvider, this.provideCoroutineDispatchersProvider));
            javax.inject.Provider<com.yandex.passport.internal.account.LoginController> loginControllerProvider1 = this.loginControllerProvider;
            javax.inject.Provider<com.yandex.passport.internal.flags.FlagRepository> flagRepositoryProvider10 = this.flagRepositoryProvider;
            javax.inject.Provider<SuggestedLanguageUseCase> suggestedLanguageUseCaseProvider = this.suggestedLanguageUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider30 = this.provideCoroutineDispatchersProvider;
            // The start-authorization use case uses the shared UiHelperFactory instance taken
            // above.
            startAuthorizationUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.report.diary.DiaryProvider(loginControllerProvider1,
                    flagRepositoryProvider10, uiHelperFactory, suggestedLanguageUseCaseProvider,
                    provideCoroutineDispatchersProvider30, 2));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider11 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider11 = this.commonBackendQueryProvider;
            LoginSuggestionsParamsFactory loginSuggestionsParams = (LoginSuggestionsParamsFactory) (requestFactoryProvider28 = new LoginSuggestionsParamsFactory(requestCreatorProvider11,
                    commonBackendQueryProvider11));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider31 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider11 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider11 = this.provideBackendReporterProvider;
            // This must be assigned before the social-registration use case reads
            // loginSuggestionsRequestProvider back from the field.
            this.loginSuggestionsRequestProvider = rh.c_2.a(new LoginSuggestionsRequestFactory(provideCoroutineDispatchersProvider31,
                    provideRetryingOkHttpUseCaseProvider11, provideBackendReporterProvider11, loginSuggestionsParams));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider12 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider12 = this.commonBackendQueryProvider;
            SocialRegistrationStartParamsFactory socialRegistrationStartParams = (SocialRegistrationStartParamsFactory) (requestFactoryProvider29 = new SocialRegistrationStartParamsFactory(requestCreatorProvider12,
                    commonBackendQueryProvider12));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider32 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider12 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider12 = this.provideBackendReporterProvider;
            javax.inject.Provider socialRegistrationStartRequest = socialRegistrationStartRequestProvider = rh.c_2.a(new SocialRegistrationStartRequestFactory(provideCoroutineDispatchersProvider32,
                    provideRetryingOkHttpUseCaseProvider12, provideBackendReporterProvider12, socialRegistrationStartParams));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider33 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.client.ClientChooser> provideBackendClientChooserProvider2 = this.provideBackendClientChooserProvider;
            javax.inject.Provider<com.yandex.passport.internal.ContextUtils> contextUtilsProvider2 = this.contextUtilsProvider;
            javax.inject.Provider<SuggestedLanguageUseCase> suggestedLanguageUseCaseProvider1 = this.suggestedLanguageUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.usecase.CountrySuggestionUseCase> countrySuggestionUseCaseProvider = this.countrySuggestionUseCaseProvider;
            javax.inject.Provider<LoginSuggestionsRequest> loginSuggestionsRequestProvider = this.loginSuggestionsRequestProvider;
            // Social registration start combines login suggestions with the registration-start
            // request, country and language suggestion, and context utils.
            socialRegistrationStartUseCaseProvider = rh.c_2.a(new com.yandex.passport.internal.usecase.SocialRegistrationStartUseCaseFactory(provideCoroutineDispatchersProvider33,
                    provideBackendClientChooserProvider2, contextUtilsProvider2, suggestedLanguageUseCaseProvider1,
                    countrySuggestionUseCaseProvider, loginSuggestionsRequestProvider, socialRegistrationStartRequest));
            javax.inject.Provider<com.yandex.passport.internal.network.BaseUrlRequestFactory> requestCreatorProvider13 = this.requestCreatorProvider;
            javax.inject.Provider<com.yandex.passport.internal.network.CommonBackendQuery> commonBackendQueryProvider13 = this.commonBackendQueryProvider;
            LoginValidationParamsFactory loginValidationParams = (LoginValidationParamsFactory) (requestFactoryProvider30 = new LoginValidationParamsFactory(requestCreatorProvider13,
                    commonBackendQueryProvider13));
            javax.inject.Provider<com.yandex.passport.common.coroutine.DispatcherProvider> provideCoroutineDispatchersProvider34 = this.provideCoroutineDispatchersProvider;
            javax.inject.Provider<com.yandex.passport.common.network.OkHttpRequestUseCase> provideRetryingOkHttpUseCaseProvider13 = this.provideRetryingOkHttpUseCaseProvider;
            javax.inject.Provider<com.yandex.passport.internal.analytics.AuthReporter> provideBackendReporterProvider13 = this.provideBackendReporterProvider;
            loginValidationRequestProvider = rh.c_2.a(new LoginValidationRequestFactory(provideCoroutineDispatchersProvider34,
                    provideRetryingOkHttpUseCaseProvider13, provideBackendReporterProvider13, loginValidationParams));
        }
    }
}
