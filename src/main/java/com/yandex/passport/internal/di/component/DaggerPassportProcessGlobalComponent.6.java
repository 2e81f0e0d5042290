package com.yandex.passport.internal.di.component;

import android.app.Activity;
import com.yandex.passport.common.coroutine.CoroutineProviderFactory;
import com.yandex.passport.internal.account.AccountBindingFactory;
import com.yandex.passport.internal.analytics.AnalyticsDelegateFactory;
import com.yandex.passport.internal.analytics.AnalyticsProviderFactory;
import com.yandex.passport.internal.analytics.AnalyticsWrapperFactory;
import com.yandex.passport.internal.analytics.ServiceProvider;
import com.yandex.passport.internal.autologin.AutologinProviderFactory;
import com.yandex.passport.internal.common.CommonProviderFactory;
import com.yandex.passport.internal.core.accounts.AccountsCombinedFactory;
import com.yandex.passport.internal.core.accounts.AccountsProviderFactory;
import com.yandex.passport.internal.core.announcing.AnnouncingProviderFactory;
import com.yandex.passport.internal.di.module.ModuleInstanceFactory;
import com.yandex.passport.internal.di.module.ModuleProviderFactory;
import com.yandex.passport.internal.ui.ActivityOrientationController;
import com.yandex.passport.internal.ui.SlothUiFactory;
import com.yandex.passport.internal.ui.UiModuleFactory;
import com.yandex.passport.internal.ui.bouncer.BouncerProviderFactory;
import com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatusImpl;
import com.yandex.passport.internal.ui.challenge.ChallengeProviderFactory;
import com.yandex.passport.internal.ui.challenge.ChallengeUi;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityComponent;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountActivityModule;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityComponent;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverActivityModule;
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivityComponent;
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivityModule;
import com.yandex.passport.internal.ui.common.web.WebUrlChecker;
import com.yandex.passport.internal.ui.common.web.WebViewController;
import com.yandex.passport.internal.ui.common.web.WebViewSlab;
import com.yandex.passport.internal.ui.common.web.WebViewUi;
import com.yandex.passport.internal.ui.zentavio.di.ZentavioModuleFactory;
import com.yandex.passport.internal.ui.sloth.SlothDebugInformationDelegateImpl;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactoryProvider;
import com.yandex.passport.internal.ui.sloth.SlothOrientationLockerImpl;
import com.yandex.passport.internal.ui.sloth.SlothStringRepositoryImpl;
import com.yandex.passport.internal.ui.sloth.StandaloneWishConsumer;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkModuleFactory;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothActivityModule;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothComponent;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothSlab;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothUi;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityComponent;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityModule;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuActivityUi;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuOrientationLockerImpl;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuOrientationLockerImplFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothSlab;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuUiController;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuWishConsumer;
import com.yandex.passport.sloth.data.Params;
import com.yandex.passport.sloth.ui.string.StringRepository;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;

/*
 * Generated Dagger component. The nested components below wire the providers for
 * the user menu, set-current-account, delete-forever, logout and auth SDK sloth screens.
 */
public final class DaggerPassportProcessGlobalComponent {

  /**
   * Per-activity graph for the user menu screen. Providers wrapped in DoubleCheck yield one
   * instance per component; the others build a new object on every get().
   */
  public static final class UserMenuActivityComponentImpl implements UserMenuActivityComponent {
    private Provider<Activity> getActivityProvider;

    private Provider<Params> getSlothParamsProvider;

    private Provider<StringRepository> getStringRepositoryProvider;

    private Provider<SlothDebugInformationDelegateImpl> slothDebugInformationDelegateImplProvider;

    private Provider<SlothNetworkStatusImpl> slothNetworkStatusProvider;

    private Provider<SlothStringRepositoryImpl> slothStringRepositoryImplProvider;

    private Provider<UserMenuActivityUi> userMenuActivityUiProvider;

    private Provider<UserMenuOrientationLockerImpl> userMenuOrientationLockerImplProvider;

    private Provider<UserMenuSlothDependenciesFactory> userMenuSlothDependenciesFactoryProvider;

    private Provider<UserMenuSlothSlab> userMenuSlothSlabProvider;

    private Provider<UserMenuUiController> userMenuUiControllerProvider;

    private Provider<UserMenuWishConsumer> userMenuWishConsumerProvider;

    private final UserMenuActivityComponentImpl userMenuActivityComponentImpl =
        this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private UserMenuActivityComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        UserMenuActivityModule userMenuActivityModuleParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(userMenuActivityModuleParam);
    }

