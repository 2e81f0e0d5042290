package com.yandex.passport.internal.di.component;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import com.yandex.passport.internal.analytics.ServiceProvider;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;

import javax.inject.Provider;
import scoping.ProviderWrapper;

/**
 * Holds the generated dependency graph for the process-wide passport component; only the bouncer
 * activity subcomponent is shown here.
 */
public final class DaggerPassportProcessGlobalComponent {

    /**
     * Per-activity subcomponent for the bouncer screen. Every provider field is filled once by
     * initialize and then read by the component's accessors, so a field read before initialize
     * runs is still null.
     */
    public static final class BouncerActivityComponentImpl implements com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent {
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.AccountDeleteDialog> accountDeleteDialogProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab> accountSlabProvider;
        private Provider<com.yandex.passport.internal.ui.ActivityOrientationController> activityOrientationControllerProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab> addNewSlabProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.BouncerActivityRenderer> bouncerActivityRendererProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.BouncerView> bouncerActivityUiProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.sloth.SlothUiHolder> bouncerSlothSlabProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.sloth.BouncerWishMapper> bouncerSlothWishConsumerProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.ChildSlab> childSlabProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.CustomLogoSlab> customLogoSlabProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorSlabDetailsUi> errorSlabDetailsUiProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorSlabMessageUi> errorSlabMessageUiProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorSlab> errorSlabProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi> errorSlabUiProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab> fallbackSlabProvider;
        private Provider<Activity> getActivityProvider;
        private Provider<BouncerActivity> getBouncerActivityProvider;
        private Provider<ComponentActivity> getComponentActivityProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingSlab> loadingSlabProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingScreenView> loadingUiProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingPresenter> loadingWithBackgroundSlabProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingWithBackgroundUi> loadingWithBackgroundUiProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.PhonishSlab> phonishSlabProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAccountProcessing> roundaboutAccountProcessingProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter> roundaboutAdapterProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomsheetUi> roundaboutBottomsheetUiProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutFullscreenUi> roundaboutFullscreenUiProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutPresenter> roundaboutInnerSlabProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutView> roundaboutInnerUiProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab> roundaboutSlabProvider;
        private Provider<com.yandex.passport.internal.ui.sloth.SlothDebugInformationDelegateImpl> slothDebugInformationDelegateImplProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.model.NetworkStatus> slothNetworkStatusProvider;
        private Provider<com.yandex.passport.internal.ui.sloth.SlothOrientationLockerImpl> slothOrientationLockerImplProvider;
        private Provider<com.yandex.passport.internal.ui.sloth.SlothStringRepositoryImpl> slothStringRepositoryImplProvider;
        private Provider<com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory> slothUiDependenciesFactoryProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionSlab> waitConnectionSlabProvider;
        private Provider<com.yandex.passport.internal.ui.common.web.WebUrlChecker> webUrlCheckerProvider;
        private Provider<com.yandex.passport.internal.ui.common.web.WebViewController> webViewControllerProvider;
        private Provider<com.yandex.passport.internal.ui.common.web.WebViewSlab> webViewSlabProvider;
        private Provider<com.yandex.passport.internal.ui.common.web.WebViewUi> webViewUiProvider;
        private Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutTitle> whiteLabelLogoSlabProvider;

