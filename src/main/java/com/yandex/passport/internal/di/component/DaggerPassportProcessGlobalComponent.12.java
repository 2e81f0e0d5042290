package com.yandex.passport.internal.di.component;

import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.network.backend.requests.LoginValidationRequest;
import com.yandex.passport.internal.network.backend.requests.SmsCodeVerificationRequest;
import com.yandex.passport.internal.report.diary.SwitchingProviderFactory;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountComponent;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountModel;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountViewModel;
import com.yandex.passport.internal.ui.domik.AuthRouter;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.RegRouter;
import com.yandex.passport.internal.ui.domik.di.ZentavioComponent;
import com.yandex.passport.internal.ui.domik.lite.SendMagicLinkViewModel;
import com.yandex.passport.internal.ui.domik.neophonishlegal.NeoPhonishLegalViewModel;
import com.yandex.passport.internal.ui.domik.password.PasswordZentavioPresenter;
import com.yandex.passport.internal.ui.domik.password_creation.PasswordCreationViewModel;
import com.yandex.passport.internal.ui.domik.phone_number.PhoneNumberViewModel;
import com.yandex.passport.internal.ui.domik.relogin.ReloginViewModel;
import com.yandex.passport.internal.ui.domik.sms.SmsViewModel;
import com.yandex.passport.internal.ui.domik.sms.neophonishauth.NeoPhonishAuthViewModel;
import com.yandex.passport.internal.ui.domik.social.SocialRegRouter;
import com.yandex.passport.internal.ui.domik.social.chooselogin.SocialRegChooseLoginViewModel;
import com.yandex.passport.internal.ui.domik.social.choosepassword.SocialRegChoosePasswordViewModel;
import com.yandex.passport.internal.ui.domik.social.password_creation.SocialRegPasswordCreationViewModel;
import com.yandex.passport.internal.ui.domik.social.phone.SocialRegPhoneNumberViewModel;
import com.yandex.passport.internal.ui.domik.social.sms.SocialRegSmsViewModel;
import com.yandex.passport.internal.ui.domik.social.start.SocialRegStartViewModel;
import com.yandex.passport.internal.ui.domik.social.username.SocialUsernameInputViewModel;
import com.yandex.passport.internal.ui.domik.totp.TotpViewModel;
import com.yandex.passport.internal.ui.domik.turbo.TurboAuthViewModel;
import com.yandex.passport.internal.ui.domik.username.UsernameInputViewModel;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;
import com.yandex.passport.internal.usecase.StartRegistrationUseCase;

// Holds the Dagger-generated component implementations for the zentavio and set-current-account
// screens.
public final class DaggerPassportProcessGlobalComponent {

         /**
          * A component for the zentavio screens. Each new...() method builds a fresh view model or
          * presenter, pulling its dependencies from the process-wide component and from the four
          * routers held here. The routers are read through the fields below, so they must be
          * assigned before any factory method is called.
          */
         public static final class ZentavioComponentImpl implements ZentavioComponent {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private javax.inject.Provider<AuthRouter> authRouterProvider;

    private javax.inject.Provider<RegRouter> regRouterProvider;

    private javax.inject.Provider<SocialRegRouter> provideSocialRegRouterProvider;

    private javax.inject.Provider<ZentavioRouter> zentavioRouterProvider;

    @Override
    public PasswordZentavioPresenter newPasswordViewModel() {
      // The arguments follow the constructor's parameter order. Two distinct SMS use-case
      // providers are passed here in the order the constructor expects, so swapping them would
      // still compile but would wire the wrong use case. setProperties is a plain field, not a
      // provider, so every view model built here receives the same instance.
      return new PasswordZentavioPresenter(passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.flagRepositoryProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), zentavioRouterProvider.get(), regRouterProvider.get(), authRouterProvider.get(), passportProcessGlobalComponentImpl.authByCookieUseCaseProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(), passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    @Override
    public TurboAuthViewModel newTurboAuthViewModel() {
      // This builds the same kind of dependency set as newPasswordViewModel, but with the routers
      // and the two SMS use cases in a different order. Keep the order tied to this constructor,
      // not to the other one.
      return new TurboAuthViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), authRouterProvider.get(), regRouterProvider.get(), zentavioRouterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    @Override
    public ReloginViewModel newReloginViewModel() {
      // Only one of the SMS use-case providers is used here. Keep it the same provider as the
      // other relogin callers.
      return new ReloginViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), zentavioRouterProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, authRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider.get(), passportProcessGlobalComponentImpl.startAuthorizationUseCaseProvider.get());
    }