    private void initialize(UserMenuActivityModule userMenuActivityModuleParam) {
      // Memoized so that every dependant in this component receives the same Activity taken from
      // the module.
      this.getActivityProvider = DoubleCheck.provider(new BouncerProviderFactory(1, userMenuActivityModuleParam));
      SlothUiFactory slothUiFactory = SlothUiFactory.InstanceHolder.INSTANCE;
      // Not wrapped in DoubleCheck, so each consumer of the string repository gets its own
      // instance.
      this.slothStringRepositoryImplProvider = new AnnouncingProviderFactory(slothUiFactory, 10);
      // The factory is a shared singleton holder; DoubleCheck still limits this component to one
      // locker instance.
      this.userMenuOrientationLockerImplProvider = DoubleCheck.provider(UserMenuOrientationLockerImplFactory.InstanceHolder.INSTANCE);
      Provider debugInfoUtilProvider = passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider;
      // Unscoped: the dependencies factory and any other consumer each receive a fresh delegate.
      this.slothDebugInformationDelegateImplProvider = new ServiceProvider(debugInfoUtilProvider, 10);
      Provider<Activity> getActivityProvider = this.getActivityProvider;
      Provider coroutineScopesProvider = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      // Unscoped network status built from the shared Activity and the process-wide coroutine
      // scopes.
      this.slothNetworkStatusProvider = new AccountBindingFactory(getActivityProvider, coroutineScopesProvider, 10);
      Provider<Activity> getActivityProvider1 = this.getActivityProvider;
      Provider<SlothStringRepositoryImpl> slothStringRepositoryImplProvider = this.slothStringRepositoryImplProvider;
      Provider coroutineScopesProvider1 = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      Provider<UserMenuOrientationLockerImpl> userMenuOrientationLockerImplProvider = this.userMenuOrientationLockerImplProvider;
      Provider<SlothDebugInformationDelegateImpl> slothDebugInformationDelegateImplProvider = this.slothDebugInformationDelegateImplProvider;
      Provider<SlothNetworkStatusImpl> slothNetworkStatusProvider = this.slothNetworkStatusProvider;
      // The dependencies factory is unscoped, so every get() rebuilds it from the providers above.
      // All of those fields must be assigned before this line, because their current values are
      // captured here.
      this.userMenuSlothDependenciesFactoryProvider = new ChallengeProviderFactory(getActivityProvider1,
          slothStringRepositoryImplProvider, coroutineScopesProvider1, userMenuOrientationLockerImplProvider,
          slothDebugInformationDelegateImplProvider, slothNetworkStatusProvider, 1);
      Provider<Activity> getActivityProvider2 = this.getActivityProvider;
      // The wish consumer is scoped so that the slab and any other user of the consumer share one
      // instance.
      Provider wishConsumerProvider = userMenuWishConsumerProvider = DoubleCheck.provider(new AnalyticsProviderFactory(getActivityProvider2, 13));
      Provider<UserMenuSlothDependenciesFactory> userMenuSlothDependenciesFactoryProvider = this.userMenuSlothDependenciesFactoryProvider;
      // The slab is created once and holds its dependencies factory for the whole component
      // lifetime.
      this.userMenuSlothSlabProvider = DoubleCheck.provider(new AccountBindingFactory(userMenuSlothDependenciesFactoryProvider, wishConsumerProvider, 14));
      Provider<SlothStringRepositoryImpl> slothStringRepositoryImplProvider1 = this.slothStringRepositoryImplProvider;
      // The module turns the unscoped repository into a single StringRepository that is reused
      // within this component.
      Provider stringRepositoryProvider = this.getStringRepositoryProvider = DoubleCheck.provider(new ModuleProviderFactory(userMenuActivityModuleParam, slothStringRepositoryImplProvider1, 3));
      Provider<UserMenuSlothSlab> userMenuSlothSlabProvider = this.userMenuSlothSlabProvider;
      Provider<Activity> getActivityProvider3 = this.getActivityProvider;
      // The UI needs the slab, the Activity and the scoped string repository, so it must be wired
      // after all three.
      Provider activityUiProvider = userMenuActivityUiProvider = DoubleCheck.provider(new AutologinProviderFactory(userMenuSlothSlabProvider, getActivityProvider3, stringRepositoryProvider, 1));
      Provider<StringRepository> getStringRepositoryProvider = this.getStringRepositoryProvider;
      // The controller is built last because it depends on the UI and the string repository above
      // it.
      userMenuUiControllerProvider = DoubleCheck.provider(new AccountsProviderFactory(activityUiProvider, getStringRepositoryProvider, 6));
      // The params come from the module that created this component and are cached after the first
      // read.
      getSlothParamsProvider = DoubleCheck.provider(new ModuleInstanceFactory(2, userMenuActivityModuleParam));
    }

