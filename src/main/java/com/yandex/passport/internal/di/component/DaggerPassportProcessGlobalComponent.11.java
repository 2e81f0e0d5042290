package com.yandex.passport.internal.di.component;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.analytics.ServiceProvider;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.network.backend.requests.MagicLinkStatusRequest;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.network.requester.ImageLoadingClient;
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase;
import com.yandex.passport.internal.usecase.StartRegistrationUseCase;

public final class DaggerPassportProcessGlobalComponent {

  public static final class BouncerActivityComponentImpl implements com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent {
    private javax.inject.Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider;

    private javax.inject.Provider<com.yandex.passport.internal.ui.bouncer.BouncerActivityRenderer> bouncerActivityRendererProvider;

    private javax.inject.Provider<com.yandex.passport.internal.ui.bouncer.BouncerView> bouncerActivityUiProvider;

    @Override
    public com.yandex.passport.internal.ui.bouncer.BouncerWishSource getWishSource() {
      return bouncerWishSourceProvider.get();
    }

    @Override
    public com.yandex.passport.internal.ui.bouncer.BouncerActivityRenderer getRenderer() {
      return bouncerActivityRendererProvider.get();
    }

    @Override
    public com.yandex.passport.internal.ui.bouncer.BouncerView getUi() {
      return bouncerActivityUiProvider.get();
    }
  }

  public static final class ZentavioComponentImpl implements com.yandex.passport.internal.ui.zentavio.di.ZentavioComponent {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private final ZentavioComponentImpl zentavioComponentImpl = this;

    private javax.inject.Provider<com.yandex.passport.internal.ui.zentavio.CommonViewModel> getCommonViewModelProvider;

    private javax.inject.Provider<com.yandex.passport.internal.properties.LoginProperties> getLoginPropertiesProvider;

    private javax.inject.Provider<com.yandex.passport.internal.account.AccountList> getMasterAccountsProvider;

    private javax.inject.Provider<com.yandex.passport.internal.ui.zentavio.ZentavioRouter> zentavioRouterProvider;

    private javax.inject.Provider<com.yandex.passport.internal.ui.zentavio.social.SocialRegRouter> provideSocialRegRouterProvider;

    private javax.inject.Provider<com.yandex.passport.internal.ui.zentavio.RegRouter> regRouterProvider;

    private javax.inject.Provider<com.yandex.passport.internal.flags.experiments.FrozenExperiments> getFrozenExperimentsProvider;

    private javax.inject.Provider<com.yandex.passport.internal.ui.zentavio.ZentavioDesign> zentavioDesignProvider;

    private javax.inject.Provider<com.yandex.passport.internal.ui.zentavio.AuthRouter> authRouterProvider;

    private javax.inject.Provider<com.yandex.passport.internal.ui.zentavio.litereg.LiteRegFlow> provideLiteRegRouterProvider;

    private ZentavioComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        com.yandex.passport.internal.ui.zentavio.di.ZentavioDependencies zentavioDependencies) {
      // The outer component must be stored before initialize runs, because the bindings built
      // there read its providers.
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(zentavioDependencies);

    }

