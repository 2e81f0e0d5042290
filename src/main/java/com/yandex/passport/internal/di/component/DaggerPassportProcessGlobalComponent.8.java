package com.yandex.passport.internal.di.component;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import com.yandex.passport.internal.account.SlothSessionFactoryFactory;
import com.yandex.passport.internal.analytics.BouncerReducerFactory;
import com.yandex.passport.internal.analytics.BouncerWishMapperFactory;
import com.yandex.passport.internal.analytics.ChallengeStartMiddlewareFactory;
import com.yandex.passport.internal.analytics.ProcessFallbackResultMiddlewareFactory;
import com.yandex.passport.internal.analytics.RouteActorFactory;
import com.yandex.passport.internal.analytics.SetCurrentAccountMiddlewareFactory;
import com.yandex.passport.internal.core.announcing.DeleteAccountActorFactory;
import com.yandex.passport.internal.core.announcing.GetChildrenByParentNameUseCaseFactory;
import com.yandex.passport.internal.core.tokens.BouncerModelFactory;
import com.yandex.passport.internal.di.module.BouncerActorsFactory;
import com.yandex.passport.internal.network.backend.DeleteBlockedMiddlewareFactory;
import com.yandex.passport.internal.report.LoadAccountsMiddlewareFactory;
import com.yandex.passport.internal.report.diary.ShowMansionMiddlewareFactory;
import com.yandex.passport.internal.ui.ActivityOrientationController;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityComponent;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityRenderer;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityUi;
import com.yandex.passport.internal.ui.bouncer.BouncerModelHost;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlab;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabDetailsUi;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabMessageUi;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi;
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingUi;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingWithBackgroundSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingWithBackgroundUi;
import com.yandex.passport.internal.ui.bouncer.loading.WaitConnectionSlab;
import com.yandex.passport.internal.ui.bouncer.model.AdditionalInfoSaver;
import com.yandex.passport.internal.ui.bouncer.model.BouncerEvents;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModel;
import com.yandex.passport.internal.ui.bouncer.model.BouncerModelComponent;
import com.yandex.passport.internal.ui.bouncer.model.BouncerReducer;
import com.yandex.passport.internal.ui.bouncer.model.BouncerWishMapper;
import com.yandex.passport.internal.ui.bouncer.model.ModelProvider;
import com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatus;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerActors;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares;
import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewaresFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinishMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinishMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeStartMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteAccountActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteBlockedMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationActorFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationMiddlewareFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.FinishRegistrationProcessorFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.LoadAccountsMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessEventActorFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessFallbackResultMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessorFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RestartActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RestartActorFactory;
import com.yandex.passport.internal.ui.bouncer.model.middleware.RouteActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectChildMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SetCurrentAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ShowMansionMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SortAccountsMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.StartSlothMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.VerifyResultActor;
import com.yandex.passport.internal.ui.bouncer.model.middleware.VerifyResultActorFactory;
import com.yandex.passport.internal.ui.bouncer.model.sloth.SlothSessionFactory;
import com.yandex.passport.internal.ui.bouncer.roundabout.AccountDeleteDialog;
import com.yandex.passport.internal.ui.bouncer.roundabout.CustomLogoSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAccountProcessing;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutAdapter;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomsheetUi;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutFullscreenUi;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutInnerSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutInnerUi;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.WhiteLabelLogoSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewSlab;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.PhonishSlabItem;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.UserAvatarItem;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothSlab;
import com.yandex.passport.internal.ui.bouncer.sloth.BouncerSlothWishConsumer;
import com.yandex.passport.internal.ui.common.web.WebUrlChecker;
import com.yandex.passport.internal.ui.common.web.WebViewController;
import com.yandex.passport.internal.ui.common.web.WebViewSlab;
import com.yandex.passport.internal.ui.common.web.WebViewUi;
import com.yandex.passport.internal.ui.sloth.SlothDebugInformationDelegateImpl;
import com.yandex.passport.internal.ui.sloth.SlothOrientationLockerImpl;
import com.yandex.passport.internal.ui.sloth.SlothStringRepositoryImpl;
import com.yandex.passport.internal.ui.sloth.SlothUiDependenciesFactory;
import com.yandex.passport.internal.usecase.BouncerAccountsUseCase;
import com.yandex.passport.internal.usecase.GetChildrenByParentNameUseCase;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class DaggerPassportProcessGlobalComponent {

    public static final class BouncerActivityComponentImpl implements BouncerActivityComponent {
        private Provider<ComponentActivity> getComponentActivityProvider;
        private Provider<Activity> getActivityProvider;
        private Provider<BouncerActivity> getBouncerActivityProvider;

        private Provider<UserAvatarItem> childSlabProvider;

        private Provider<PhonishSlabItem> phonishSlabProvider;

        private Provider<AccountDeleteDialog> accountDeleteDialogProvider;
        private Provider<AccountSlab> accountSlabProvider;
        private Provider<ActivityOrientationController> activityOrientationControllerProvider;
        private Provider<AddNewSlab> addNewSlabProvider;
        private Provider<BouncerActivityRenderer> bouncerActivityRendererProvider;
        private Provider<BouncerActivityUi> bouncerActivityUiProvider;
        private Provider<BouncerSlothSlab> bouncerSlothSlabProvider;
        private Provider<BouncerSlothWishConsumer> bouncerSlothWishConsumerProvider;
        private Provider<BouncerWishSource> bouncerWishSourceProvider;
        private Provider<CustomLogoSlab> customLogoSlabProvider;
        private Provider<ErrorSlabDetailsUi> errorSlabDetailsUiProvider;
        private Provider<ErrorSlabMessageUi> errorSlabMessageUiProvider;
        private Provider<ErrorSlab> errorSlabProvider;
        private Provider<ErrorSlabUi> errorSlabUiProvider;
        private Provider<FallbackSlab> fallbackSlabProvider;
        private Provider<LoadingSlab> loadingSlabProvider;
        private Provider<LoadingUi> loadingUiProvider;
        private Provider<LoadingWithBackgroundSlab> loadingWithBackgroundSlabProvider;
        private Provider<LoadingWithBackgroundUi> loadingWithBackgroundUiProvider;
        private Provider<RoundaboutAccountProcessing> roundaboutAccountProcessingProvider;
        private Provider<RoundaboutAdapter> roundaboutAdapterProvider;
        private Provider<RoundaboutBottomsheetUi> roundaboutBottomsheetUiProvider;
        private Provider<RoundaboutFullscreenUi> roundaboutFullscreenUiProvider;
        private Provider<RoundaboutInnerSlab> roundaboutInnerSlabProvider;
        private Provider<RoundaboutInnerUi> roundaboutInnerUiProvider;
        private Provider<RoundaboutSlab> roundaboutSlabProvider;
        private Provider<SlothDebugInformationDelegateImpl> slothDebugInformationDelegateImplProvider;
        private Provider<SlothNetworkStatus> slothNetworkStatusProvider;
        private Provider<SlothOrientationLockerImpl> slothOrientationLockerImplProvider;
        private Provider<SlothStringRepositoryImpl> slothStringRepositoryImplProvider;
        private Provider<SlothUiDependenciesFactory> slothUiDependenciesFactoryProvider;
        private Provider<WaitConnectionSlab> waitConnectionSlabProvider;
        private Provider<WebUrlChecker> webUrlCheckerProvider;
        private Provider<WebViewController> webViewControllerProvider;
        private Provider<WebViewSlab> webViewSlabProvider;
        private Provider<WebViewUi> webViewUiProvider;
        private Provider<WhiteLabelLogoSlab> whiteLabelLogoSlabProvider;
  }

    public static final class BouncerModelComponentImpl implements BouncerModelComponent {
        private final BouncerModelComponentImpl bouncerModelComponentImpl = this;
        private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;
        private Provider<BouncerReducer> bouncerReducerProvider;
        private Provider<DeleteAccountActor> deleteAccountActorProvider;
        private Provider<GetClientTokenActor> getClientTokenActorProvider;
        private Provider<VerifyResultActor> verifyResultActorProvider;
        private Provider<FinishRegistrationActor> finishRegistrationActorProvider;
        private Provider<ProcessEventActor> processEventActorProvider;
        private Provider<RouteActor> routeActorProvider;
        private Provider<RestartActor> restartActorProvider;
        private Provider<BouncerActors> bouncerActorsProvider;
        private Provider<GetChildrenByParentNameUseCase> getChildrenInfoUseCaseProvider;
        private Provider<LoadAccountsMiddleware> loadAccountsMiddlewareProvider;
        private Provider<BouncerAccountsUseCase> accountSortUseCaseProvider;
        private Provider<SortAccountsMiddleware> sortAccountsMiddlewareProvider;
        private Provider<ProcessorFactory> selectAccountMiddlewareProvider;
        private Provider<SelectChildMiddleware> selectChildMiddlewareProvider;
        private Provider<ShowMansionMiddleware> showMansionMiddlewareProvider;
        private Provider<SlothSessionFactory> slothSessionFactoryProvider;
        private Provider<AdditionalInfoSaver> additionalInfoSaverProvider;
        private Provider<BouncerEvents> bouncerEventsProvider;
        private Provider<StartSlothMiddleware> startSlothMiddlewareProvider;
        private Provider<ProcessFallbackResultMiddleware> processFallbackResultMiddlewareProvider;
        private Provider<ChallengeStartMiddleware> challengeStartMiddlewareProvider;
        private Provider<ChallengeFinishMiddleware> challengeFinishMiddlewareProvider;
        private Provider<SetCurrentAccountMiddleware> setCurrentAccountMiddlewareProvider;
        private Provider<DeleteBlockedMiddleware> deleteBlockedMiddlewareProvider;
        private Provider<BouncerMiddlewares> bouncerMiddlewaresProvider;
        private Provider<BouncerWishMapper> bouncerWishMapperProvider;
        private Provider<BouncerModel> bouncerModelProvider;

    private BouncerModelComponentImpl(PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
                                      BouncerModelHost.BouncerModelModule bouncerModelModuleParam) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;

      initialize(bouncerModelModuleParam);

    }

    // Shared factories pick the binding they build by their trailing index.
    @SuppressWarnings("unchecked")
    private void initialize(final BouncerModelHost.BouncerModelModule bouncerModelModuleParam) {
      // Each DoubleCheck.provider wrapper caches the first instance it builds, so every later
      // get() on this component returns that same reducer; the reducer, actors, middlewares,
      // mapper and model are therefore single instances per BouncerModelComponentImpl.
      this.bouncerReducerProvider = DoubleCheck.provider(new BouncerReducerFactory(passportProcessGlobalComponentImpl.bouncerReporterProvider, 6));
      this.deleteAccountActorProvider = DoubleCheck.provider(new DeleteAccountActorFactory(passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider, 6));
      // The factory class is shared with the reducer binding; the index 7 instead of 6 is what
      // makes it build the client token actor from the client token use case. Swapping the index
      // would hand a reducer-typed object to a GetClientTokenActor provider and fail at get().
      this.getClientTokenActorProvider = DoubleCheck.provider(new BouncerReducerFactory(passportProcessGlobalComponentImpl.getClientTokenUseCaseProvider, 7));
      // This actor depends on three global providers; they are passed in the order the factory
      // expects and are only resolved when the provider is first asked for an instance.
      this.verifyResultActorProvider = DoubleCheck.provider(new VerifyResultActorFactory(passportProcessGlobalComponentImpl.flagRepositoryProvider, passportProcessGlobalComponentImpl.provideBaseUrlDispatcherProvider, passportProcessGlobalComponentImpl.currentAccountManagerProvider, 0));
      // Stateless factories are taken from a shared holder instance rather than created per
      // component; DoubleCheck still gives each component its own cached actor.
      this.finishRegistrationActorProvider = DoubleCheck.provider(FinishRegistrationActorFactory.ActorFactoryHolder.INSTANCE);
      this.processEventActorProvider = DoubleCheck.provider(ProcessEventActorFactory.ActorFactoryHolder.INSTANCE);
      this.routeActorProvider = DoubleCheck.provider(new RouteActorFactory(passportProcessGlobalComponentImpl.currentAccountManagerProvider, 8));
      this.restartActorProvider = DoubleCheck.provider(RestartActorFactory.ActorFactoryHolder.INSTANCE);
      // The actor providers must all be assigned above this line, because the aggregate factory
      // captures the provider fields as they are at this point. Moving this assignment higher
      // would capture null providers.
      this.bouncerActorsProvider = DoubleCheck.provider(new BouncerActorsFactory(deleteAccountActorProvider, getClientTokenActorProvider, verifyResultActorProvider, finishRegistrationActorProvider, processEventActorProvider, routeActorProvider, restartActorProvider));
      // This provider is not wrapped in DoubleCheck, so each get() creates a new use case; only
      // the middleware that holds it is cached.
      this.getChildrenInfoUseCaseProvider = new GetChildrenByParentNameUseCaseFactory(passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider, passportProcessGlobalComponentImpl.provideDatabaseHelperProvider, passportProcessGlobalComponentImpl.childrenInfoFeatureProvider, 3);
      this.loadAccountsMiddlewareProvider = DoubleCheck.provider(new LoadAccountsMiddlewareFactory(passportProcessGlobalComponentImpl.loadAccountsUseCaseProvider, getChildrenInfoUseCaseProvider, 4));
      // The use case is built by the route actor's factory class with index 12, and it is left
      // unscoped like the children use case. The sort middleware below receives this provider, not
      // an instance.
      this.accountSortUseCaseProvider = new RouteActorFactory(passportProcessGlobalComponentImpl.provideCoroutineDispatchersProvider, 12);
      // This is the same factory class as the delete account actor, but index 7 selects the sort
      // middleware, which takes the sort use case provider defined on the previous line.
      this.sortAccountsMiddlewareProvider = DoubleCheck.provider(new DeleteAccountActorFactory(accountSortUseCaseProvider, 7));
      // The field name says select account, but the declared type is ProcessorFactory and the
      // binding comes from the finish registration processor holder. The bouncer middlewares
      // aggregate takes it in the select account position.
      this.selectAccountMiddlewareProvider = DoubleCheck.provider(FinishRegistrationProcessorFactory.ProcessorFactoryHolder.INSTANCE);
      this.selectChildMiddlewareProvider = DoubleCheck.provider(FinishRegistrationMiddlewareFactory.MiddlewareFactoryHolder.INSTANCE);
      this.showMansionMiddlewareProvider = DoubleCheck.provider(new ShowMansionMiddlewareFactory(passportProcessGlobalComponentImpl.slothFeatureProvider, passportProcessGlobalComponentImpl.setPropertiesProvider, 5));
      // The sloth session factory is scoped to this component, so the start sloth middleware below
      // always receives the same session factory.
      this.slothSessionFactoryProvider = DoubleCheck.provider(new SlothSessionFactoryFactory(passportProcessGlobalComponentImpl.slothDependenciesFactoryProvider, passportProcessGlobalComponentImpl.slothBouncerPerformConfigurationProvider, 11));
      // The saver has to exist before the events binding. Both the events binding and, through
      // events, the start sloth and fallback middlewares share this single cached saver.
      this.additionalInfoSaverProvider = DoubleCheck.provider(ModelProvider.InstanceHolder.INSTANCE);
      // Index 4 on the shared factory selects BouncerEvents instead of the mansion middleware
      // built with index 5 above. The events object is scoped, so the middlewares and the model
      // all receive the same instance.
      this.bouncerEventsProvider = DoubleCheck.provider(new ShowMansionMiddlewareFactory(additionalInfoSaverProvider, passportProcessGlobalComponentImpl.bouncerReporterProvider, 4));
      // The children use case factory class is reused with index 2 to build the start sloth
      // middleware. It needs the session factory and events providers, so it must stay after both.
      this.startSlothMiddlewareProvider = DoubleCheck.provider(new GetChildrenByParentNameUseCaseFactory(passportProcessGlobalComponentImpl.slothFeatureProvider, slothSessionFactoryProvider, bouncerEventsProvider, 2));
      this.processFallbackResultMiddlewareProvider = DoubleCheck.provider(new ProcessFallbackResultMiddlewareFactory(bouncerEventsProvider, 6));
      this.challengeStartMiddlewareProvider = DoubleCheck.provider(new ChallengeStartMiddlewareFactory(passportProcessGlobalComponentImpl.challengeHelperProvider, 6));
      this.challengeFinishMiddlewareProvider = DoubleCheck.provider(ChallengeFinishMiddlewareFactory.MiddlewareFactoryHolder.INSTANCE);
      this.setCurrentAccountMiddlewareProvider = DoubleCheck.provider(new SetCurrentAccountMiddlewareFactory(passportProcessGlobalComponentImpl.setCurrentAccountUseCaseProvider, 9));
      this.deleteBlockedMiddlewareProvider = DoubleCheck.provider(new DeleteBlockedMiddlewareFactory(passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider, passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider, 3));
      // The arguments must stay in the positional order the aggregate factory declares, because
      // several of the providers are interchangeable generic Provider types and a swap would not
      // be caught at compile time.
      this.bouncerMiddlewaresProvider = DoubleCheck.provider(new BouncerMiddlewaresFactory(loadAccountsMiddlewareProvider, sortAccountsMiddlewareProvider, selectAccountMiddlewareProvider, selectChildMiddlewareProvider, showMansionMiddlewareProvider, startSlothMiddlewareProvider, processFallbackResultMiddlewareProvider, challengeStartMiddlewareProvider, challengeFinishMiddlewareProvider, setCurrentAccountMiddlewareProvider, deleteBlockedMiddlewareProvider));
      this.bouncerWishMapperProvider = DoubleCheck.provider(new BouncerWishMapperFactory(passportProcessGlobalComponentImpl.bouncerReporterProvider, 5));
      // The model is assigned last because it captures the reducer, actors, middlewares, mapper
      // and events providers, and all of them must already be non-null here.
      this.bouncerModelProvider = DoubleCheck.provider(new BouncerModelFactory(bouncerReducerProvider, bouncerActorsProvider, bouncerMiddlewaresProvider, bouncerWishMapperProvider, bouncerEventsProvider, 2));
    }

    @Override
    public BouncerModel getModel() {
      return bouncerModelProvider.get();
    }

  }
}