    /**
     * Returns the same Params instance on every call during this component's lifetime.
     */
    @Override
    public Params getParams() {
      return getSlothParamsProvider.get();
    }

    /**
     * Requesting the controller here is what builds the slab, the UI and their dependencies on
     * first access.
     */
    @Override
    public UserMenuUiController getUiController() {
      return userMenuUiControllerProvider.get();
    }
  }

  /**
   * Per-activity graph for the set-current-account challenge. Its wiring matches the
   * delete-forever and logout components, so a change to one should be mirrored in the others.
   */
  public static final class SetCurrentAccountActivityComponentImpl implements SetCurrentAccountActivityComponent {
    private Provider<ActivityOrientationController> activityOrientationControllerProvider;

    private Provider<ChallengeUi> challengeUiProvider;

    private Provider<Activity> getActivityProvider;

    private Provider<WebUrlChecker> webUrlCheckerProvider;

    private Provider<WebViewController> webViewControllerProvider;

    private Provider<WebViewSlab> webViewSlabProvider;

    private Provider<WebViewUi> webViewUiProvider;

    private final SetCurrentAccountActivityComponentImpl setCurrentAccountActivityComponentImpl =
        this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private SetCurrentAccountActivityComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        SetCurrentAccountActivityModule setCurrentAccountActivityModuleParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(setCurrentAccountActivityModuleParam);
    }

    private void initialize(SetCurrentAccountActivityModule setCurrentAccountActivityModuleParam) {
      // The Activity is read from the module once and then shared by the web view UI, the
      // orientation controller, the slab and the challenge UI.
      Provider activityProvider = this.getActivityProvider = DoubleCheck.provider(new UiModuleFactory(0, setCurrentAccountActivityModuleParam));
      Provider viewUiProvider = webViewUiProvider = DoubleCheck.provider(new AnalyticsDelegateFactory(activityProvider, 7));
      // The controller wraps the scoped web view UI, so both refer to the same view.
      webViewControllerProvider = DoubleCheck.provider(new CoroutineProviderFactory(viewUiProvider, 8));
      Provider eulaSupportProvider = passportProcessGlobalComponentImpl.slothEulaSupportProvider;
      // Unscoped: a new URL checker backed by the process-wide EULA support is created for each
      // consumer.
      webUrlCheckerProvider = new AnnouncingProviderFactory(eulaSupportProvider, 9);
      activityOrientationControllerProvider = DoubleCheck.provider(AnalyticsProviderFactory.create(this.getActivityProvider));
      // The slab combines the web view UI, the controller, the event reporter, the URL checker and
      // the orientation controller. It must be wired after each of these, because their provider
      // values are read at this point.
      webViewSlabProvider = DoubleCheck.provider(AccountsCombinedFactory.create(webViewUiProvider,
          this.getActivityProvider, webViewControllerProvider,
          passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider,
          activityOrientationControllerProvider));
      Provider<Activity> getActivityProvider = this.getActivityProvider;
      // The challenge UI depends only on the Activity and is independent of the web slab.
      challengeUiProvider = DoubleCheck.provider(new AnalyticsWrapperFactory(getActivityProvider, 8));
    }

    /**
     * Cached after the first call, so the same ChallengeUi is returned for the life of this
     * component.
     */
    @Override
    public ChallengeUi getUi() {
      return challengeUiProvider.get();
    }

    /**
     * Cached after the first call; the first call also creates the web view UI and its controller.
     */
    @Override
    public WebViewSlab getWebSlab() {
      return webViewSlabProvider.get();
    }
  }

  /**
   * Per-activity graph for the delete-forever challenge, wired the same way as set-current-account
   * but fed by its own module.
   */
  public static final class DeleteForeverActivityComponentImpl implements DeleteForeverActivityComponent {
    private Provider<ActivityOrientationController> activityOrientationControllerProvider;

    private Provider<ChallengeUi> challengeUiProvider;

    private Provider<Activity> getActivityProvider;

    private Provider<WebUrlChecker> webUrlCheckerProvider;

    private Provider<WebViewController> webViewControllerProvider;

    private Provider<WebViewSlab> webViewSlabProvider;

    private Provider<WebViewUi> webViewUiProvider;

    private final DeleteForeverActivityComponentImpl deleteForeverActivityComponentImpl =
        this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private DeleteForeverActivityComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        DeleteForeverActivityModule deleteForeverActivityModuleParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(deleteForeverActivityModuleParam);
    }

    private void initialize(DeleteForeverActivityModule deleteForeverActivityModuleParam) {
      // A single Activity is shared by every scoped object in this component.
      Provider activityProvider = this.getActivityProvider = DoubleCheck.provider(new UiModuleFactory(0, deleteForeverActivityModuleParam));
      Provider viewUiProvider = webViewUiProvider = DoubleCheck.provider(new AnalyticsDelegateFactory(activityProvider, 7));
      webViewControllerProvider = DoubleCheck.provider(new CoroutineProviderFactory(viewUiProvider, 8));
      Provider eulaSupportProvider = passportProcessGlobalComponentImpl.slothEulaSupportProvider;
      // Unscoped URL checker; each consumer gets a new one.
      webUrlCheckerProvider = new AnnouncingProviderFactory(eulaSupportProvider, 9);
      activityOrientationControllerProvider = DoubleCheck.provider(AnalyticsProviderFactory.create(this.getActivityProvider));
      // Must follow the assignments of all the providers it reads, since their current values are
      // captured here.
      webViewSlabProvider = DoubleCheck.provider(AccountsCombinedFactory.create(webViewUiProvider,
          this.getActivityProvider, webViewControllerProvider,
          passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider,
          activityOrientationControllerProvider));
      Provider<Activity> getActivityProvider = this.getActivityProvider;
      challengeUiProvider = DoubleCheck.provider(new AnalyticsWrapperFactory(getActivityProvider, 8));
    }

    @Override
    public ChallengeUi getUi() {
      return challengeUiProvider.get();
    }

    @Override
    public WebViewSlab getWebSlab() {
      return webViewSlabProvider.get();
    }
  }

  /**
   * Per-activity graph for the logout challenge, wired the same way as the other challenge
   * components.
   */
  public static final class LogoutActivityComponentImpl implements LogoutActivityComponent {
    private Provider<ActivityOrientationController> activityOrientationControllerProvider;

    private Provider<ChallengeUi> challengeUiProvider;

    private Provider<Activity> getActivityProvider;

    private Provider<WebUrlChecker> webUrlCheckerProvider;

    private Provider<WebViewController> webViewControllerProvider;

    private Provider<WebViewSlab> webViewSlabProvider;

    private Provider<WebViewUi> webViewUiProvider;

    private final LogoutActivityComponentImpl logoutActivityComponentImpl =
        this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private LogoutActivityComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        LogoutActivityModule logoutActivityModuleParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(logoutActivityModuleParam);
    }

    private void initialize(LogoutActivityModule logoutActivityModuleParam) {
      // A single Activity is shared by every scoped object in this component.
      Provider activityProvider = this.getActivityProvider = DoubleCheck.provider(new UiModuleFactory(0, logoutActivityModuleParam));
      Provider viewUiProvider = webViewUiProvider = DoubleCheck.provider(new AnalyticsDelegateFactory(activityProvider, 7));
      webViewControllerProvider = DoubleCheck.provider(new CoroutineProviderFactory(viewUiProvider, 8));
      Provider eulaSupportProvider = passportProcessGlobalComponentImpl.slothEulaSupportProvider;
      // Unscoped URL checker; each consumer gets a new one.
      webUrlCheckerProvider = new AnnouncingProviderFactory(eulaSupportProvider, 9);
      activityOrientationControllerProvider = DoubleCheck.provider(AnalyticsProviderFactory.create(this.getActivityProvider));
      // Must follow the assignments of all the providers it reads, since their current values are
      // captured here.
      webViewSlabProvider = DoubleCheck.provider(AccountsCombinedFactory.create(webViewUiProvider,
          this.getActivityProvider, webViewControllerProvider,
          passportProcessGlobalComponentImpl.provideEventReporterProvider, webUrlCheckerProvider,
          activityOrientationControllerProvider));
      Provider<Activity> getActivityProvider = this.getActivityProvider;
      challengeUiProvider = DoubleCheck.provider(new AnalyticsWrapperFactory(getActivityProvider, 8));
    }

    @Override
    public ChallengeUi getUi() {
      return challengeUiProvider.get();
    }

    @Override
    public WebViewSlab getWebSlab() {
      return webViewSlabProvider.get();
    }
  }

  /**
   * Per-activity graph for the auth SDK sloth screen. Unlike the user menu, its orientation locker
   * is built on an Activity-based orientation controller.
   */
  public static final class AuthSdkSlothComponentImpl implements AuthSdkSlothComponent {
    private Provider<ActivityOrientationController> activityOrientationControllerProvider;

    private Provider<AuthSdkSlothSlab> authSdkSlothSlabProvider;

    private Provider<AuthSdkSlothUi> authSdkSlothUiProvider;

    private Provider<Activity> getActivityProvider;

    private Provider<Params> getParametersProvider;

    private Provider<SlothDebugInformationDelegateImpl> slothDebugInformationDelegateImplProvider;

    private Provider<SlothNetworkStatusImpl> slothNetworkStatusProvider;

    private Provider<SlothOrientationLockerImpl> slothOrientationLockerImplProvider;

    private Provider<SlothStringRepositoryImpl> slothStringRepositoryImplProvider;

    private Provider<SlothDependenciesFactory> slothUiDependenciesFactoryProvider;

    private Provider<StandaloneWishConsumer> standaloneWishConsumerProvider;

    private final AuthSdkSlothComponentImpl authSdkSlothComponentImpl =
        this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private AuthSdkSlothComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        AuthSdkSlothActivityModule authSdkSlothActivityModuleParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(authSdkSlothActivityModuleParam);
    }

    private void initialize(AuthSdkSlothActivityModule authSdkSlothActivityModuleParam) {
      // Memoized Activity from the auth SDK module. Everything below that needs an Activity shares
      // this one instance.
      Provider activityProvider = this.getActivityProvider = DoubleCheck.provider(new AuthSdkModuleFactory(0, authSdkSlothActivityModuleParam));
      SlothUiFactory slothUiFactory = SlothUiFactory.InstanceHolder.INSTANCE;
      slothStringRepositoryImplProvider = new AnnouncingProviderFactory(slothUiFactory, 10);
      // The orientation controller is scoped so that the locker and any other user drive the same
      // controller.
      Provider orientationControllerProvider = activityOrientationControllerProvider = DoubleCheck.provider(AnalyticsProviderFactory.create(activityProvider));
      // Wraps the shared orientation controller, so it must be assigned after it.
      slothOrientationLockerImplProvider = DoubleCheck.provider(new AnalyticsProviderFactory(orientationControllerProvider, 11));
      Provider debugInfoUtilProvider = passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider;
      slothDebugInformationDelegateImplProvider = new ServiceProvider(debugInfoUtilProvider, 10);
      Provider<Activity> getActivityProvider = this.getActivityProvider;
      Provider coroutineScopesProvider = passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
      slothNetworkStatusProvider = new AccountBindingFactory(getActivityProvider, coroutineScopesProvider, 10);
      // Unscoped: each get() builds a new dependencies factory. All six inputs must be assigned
      // before this call.
      this.slothUiDependenciesFactoryProvider = SlothDependenciesFactoryProvider.create(this.getActivityProvider,
          slothStringRepositoryImplProvider,
          passportProcessGlobalComponentImpl.provideCoroutineScopesProvider,
          slothOrientationLockerImplProvider, slothDebugInformationDelegateImplProvider,
          slothNetworkStatusProvider);
      Provider<Activity> getActivityProvider1 = this.getActivityProvider;
      // Scoped wish consumer, shared with the slab below.
      Provider wishConsumerProvider = standaloneWishConsumerProvider = DoubleCheck.provider(new AnalyticsProviderFactory(getActivityProvider1, 12));
      Provider<SlothDependenciesFactory> slothUiDependenciesFactoryProvider = this.slothUiDependenciesFactoryProvider;
      // The slab is created once per component from the dependencies factory and the shared wish
      // consumer.
      Provider slabProvider = authSdkSlothSlabProvider = DoubleCheck.provider(new CommonProviderFactory(slothUiDependenciesFactoryProvider, wishConsumerProvider, 5));
      // The UI wraps the scoped slab, so requesting it also creates the slab.
      authSdkSlothUiProvider = DoubleCheck.provider(new AnalyticsWrapperFactory(slabProvider, 10));
      // The params come from the module and are cached after the first read.
      getParametersProvider = DoubleCheck.provider(new ZentavioModuleFactory(1, authSdkSlothActivityModuleParam));
    }

    @Override
    public Params getParams() {
      return getParametersProvider.get();
    }

    /**
     * The first call builds the slab and everything it depends on; later calls return the cached
     * UI.
     */
    @Override
    public AuthSdkSlothUi getUi() {
      return authSdkSlothUiProvider.get();
    }
  }
}