    /**
     * Order matters here: each provider is built from providers assigned on earlier lines, so
     * moving a line above the ones it reads would hand a null field to its factory. The common
     * view model, login properties and master accounts providers come first because the router
     * reads them. The social-reg and lite-reg providers come after the zentavio router provider
     * because both take it.
     */
    private void initialize(
        final com.yandex.passport.internal.ui.zentavio.di.ZentavioDependencies zentavioDependencies) {
      // The trailing int argument selects which binding a shared factory class provides.
      this.getCommonViewModelProvider = rh.c_2.a(new com.yandex.passport.internal.ui.zentavio.di.ZentavioFactoryProvider(0, zentavioDependencies));
      this.getLoginPropertiesProvider = rh.c_2.a(new com.yandex.passport.internal.ui.zentavio.di.ZentavioSlothDependencyProvider(0, zentavioDependencies));
      this.getMasterAccountsProvider = rh.c_2.a(new com.yandex.passport.internal.ui.zentavio.di.ZentavioFlagsProvider(0, zentavioDependencies));
      // The zentavio router binding mixes this component's own providers with providers owned by the
      // outer process component. It must be assigned before the social-reg, lite-reg and
      // auth-related lines that read zentavioRouterProvider.
      this.zentavioRouterProvider = rh.c_2.a(new com.yandex.passport.internal.sso.announcing.SwitchingProviderFactory(passportProcessGlobalComponentImpl.setApplicationContextProvider, getCommonViewModelProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, getLoginPropertiesProvider, passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider, getMasterAccountsProvider, passportProcessGlobalComponentImpl.provideEventReporterProvider, passportProcessGlobalComponentImpl.contextUtilsProvider, 1));
      // This takes the raw dependencies object as well as providers, so it reads the dependencies
      // directly and not only through the bindings above.
      this.provideSocialRegRouterProvider = rh.c_2.a(new com.yandex.passport.internal.network.SocialRegRouterFactory(zentavioDependencies, getCommonViewModelProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, zentavioRouterProvider));
      this.regRouterProvider = rh.c_2.a(new com.yandex.passport.internal.report.diary.SlabFactory(getCommonViewModelProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, 7));
      // The design binding on the next line is built from this provider, so the frozen-experiments
      // line must stay above it.
      this.getFrozenExperimentsProvider = rh.c_2.a(new com.yandex.passport.internal.ui.zentavio.di.ZentavioSlothProvider(0, zentavioDependencies));
      this.zentavioDesignProvider = rh.c_2.a(new com.yandex.passport.internal.analytics.ActivityContextFactory(getFrozenExperimentsProvider, 9));
      this.authRouterProvider = rh.c_2.a(new ServiceProvider(getCommonViewModelProvider, 9));
      // The lite-reg flow depends on the zentavio router provider, so it must be assigned after it.
      this.provideLiteRegRouterProvider = rh.c_2.a(new com.yandex.passport.internal.ui.zentavio.di.ZentavioViewModelProvider(zentavioDependencies, getCommonViewModelProvider, zentavioRouterProvider, passportProcessGlobalComponentImpl.flagRepositoryProvider, 0));
    }

    public com.yandex.passport.internal.properties.LoginProperties getLoginProperties() {
      return getLoginPropertiesProvider.get();
    }

    @Override
    public com.yandex.passport.internal.ui.zentavio.ZentavioRouter getZentavioRouter() {
      return zentavioRouterProvider.get();
    }

    @Override
    public com.yandex.passport.internal.ui.zentavio.social.SocialRegRouter getSocialRegRouter() {
      return provideSocialRegRouterProvider.get();
    }

    @Override
    public com.yandex.passport.internal.ui.zentavio.RegRouter getRegRouter() {
      return regRouterProvider.get();
    }

    @Override
    public com.yandex.passport.internal.flags.experiments.FrozenExperiments getFrozenExperiments() {
      return getFrozenExperimentsProvider.get();
    }

    @Override
    public com.yandex.passport.internal.ui.zentavio.ZentavioDesign getZentavioDesignProvider() {
      return zentavioDesignProvider.get();
    }