    @Override
    public PhoneNumberViewModel newPhoneNumberViewModel() {
      // Each dependency is fetched into a named local before the constructor call. The constructor
      // takes them in a different order (reporter, router, use case) from the order of these
      // lookups.
      RegRouter regRouter = regRouterProvider.get();
      ZentavioStatefulReporter reporter = passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get();
      StartRegistrationUseCase startRegistrationUseCase = passportProcessGlobalComponentImpl.startRegistrationUseCaseProvider.get();
      return new PhoneNumberViewModel(reporter, regRouter, startRegistrationUseCase);
    }

    @Override
    public SmsViewModel newSmsViewModel() {
      return new SmsViewModel(passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), zentavioRouterProvider.get(), passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(), passportProcessGlobalComponentImpl.loginSuggestionsRequestProvider.get(), regRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get());
    }

    @Override
    public NeoPhonishLegalViewModel newNeoPhonishLegalViewModel() {
      // The lookups happen in a different order from the constructor arguments. Whether a get()
      // has side effects depends on the provider, so keep the lookups as shown.
      ZentavioRouter zentavioRouter = zentavioRouterProvider.get();
      ZentavioLoginHelper zentavioLoginHelper = passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get();
      ZentavioStatefulReporter reporter = passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get();
      return new NeoPhonishLegalViewModel(reporter, zentavioLoginHelper, zentavioRouter);
    }

    @Override
    public NeoPhonishAuthViewModel newNeoPhonishAuthViewModel() {
      // The same SMS use-case provider is used here as in the SMS and username screens, so all
      // three screens receive their SMS use case from one source.
      ZentavioLoginHelper zentavioLoginHelper = passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get();
      SmsCodeVerificationRequest smsCodeVerificationRequest = passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get();
      ZentavioRouter zentavioRouter = zentavioRouterProvider.get();
      ZentavioStatefulReporter reporter = passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get();
      RequestSmsUseCase requestSmsUseCase = passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get();
      return new NeoPhonishAuthViewModel(reporter, zentavioLoginHelper, smsCodeVerificationRequest, zentavioRouter, requestSmsUseCase);
    }

    @Override
    public PasswordCreationViewModel newPasswordCreationViewModel() {
      // All lookups run, in this order, before the view model is built, even the one whose result
      // is not used below.
      ZentavioLoginHelper zentavioLoginHelper = passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get();
      // The client chooser is obtained but not passed to the view model.
      passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get();
      ZentavioRouter zentavioRouter = zentavioRouterProvider.get();
      ZentavioStatefulReporter reporter = passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get();
      LoginValidationRequest loginValidationRequest = passportProcessGlobalComponentImpl.loginValidationRequestProvider.get();
      return new PasswordCreationViewModel(zentavioLoginHelper, zentavioRouter, reporter, loginValidationRequest);
    }

    @Override
    public TotpViewModel newTotpViewModel() {
      return new TotpViewModel(passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), zentavioRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    @Override
    public SendMagicLinkViewModel newSendMagicLinkVewModel() {
      return new SendMagicLinkViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.contextUtilsProvider.get(), passportProcessGlobalComponentImpl.provideAnalyticsHelperProvider.get(), passportProcessGlobalComponentImpl.setProperties, authRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    @Override
    public UsernameInputViewModel newUsernameInputViewModel() {
      return new UsernameInputViewModel(passportProcessGlobalComponentImpl.zentavioLoginHelperProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.loginSuggestionsRequestProvider.get(), zentavioRouterProvider.get(), regRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider2.get());
    }

    @Override
    public SocialRegStartViewModel newSocialRegStartViewModle() {
      // The social-registration screens take their router from the social-reg provider. This start
      // screen also receives the zentavio router, so it can leave the social flow.
      return new SocialRegStartViewModel(provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.provideEventReporterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), zentavioRouterProvider.get(), passportProcessGlobalComponentImpl.socialRegistrationStartUseCaseProvider.get());
    }

    @Override
    public SocialUsernameInputViewModel newSocialUsernameInputViewModel() {
      return new SocialUsernameInputViewModel(passportProcessGlobalComponentImpl.loginSuggestionsRequestProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get());
    }

    @Override
    public SocialRegPasswordCreationViewModel newSocialRegPasswordCreationViewModel() {
      return new SocialRegPasswordCreationViewModel(passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), passportProcessGlobalComponentImpl.loginControllerProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.suggestedLanguageUseCaseProvider.get(), passportProcessGlobalComponentImpl.loginValidationRequestProvider.get());
    }

    @Override
    public SocialRegChoosePasswordViewModel newSocialRegChoosePasswordViewModel() {
      return new SocialRegChoosePasswordViewModel(passportProcessGlobalComponentImpl.loginControllerProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.suggestedLanguageUseCaseProvider.get());
    }

    @Override
    public SocialRegChooseLoginViewModel newSocialRegChooseLoginViewModel() {
      // Unlike its siblings, the choose-login screen is wired to the zentavio router and not to the
      // social-reg router.
      return new SocialRegChooseLoginViewModel(passportProcessGlobalComponentImpl.loginControllerProvider.get(), passportProcessGlobalComponentImpl.provideBackendClientChooserProvider.get(), zentavioRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.suggestedLanguageUseCaseProvider.get(), passportProcessGlobalComponentImpl.loginValidationRequestProvider.get());
    }

    @Override
    public SocialRegSmsViewModel newSocialRegSmsViewModel() {
      // The social SMS and phone screens use a third SMS use-case provider, separate from the one
      // used by the zentavio SMS screens.
      return new SocialRegSmsViewModel(passportProcessGlobalComponentImpl.smsCodeVerificationRequestProvider.get(), provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider3.get());
    }

    @Override
    public SocialRegPhoneNumberViewModel newSocialRegPhoneNumberViewModel() {
      return new SocialRegPhoneNumberViewModel(provideSocialRegRouterProvider.get(), passportProcessGlobalComponentImpl.zentavioStatefulReporterProvider.get(), passportProcessGlobalComponentImpl.requestSmsUseCaseProvider3.get());
    }
  }

  /**
   * A per-request component that binds one account uid and one SetCurrentAccountViewModel.
   * Everything else it needs is read from the enclosing process-wide component.
   */
  public static final class SetCurrentAccountComponentImpl implements SetCurrentAccountComponent {
    /**
     * This is a self-reference kept in the same shape as the other components. No shown method
     * reads it.
     */
    private final SetCurrentAccountComponentImpl setCurrentAccountComponentImpl = this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private javax.inject.Provider<Uid> uidProvider;

    private javax.inject.Provider<SetCurrentAccountViewModel> viewModelProvider;

    private javax.inject.Provider<SetCurrentAccountModel> setCurrentAccountModelProvider;

    private SetCurrentAccountComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImplParam,
        Uid uid, SetCurrentAccountViewModel viewModel) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImplParam;
      // The providers are filled in here, so getSessionProvider returns a usable provider once the
      // constructor has returned. Calling initialize again would replace the providers rather than
      // add to them.
      initialize(uid, viewModel);
    }

    private void initialize(final Uid uid, final SetCurrentAccountViewModel viewModel) {
      this.uidProvider = rh.e_2.a(uid);
      this.viewModelProvider = rh.e_2.a(viewModel);
      // The trailing 1 picks the kind of object the shared factory creates.
      this.setCurrentAccountModelProvider = new SwitchingProviderFactory(uidProvider, viewModelProvider, passportProcessGlobalComponentImpl.challengeHelperProvider, passportProcessGlobalComponentImpl.setCurrentAccountUseCaseProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider, 1);
    }

    @Override
    public javax.inject.Provider<SetCurrentAccountModel> getSessionProvider() {
      // This returns the same provider object on every call. Each get() on it is served by the
      // shared factory, using the uid and view model bound when this component was built.
      return setCurrentAccountModelProvider;
    }
  }
}