        // Wires up the provider graph for the bouncer activity.
        private void initialize(com.yandex.passport.internal.ui.bouncer.BouncerActivityModule bouncerActivityModule) {
            // The module-backed activity providers come first because almost every later factory
            // depends on one of them, directly or through the wish source.
            Provider componentActivityProvider = getComponentActivityProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.ui.ComponentActivityFactory(1, bouncerActivityModule));
            // The wish source is built on the component activity and is then shared by the
            // roundabout items, loading, error, fallback, wrong-account and wait-connection slabs
            // and the renderer. Because it is wrapped once here, they all receive it through this
            // single provider.
            this.bouncerWishSourceProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.analytics.WishSourceFactory(componentActivityProvider, 5));
            Provider activityProvider = this.getActivityProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.ui.bouncer.ActivityFactory(0, bouncerActivityModule));
            // The sloth UI module is a shared singleton instance rather than a constructor
            // argument, so it never needs to be supplied when building this component.
            com.yandex.passport.internal.ui.SlothUiModule slothUiModule = com.yandex.passport.internal.ui.SlothUiModule.Instance.instance;
            // Left unwrapped, unlike most providers here. Wrapping it, or any other unwrapped
            // provider below, would change how its products are shared among consumers.
            this.slothStringRepositoryImplProvider = new com.yandex.passport.internal.core.announcing.ProvidingFactory(slothUiModule, 10);
            // The orientation controller is built before the sloth orientation locker, the error
            // slab and the web view slab, which all take it. It has to be assigned before they
            // read it.
            Provider orientationControllerProvider = this.activityOrientationControllerProvider = ProviderWrapper.wrap(com.yandex.passport.internal.analytics.ReporterProvider.create(activityProvider));
            this.slothOrientationLockerImplProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.analytics.ReporterProvider(orientationControllerProvider, 11));
            Provider debugInfoUtilProvider = this.passportProcessGlobalComponentImpl.provideDebugInfoUtilProvider;
            this.slothDebugInformationDelegateImplProvider = new ServiceProvider(debugInfoUtilProvider, 10);
            Provider<Activity> getActivityProvider = this.getActivityProvider;
            Provider coroutineScopesProvider = this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider;
            this.slothNetworkStatusProvider = new com.yandex.passport.internal.account.AccountComponentProvider(getActivityProvider, coroutineScopesProvider, 10);
            // Takes six providers, so the string repository, orientation locker, debug delegate
            // and network status must all be assigned above this call.
            this.slothUiDependenciesFactoryProvider = com.yandex.passport.internal.ui.sloth.SlothDependenciesFactoryProvider.create(this.getActivityProvider, this.slothStringRepositoryImplProvider, this.passportProcessGlobalComponentImpl.provideCoroutineScopesProvider, this.slothOrientationLockerImplProvider, this.slothDebugInformationDelegateImplProvider, this.slothNetworkStatusProvider);
            Provider<Activity> getActivityProvider1 = this.getActivityProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider = this.bouncerWishSourceProvider;
            // The wish consumer reads the wish source, so it must come after the wish source is
            // assigned on an earlier line.
            Provider wishConsumerProvider = this.bouncerSlothWishConsumerProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.core.sync.WishSyncFactory(getActivityProvider1, bouncerWishSourceProvider, 4));
            Provider<com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory> slothUiDependenciesFactoryProvider = this.slothUiDependenciesFactoryProvider;
            this.bouncerSlothSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.report.diary.SlabFactory(slothUiDependenciesFactoryProvider, wishConsumerProvider, 6));
            // The module also exposes the activity as its concrete BouncerActivity type. The
            // bouncer view, roundabout slab and fallback slab take that type, while the remaining
            // factories take a plain Activity.
            Provider bouncerActivityProvider = getBouncerActivityProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.di.module.BouncerActivityFactory(1, bouncerActivityModule));
            this.bouncerActivityUiProvider = ProviderWrapper.wrap(new com.yandex.passport.common.coroutine.ProviderFactory(bouncerActivityProvider, 6));
            Provider<Activity> getActivityProvider2 = this.getActivityProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider1 = this.bouncerWishSourceProvider;
            // Several factory classes are reused with different trailing integers to produce
            // different types. Here and below the integer, not the class name, decides what a
            // provider builds, so copying a line means keeping its integer with it.
            this.addNewSlabProvider = new com.yandex.passport.internal.account.AccountComponentProvider(getActivityProvider2, bouncerWishSourceProvider1, 12);
            // A single wrapped delete-dialog provider is shared by the phonish slab and the
            // account slab, so both receive it through the same provider.
            Provider deleteDialogProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.core.accounts.ActivityWishFactory(getActivityProvider2, bouncerWishSourceProvider1, 3));
            this.accountDeleteDialogProvider = deleteDialogProvider;
            Provider<Activity> getActivityProvider3 = this.getActivityProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider2 = this.bouncerWishSourceProvider;
            // The phonish, account and child slab providers are also kept as locals because the
            // roundabout adapter factory takes them together with the add-new slab, in that
            // argument order.
            Provider controllerProvider = this.phonishSlabProvider = new com.yandex.passport.internal.core.accounts.CompositeFactory(getActivityProvider3, bouncerWishSourceProvider2, deleteDialogProvider, 3);
            Provider androidServicesProvider = this.accountSlabProvider = new com.yandex.passport.internal.core.tokens.ServiceFactory(getActivityProvider3, bouncerWishSourceProvider2, deleteDialogProvider, 2);
            Provider internalIntentProvider = this.childSlabProvider = new com.yandex.passport.internal.core.accounts.ActivityWishFactory(getActivityProvider3, bouncerWishSourceProvider2, 5);
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab> addNewSlabProvider = this.addNewSlabProvider;
            // The adapter feeds both the roundabout view and the account-processing provider, so
            // both receive it through this one provider.
            Provider adapterProvider = this.roundaboutAdapterProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.helper.RoundaboutAdapterFactory(addNewSlabProvider, controllerProvider, androidServicesProvider, internalIntentProvider, 1));
            Provider<Activity> getActivityProvider4 = this.getActivityProvider;
            this.roundaboutInnerUiProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.core.accounts.ActivityWishFactory(getActivityProvider4, adapterProvider, 4));
            Provider<Activity> getActivityProvider5 = this.getActivityProvider;
            this.whiteLabelLogoSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.core.announcing.ProvidingFactory(getActivityProvider5, 8));
            Provider<Activity> getActivityProvider6 = this.getActivityProvider;
            Provider uiLanguageProvider = this.passportProcessGlobalComponentImpl.bindUiLanguageProvider;
            this.yandexLogoSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.network.backend.YandexLogoFactory(getActivityProvider6, uiLanguageProvider, 4));
            Provider<Activity> getActivityProvider7 = this.getActivityProvider;
            Provider customLogoProvider = this.customLogoSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.analytics.ReporterProvider(getActivityProvider7, 10));
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutView> roundaboutInnerUiProvider = this.roundaboutInnerUiProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider3 = this.bouncerWishSourceProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutTitle> whiteLabelLogoSlabProvider = this.whiteLabelLogoSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.LogoRoundaboutItem> yandexLogoSlabProvider = this.yandexLogoSlabProvider;
            // The presenter takes three logo providers: white-label, yandex and custom. All three
            // must already be assigned, together with the inner view and the wish source.
            this.roundaboutInnerSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutPresenterFactory(roundaboutInnerUiProvider, bouncerWishSourceProvider3, whiteLabelLogoSlabProvider, yandexLogoSlabProvider, customLogoProvider));
            Provider<Activity> getActivityProvider8 = this.getActivityProvider;
            this.roundaboutFullscreenUiProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.analytics.ActivityContextFactory(getActivityProvider8, 7));
            Provider<Activity> getActivityProvider9 = this.getActivityProvider;
            this.roundaboutBottomsheetUiProvider = ProviderWrapper.wrap(new com.yandex.passport.common.coroutine.ProviderFactory(getActivityProvider9, 7));
            Provider coroutineDispatchersProvider = this.passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter> roundaboutAdapterProvider = this.roundaboutAdapterProvider;
            Provider bouncerReporterProvider = this.passportProcessGlobalComponentImpl.bouncerReporterProvider;
            // Account processing combines global dispatchers and the bouncer reporter with the
            // adapter built above. It is also kept as a local because the roundabout slab takes it
            // directly.
            Provider accountProcessingProvider = this.roundaboutAccountProcessingProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.helper.RoundaboutAccountProcessingFactory(coroutineDispatchersProvider, roundaboutAdapterProvider, bouncerReporterProvider, 2));
            Provider<BouncerActivity> getBouncerActivityProvider = this.getBouncerActivityProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutPresenter> roundaboutInnerSlabProvider = this.roundaboutInnerSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutFullscreenUi> roundaboutFullscreenUiProvider = this.roundaboutFullscreenUiProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomsheetUi> roundaboutBottomsheetUiProvider = this.roundaboutBottomsheetUiProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider4 = this.bouncerWishSourceProvider;
            Provider bouncerReporterProvider2 = this.passportProcessGlobalComponentImpl.bouncerReporterProvider;
            // The roundabout slab brings together the concrete activity, presenter, fullscreen and
            // bottom-sheet UIs, account processing, wish source and reporter. Every one of them is
            // assigned above.
            this.roundaboutSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlabFactory(getBouncerActivityProvider, roundaboutInnerSlabProvider, roundaboutFullscreenUiProvider, roundaboutBottomsheetUiProvider, accountProcessingProvider, bouncerWishSourceProvider4, bouncerReporterProvider2));
            Provider<Activity> getActivityProvider10 = this.getActivityProvider;
            // The loading screen view is kept both as a local and as a field, because the
            // wait-connection slab reads the field further down.
            Provider loadingUiFactory = this.loadingUiProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.analytics.ActivityContextFactory(getActivityProvider10, 4));
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider5 = this.bouncerWishSourceProvider;
            this.loadingSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.common.LoadingSlabFactory(loadingUiFactory, bouncerWishSourceProvider5, 4));
            Provider<Activity> getActivityProvider11 = this.getActivityProvider;
            Provider backgroundUiProvider = this.loadingWithBackgroundUiProvider = ProviderWrapper.wrap(new ServiceProvider(getActivityProvider11, 7));
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider6 = this.bouncerWishSourceProvider;
            this.loadingWithBackgroundSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.account.AccountComponentProvider(backgroundUiProvider, bouncerWishSourceProvider6, 9));
            Provider<Activity> getActivityProvider12 = this.getActivityProvider;
            // The error detail and message UIs are unwrapped, and both are passed into the wrapped
            // error slab UI. The error slab and the wrong-account slab therefore share that UI
            // through one provider.
            Provider clientIntentProvider = this.errorSlabDetailsUiProvider = new com.yandex.passport.internal.analytics.ActivityContextFactory(getActivityProvider12, 3);
            Provider errorConfigProvider = this.errorSlabMessageUiProvider = new com.yandex.passport.internal.analytics.SocialReporterProvider(getActivityProvider12, 5);
            Provider errorSlabUiProvider = this.errorSlabUiProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.core.linkage.ErrorSlabUiFactory(getActivityProvider12, clientIntentProvider, errorConfigProvider, 2));
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider7 = this.bouncerWishSourceProvider;
            Provider applicationDetailsProvider = this.passportProcessGlobalComponentImpl.bindApplicationDetailsProvider;
            Provider analyticalIdentifiersProvider = this.passportProcessGlobalComponentImpl.provideAnalyticalIdentifiersProvider;
            Provider clipboardControllerProvider = this.passportProcessGlobalComponentImpl.provideClipboardControllerProvider;
            Provider<com.yandex.passport.internal.ui.ActivityOrientationController> activityOrientationControllerProvider = this.activityOrientationControllerProvider;
            // The error slab also takes global application details, analytical identifiers, the
            // clipboard controller and the orientation controller, alongside the UI and the wish
            // source.
            this.errorSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.ui.bouncer.error.ErrorSlabFactory(errorSlabUiProvider, bouncerWishSourceProvider7, applicationDetailsProvider, analyticalIdentifiersProvider, clipboardControllerProvider, activityOrientationControllerProvider));
            Provider<BouncerActivity> getBouncerActivityProvider1 = this.getBouncerActivityProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider8 = this.bouncerWishSourceProvider;
            Provider bouncerReporterProvider3 = this.passportProcessGlobalComponentImpl.bouncerReporterProvider;
            this.fallbackSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.core.announcing.FallbackSlabFactory(getBouncerActivityProvider1, bouncerWishSourceProvider8, bouncerReporterProvider3, 1));
            Provider<Activity> getActivityProvider13 = this.getActivityProvider;
            // The web view UI is built first because both the web view controller and the web view
            // slab take it.
            Provider webViewUi = this.webViewUiProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.analytics.SocialReporterProvider(getActivityProvider13, 7));
            Provider webViewController = this.webViewControllerProvider = ProviderWrapper.wrap(new com.yandex.passport.common.coroutine.ProviderFactory(webViewUi, 8));
            Provider eventReporterProvider = this.passportProcessGlobalComponentImpl.provideEventReporterProvider;
            // The URL checker is built from the global sloth EULA support provider and is left
            // unwrapped.
            Provider urlCheckerProvider = this.webUrlCheckerProvider = new com.yandex.passport.internal.core.announcing.ProvidingFactory(this.passportProcessGlobalComponentImpl.slothEulaSupportProvider, 9);
            this.webViewSlabProvider = ProviderWrapper.wrap(com.yandex.passport.internal.core.accounts.WebViewSlabFactory.create(webViewUi, this.getActivityProvider, webViewController, eventReporterProvider, urlCheckerProvider, this.activityOrientationControllerProvider));
            Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi> errorSlabUiProvider1 = this.errorSlabUiProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider9 = this.bouncerWishSourceProvider;
            // Wrong-account slabs reuse the error slab UI provider rather than getting their own
            // UI.
            this.wrongAccountSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.report.diary.SlabFactory(errorSlabUiProvider1, bouncerWishSourceProvider9, 3));
            Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingScreenView> loadingUiProvider = this.loadingUiProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider10 = this.bouncerWishSourceProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.model.NetworkStatus> slothNetworkStatusProvider = this.slothNetworkStatusProvider;
            // Waiting for a connection reuses the loading screen view and the sloth network status
            // provider, so both must already be assigned.
            this.waitConnectionSlabProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.core.accounts.CompositeFactory(loadingUiProvider, bouncerWishSourceProvider10, slothNetworkStatusProvider, 2));
            Provider<Activity> getActivityProvider14 = this.getActivityProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.sloth.SlothUiHolder> bouncerSlothSlabProvider = this.bouncerSlothSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerView> bouncerActivityUiProvider = this.bouncerActivityUiProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.BouncerWishSource> bouncerWishSourceProvider11 = this.bouncerWishSourceProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab> roundaboutSlabProvider = this.roundaboutSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingSlab> loadingSlabProvider = this.loadingSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.loading.LoadingPresenter> loadingWithBackgroundSlabProvider = this.loadingWithBackgroundSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.error.ErrorSlab> errorSlabProvider = this.errorSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab> fallbackSlabProvider = this.fallbackSlabProvider;
            Provider<com.yandex.passport.internal.ui.common.web.WebViewSlab> webViewSlabProvider = this.webViewSlabProvider;
            Provider<com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlabBinding> wrongAccountSlabProvider = this.wrongAccountSlabProvider;
            Provider bouncerReporterProvider4 = this.passportProcessGlobalComponentImpl.bouncerReporterProvider;
            // The renderer must be built last because it takes every slab provider built above,
            // plus the sloth holder, the bouncer view, the wish source and the reporter. The
            // argument order must match the factory's constructor, since several arguments are raw
            // Provider values that the compiler cannot tell apart.
            this.bouncerActivityRendererProvider = ProviderWrapper.wrap(new com.yandex.passport.internal.ui.bouncer.BouncerActivityRendererFactory(getActivityProvider14, bouncerSlothSlabProvider, bouncerActivityUiProvider, bouncerWishSourceProvider11, roundaboutSlabProvider, loadingSlabProvider, loadingWithBackgroundSlabProvider, errorSlabProvider, fallbackSlabProvider, webViewSlabProvider, wrongAccountSlabProvider, waitConnectionSlabProvider, bouncerReporterProvider4));
        }
    }

}