    /**
     * Every call builds a new view model, taking its dependencies from the providers at call time.
     * Two dependencies share the RequestSmsUseCase type and come from requestSmsUseCaseProvider
     * and requestSmsUseCaseProvider2 in that order. Because the compiler cannot tell them apart,
     * swapping the two arguments would still compile but wire the wrong binding.
     */
    @Override
    public com.yandex.passport.internal.ui.zentavio.identifier.IdentifierViewModel newIdentifierViewModel(
        ) {
      // Properties are passed as the stored value setProperties rather than through a provider.
      return new com.yandex.passport.internal.ui.zentavio.identifier.IdentifierViewModel((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), (EventReporter2) passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), (com.yandex.passport.internal.network.client.BackendClientChooser) passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), (com.yandex.passport.internal.flags.FlagRepository) passportProcessGlobalComponentImpl.flagRepositoryProvider.get(), (com.yandex.passport.internal.ContextUtils) passportProcessGlobalComponentImpl.contextUtilsProvider.get(), (com.yandex.passport.common.analytics.AnalyticsHelper) passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), zentavioRouterProvider.get(), regRouterProvider.get(), authRouterProvider.get(), (com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase) passportProcessGlobalComponentImpl.authByCookieUseCaseProvider.get(), (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(), (StartAuthorizationUseCase) passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    /**
     * This smart-lock entry point returns an EmptyIdentifierViewModel with no dependencies at all,
     * so nothing from the graph reaches it.
     */
    @Override
    public com.yandex.passport.internal.ui.zentavio.identifier.EmptyIdentifierViewModel newIdentifierSmartLockViewModel(
        ) {
      return new com.yandex.passport.internal.ui.zentavio.identifier.EmptyIdentifierViewModel();
    }

    @Override
    public com.yandex.passport.internal.ui.zentavio.native_to_browser.NativeToBrowserViewModel newNativeToBrowserViewModel(
        ) {
      return new com.yandex.passport.internal.ui.zentavio.native_to_browser.NativeToBrowserViewModel((com.yandex.passport.internal.network.client.BackendClientChooser) passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), (com.yandex.passport.internal.helper.PersonProfileHelper) passportProcessGlobalComponentImpl.personProfileHelperProvider.get(), (com.yandex.passport.internal.ContextUtils) passportProcessGlobalComponentImpl.contextUtilsProvider.get(), getCommonViewModelProvider.get(), (EventReporter2) passportProcessGlobalComponentImpl.provideEventReporterProvider.get());
    }

    @Override
    public com.yandex.passport.internal.ui.zentavio.chooselogin.ChooseLoginViewModel newChooseLoginViewModel(
        ) {
      return new com.yandex.passport.internal.ui.zentavio.chooselogin.ChooseLoginViewModel((com.yandex.passport.internal.network.client.BackendClientChooser) passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), (LoginValidationRequest) passportProcessGlobalComponentImpl.loginValidationRequestProvider.get(), regRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    /**
     * The locals are fetched in a different order than the constructor takes them, and the
     * constructor receives the reporter first. Match arguments by name, not by fetch order, when
     * editing.
     */
    @Override
    public com.yandex.passport.internal.ui.zentavio.choosepassword.ChoosePasswordViewModel newChoosePasswordViewModel(
        ) {
      com.yandex.passport.internal.helper.ZentavioLoginHelper zentavioLoginHelper = (com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get();
      com.yandex.passport.internal.ui.zentavio.ZentavioRouter zentavioRouter = zentavioRouterProvider.get();
      ZentavioStatefulReporter reporter = (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get();
      return new com.yandex.passport.internal.ui.zentavio.choosepassword.ChoosePasswordViewModel(reporter, zentavioLoginHelper, zentavioRouter);
    }

    @Override
    public com.yandex.passport.internal.ui.zentavio.captcha.CaptchaViewModel newCaptchaViewModel(
        ) {
      return new com.yandex.passport.internal.ui.zentavio.captcha.CaptchaViewModel((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), (ImageLoadingClient) passportProcessGlobalComponentImpl.provideImageLoadingClientProvider.get(), (EventReporter2) passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), zentavioRouterProvider.get(), authRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    /**
     * The SMS request use case comes from requestSmsUseCaseProvider, the first of the
     * RequestSmsUseCase bindings, not from Provider2 or Provider4.
     */
    @Override
    public com.yandex.passport.internal.ui.zentavio.smsauth.AuthBySmsViewModel newAuthBySmsViewModel(
        ) {
      SmsCodeVerificationRequest smsCodeVerificationRequest = (SmsCodeVerificationRequest) passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get();
      com.yandex.passport.internal.helper.ZentavioLoginHelper zentavioLoginHelper = (com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get();
      com.yandex.passport.internal.ui.zentavio.ZentavioRouter zentavioRouter = zentavioRouterProvider.get();
      ZentavioStatefulReporter reporter = (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get();
      com.yandex.passport.internal.usecase.RequestSmsUseCase requestSmsUseCase = (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get();
      return new com.yandex.passport.internal.ui.zentavio.smsauth.AuthBySmsViewModel(reporter, zentavioLoginHelper, smsCodeVerificationRequest, zentavioRouter, requestSmsUseCase);
    }

    @Override
    public com.yandex.passport.internal.ui.zentavio.accountnotfound.AccountNotFoundViewModel newAccountNotFoundViewModel(
        ) {
      return new com.yandex.passport.internal.ui.zentavio.accountnotfound.AccountNotFoundViewModel((ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), regRouterProvider.get(), (StartRegistrationUseCase) passportProcessGlobalComponentImpl.startRegistrationUseCaseProvider.get());
    }

    /**
     * A fresh IdentifierViewModel is created through newIdentifierViewModel for each suggestions
     * view model, so the two never share an identifier instance. This uses
     * requestSmsUseCaseProvider2, unlike the SMS auth screen, which uses the first provider.
     */
    @Override
    public com.yandex.passport.internal.ui.zentavio.suggestions.AccountSuggestionsViewModel newAccountSuggestionsViewModel(
        ) {
      return new com.yandex.passport.internal.ui.zentavio.suggestions.AccountSuggestionsViewModel(zentavioRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), (com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), regRouterProvider.get(), newIdentifierViewModel(), (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get());
    }

    /**
     * The call-confirm controller gets the same SMS code verification request binding as the SMS
     * auth and lite-reg SMS screens.
     */
    @Override
    public com.yandex.passport.internal.ui.zentavio.call.CallZentavioController newCallConfirmViewModel(
        ) {
      return new com.yandex.passport.internal.ui.zentavio.call.CallZentavioController((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), (SmsCodeVerificationRequest) passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(), zentavioRouterProvider.get(), regRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), (StartRegistrationUseCase) passportProcessGlobalComponentImpl.startRegistrationUseCaseProvider.get());
    }

    /**
     * The phone-number and SMS bind-phone view models take the same three dependencies in the same
     * order.
     */
    @Override
    public com.yandex.passport.internal.ui.bind_phone.phone_number.BindPhoneNumberViewModel newBindPhoneNumberViewModel(
        ) {
      return new com.yandex.passport.internal.ui.bind_phone.phone_number.BindPhoneNumberViewModel((com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper) passportProcessGlobalComponentImpl.bindPhoneHelperProvider.get(), zentavioRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    @Override
    public com.yandex.passport.internal.ui.bind_phone.sms.BindPhoneSmsViewModel newBindPhoneSmsViewModel(
        ) {
      return new com.yandex.passport.internal.ui.bind_phone.sms.BindPhoneSmsViewModel((com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper) passportProcessGlobalComponentImpl.bindPhoneHelperProvider.get(), zentavioRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    @Override
    public com.yandex.passport.internal.ui.zentavio.extaction.AuthByCookieViewModel newExternalActionViewModel(
        ) {
      return new com.yandex.passport.internal.ui.zentavio.extaction.AuthByCookieViewModel((com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase) passportProcessGlobalComponentImpl.authByCookieUseCaseProvider.get(), (EventReporter2) passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), zentavioRouterProvider.get(), (com.yandex.passport.common.coroutine.CoroutineDispatchers) passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    /**
     * LiteAuthStarter takes exactly the same argument list as IdentifierViewModel, including both
     * RequestSmsUseCase bindings in the same order. A change to one of the two constructors'
     * wiring usually has to be mirrored in the other.
     */
    @Override
    public com.yandex.passport.internal.ui.zentavio.lite.LiteAuthStarter newLiteRegistrationAccountViewModel(
        ) {
      return new com.yandex.passport.internal.ui.zentavio.lite.LiteAuthStarter((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), (EventReporter2) passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), (com.yandex.passport.internal.network.client.BackendClientChooser) passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), (com.yandex.passport.internal.flags.FlagRepository) passportProcessGlobalComponentImpl.flagRepositoryProvider.get(), (com.yandex.passport.internal.ContextUtils) passportProcessGlobalComponentImpl.contextUtilsProvider.get(), (com.yandex.passport.common.analytics.AnalyticsHelper) passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), zentavioRouterProvider.get(), regRouterProvider.get(), authRouterProvider.get(), (com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase) passportProcessGlobalComponentImpl.authByCookieUseCaseProvider.get(), (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(), (StartAuthorizationUseCase) passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    /**
     * The application context is passed as the stored value setApplicationContext, not through its
     * provider. Routing uses the lite-reg flow together with the zentavio router.
     */
    @Override
    public com.yandex.passport.internal.ui.zentavio.lite.LiteRegistrationViewModel newLiteAccountPullingViewModel(
        ) {
      return new com.yandex.passport.internal.ui.zentavio.lite.LiteRegistrationViewModel((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), (com.yandex.passport.common.Clock) passportProcessGlobalComponentImpl.provideClockProvider.get(), (MagicLinkStatusRequest) passportProcessGlobalComponentImpl.magicLinkStatusRequestProvider.get(), provideLiteRegRouterProvider.get(), zentavioRouterProvider.get(), passportProcessGlobalComponentImpl.setApplicationContext, (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    /**
     * The lite-reg phone and SMS screens use requestSmsUseCaseProvider4, a binding distinct from
     * the ones used by the main zentavio screens.
     */
    @Override
    public com.yandex.passport.internal.ui.zentavio.litereg.phone.PhoneRegistrationViewModel newLiteRegPhoneNumberViewModel(
        ) {
      return new com.yandex.passport.internal.ui.zentavio.litereg.phone.PhoneRegistrationViewModel((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), provideLiteRegRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider4.get());
    }

    /**
     * The SMS code verification request here is the same binding used by the main SMS auth screen,
     * while the SMS request use case is the lite-reg one from requestSmsUseCaseProvider4.
     */
    @Override
    public com.yandex.passport.internal.ui.zentavio.litereg.sms.SmsCodeViewModel newLiteRegSmsViewModel(
        ) {
      return new com.yandex.passport.internal.ui.zentavio.litereg.sms.SmsCodeViewModel((SmsCodeVerificationRequest) passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(), (com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), provideLiteRegRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), (com.yandex.passport.internal.usecase.RequestSmsUseCase) passportProcessGlobalComponentImpl.requestSmsUseCaseProvider4.get());
    }

    /**
     * This is the lite-reg password screen, distinct from the zentavio ChoosePasswordViewModel of the
     * same simple name. It routes through the lite-reg flow rather than the zentavio router.
     */
    @Override
    public com.yandex.passport.internal.ui.zentavio.litereg.choosepassword.ChoosePasswordViewModel newLiteRegChoosePasswordViewModel(
        ) {
      return new com.yandex.passport.internal.ui.zentavio.litereg.choosepassword.ChoosePasswordViewModel((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), provideLiteRegRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    @Override
    public com.yandex.passport.internal.ui.zentavio.litereg.username.UsernameViewModel newLiteRegUsernameInputViewModel(
        ) {
      return new com.yandex.passport.internal.ui.zentavio.litereg.username.UsernameViewModel((com.yandex.passport.internal.helper.ZentavioLoginHelper) passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), provideLiteRegRouterProvider.get(), (ZentavioStatefulReporter) passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }
  }
}
