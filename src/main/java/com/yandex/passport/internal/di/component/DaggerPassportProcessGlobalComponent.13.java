package com.yandex.passport.internal.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.api.BuilderRequirements;
import com.yandex.passport.internal.di.module.ApiModule;
import com.yandex.passport.internal.di.module.ModuleHolder;
import com.yandex.passport.internal.di.module.ReporterModule;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.sloth.performers.DeleteForeverWebCaseFactory_Factory;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountComponent;
import com.yandex.passport.internal.ui.challenge.changecurrent.SetCurrentAccountViewModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverComponent;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverModelImpl_Factory;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverViewModel;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverWebCaseFactory;
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour;
import com.yandex.passport.internal.ui.challenge.logout.LogoutComponent;
import com.yandex.passport.internal.ui.challenge.logout.LogoutModel;
import com.yandex.passport.internal.ui.challenge.logout.LogoutModelImpl_Factory;
import com.yandex.passport.internal.ui.challenge.logout.LogoutViewModel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

/**
 * Holds the generated implementations and builders of the passport process component and of its
 * per-screen subcomponents, which are built from the parent's providers.
 */
public final class DaggerPassportProcessGlobalComponent {

  /**
   * Subcomponent for one delete-forever flow. It combines its bound inputs with providers owned by
   * the parent component.
   */
  public static final class DeleteForeverComponentImpl implements DeleteForeverComponent {
    private Provider<Uid> uidProvider;

    private Provider<DeleteForeverViewModel> viewModelProvider;

    private Provider<Boolean> isChallengeNeededProvider;

    private Provider<DeleteForeverWebCaseFactory> deleteForeverWebCaseFactoryProvider;

    private Provider<DeleteForeverModel> deleteForeverModelProvider;

    private final DeleteForeverComponentImpl deleteForeverComponentImpl = this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private DeleteForeverComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        Uid uid,
        Boolean isChallengeNeeded,
        DeleteForeverViewModel viewModel) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
      // Initialization must run after the parent is assigned, because initialize reads the
      // parent's providers to wire the model factory.
      initialize(uid, isChallengeNeeded, viewModel);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final Uid uid,
        final Boolean isChallengeNeeded,
        final DeleteForeverViewModel viewModel) {
      // The bound values are wrapped so every get() yields the same instance given to the builder
      // for the whole life of this subcomponent.
      this.uidProvider = InstanceFactory.create(uid);
      this.viewModelProvider = InstanceFactory.create(viewModel);
      this.isChallengeNeededProvider = InstanceFactory.create(isChallengeNeeded);
      // the trailing number selects which binding the shared factory provides
      this.deleteForeverWebCaseFactoryProvider =
          new DeleteForeverWebCaseFactory_Factory(
              passportProcessGlobalComponentImpl.getAuthorizationUrlUseCaseProvider,
              passportProcessGlobalComponentImpl.provideBaseUrlDispatcherProvider,
              passportProcessGlobalComponentImpl.commonBackendQueryProvider,
              passportProcessGlobalComponentImpl.bindUiLanguageProvider,
              1);
      // Assigned after deleteForeverWebCaseFactoryProvider, which it takes as a dependency. Moving
      // it earlier would pass a null provider into the factory.
      this.deleteForeverModelProvider =
          new DeleteForeverModelImpl_Factory(
              uidProvider,
              viewModelProvider,
              passportProcessGlobalComponentImpl.challengeHelperProvider,
              isChallengeNeededProvider,
              passportProcessGlobalComponentImpl.provideAccountsRetrieverProvider,
              passportProcessGlobalComponentImpl.deletePhonishForeverUseCaseProvider,
              deleteForeverWebCaseFactoryProvider,
              passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider,
              passportProcessGlobalComponentImpl.currentAccountManagerProvider);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Provider<DeleteForeverModel> getSessionProvider() {
      // Returns the provider, not a model. The factory is unscoped, so each get() builds a new
      // DeleteForeverModel from the same bound uid, view model and flag.
      return deleteForeverModelProvider;
    }
  }

  /**
   * Subcomponent for one logout flow. Its lifetime matches the caller that built it, while the
   * shared use cases live in the parent.
   */
  public static final class LogoutComponentImpl implements LogoutComponent {
    private Provider<Uid> uidProvider;

    private Provider<LogoutViewModel> viewModelProvider;

    private Provider<LogoutBehaviour> behaviourProvider;

    private Provider<LogoutModel> logoutModelProvider;

    private final LogoutComponentImpl logoutComponentImpl = this;

    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private LogoutComponentImpl(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl,
        Uid uid,
        LogoutViewModel viewModel,
        LogoutBehaviour behaviour) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
      initialize(uid, viewModel, behaviour);
    }

    @SuppressWarnings("unchecked")
    private void initialize(
        final Uid uid,
        final LogoutViewModel viewModel,
        final LogoutBehaviour behaviour) {
      this.uidProvider = InstanceFactory.create(uid);
      this.viewModelProvider = InstanceFactory.create(viewModel);
      this.behaviourProvider = InstanceFactory.create(behaviour);
      // the trailing number selects which binding the shared factory provides
      this.logoutModelProvider =
          new LogoutModelImpl_Factory(
              uidProvider,
              viewModelProvider,
              passportProcessGlobalComponentImpl.challengeHelperProvider,
              passportProcessGlobalComponentImpl.logoutUseCaseProvider,
              behaviourProvider,
              passportProcessGlobalComponentImpl.findMasterAccountUseCaseProvider,
              passportProcessGlobalComponentImpl.deleteAccountUseCaseProvider,
              0);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Provider<LogoutModel> getSessionProvider() {
      // Each get() on this provider creates a fresh LogoutModel. Callers that need one model per
      // screen must keep the instance themselves.
      return logoutModelProvider;
    }
  }

  /**
   * Each build() creates a new subcomponent bound to one uid and view model, backed by the given
   * parent component.
   */
  public static final class SetCurrentAccountComponentBuilder
      implements SetCurrentAccountComponent.Builder {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Uid uid;

    private SetCurrentAccountViewModel viewModel;

    private SetCurrentAccountComponentBuilder(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public SetCurrentAccountComponentBuilder uid(Uid uid) {
      // Setters reject null at once. Calling one twice keeps only the last value, since the
      // builder overwrites the field.
      this.uid = checkNotNull(uid);
      return this;
    }

    @Override
    public SetCurrentAccountComponentBuilder viewModel(SetCurrentAccountViewModel viewModel) {
      this.viewModel = checkNotNull(viewModel);
      return this;
    }

    @Override
    public SetCurrentAccountComponent build() {
      // Both uid and view model are required. A builder missing either fails here rather than
      // later inside the subcomponent.
      BuilderRequirements.checkBuilderRequirement(Uid.class, uid);
      BuilderRequirements.checkBuilderRequirement(SetCurrentAccountViewModel.class, viewModel);
      return new SetCurrentAccountComponentImpl(passportProcessGlobalComponentImpl, uid, viewModel);
    }
  }

  /**
   * Builds a delete-forever subcomponent. The challenge flag must be set explicitly, even to
   * false.
   */
  public static final class DeleteForeverComponentBuilder
      implements DeleteForeverComponent.Builder {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Uid uid;

    private Boolean isChallengeNeeded;

    private DeleteForeverViewModel viewModel;

    private DeleteForeverComponentBuilder(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public DeleteForeverComponentBuilder uid(Uid uid) {
      this.uid = checkNotNull(uid);
      return this;
    }

    @Override
    public DeleteForeverComponentBuilder isChallengeNeeded(boolean isChallengeNeeded) {
      // The primitive is autoboxed before the check, so this check never fails. The field stays
      // null only if the setter is never called, and then build() rejects it.
      this.isChallengeNeeded = checkNotNull(isChallengeNeeded);
      return this;
    }

    @Override
    public DeleteForeverComponentBuilder viewModel(DeleteForeverViewModel viewModel) {
      this.viewModel = checkNotNull(viewModel);
      return this;
    }

    @Override
    public DeleteForeverComponent build() {
      // Every input is required. build() throws if any setter was not called, so the subcomponent
      // is never created with a missing uid, flag or view model.
      BuilderRequirements.checkBuilderRequirement(Uid.class, uid);
      BuilderRequirements.checkBuilderRequirement(Boolean.class, isChallengeNeeded);
      BuilderRequirements.checkBuilderRequirement(DeleteForeverViewModel.class, viewModel);
      return new DeleteForeverComponentImpl(
          passportProcessGlobalComponentImpl, uid, isChallengeNeeded, viewModel);
    }
  }

  /**
   * Builds a logout subcomponent for one account, carrying the behaviour chosen by the caller.
   */
  public static final class LogoutComponentBuilder implements LogoutComponent.Builder {
    private final PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl;

    private Uid uid;

    private LogoutViewModel viewModel;

    private LogoutBehaviour behaviour;

    private LogoutComponentBuilder(
        PassportProcessGlobalComponentImpl passportProcessGlobalComponentImpl) {
      this.passportProcessGlobalComponentImpl = passportProcessGlobalComponentImpl;
    }

    @Override
    public LogoutComponentBuilder uid(Uid uid) {
      this.uid = checkNotNull(uid);
      return this;
    }

    @Override
    public LogoutComponentBuilder viewModel(LogoutViewModel viewModel) {
      this.viewModel = checkNotNull(viewModel);
      return this;
    }

    @Override
    public LogoutComponentBuilder behaviour(LogoutBehaviour behaviour) {
      this.behaviour = checkNotNull(behaviour);
      return this;
    }

    @Override
    public LogoutComponent build() {
      // All three inputs are required. A missing behaviour fails at build time, not when the
      // logout model is first requested.
      BuilderRequirements.checkBuilderRequirement(Uid.class, uid);
      BuilderRequirements.checkBuilderRequirement(LogoutViewModel.class, viewModel);
      BuilderRequirements.checkBuilderRequirement(LogoutBehaviour.class, behaviour);
      return new LogoutComponentImpl(passportProcessGlobalComponentImpl, uid, viewModel, behaviour);
    }
  }

  /**
   * Collects the root inputs of the process-wide component. Each call to build() creates a
   * separate component with its own providers.
   */
  public static final class Builder implements PassportProcessGlobalComponent.Builder {
    private Context setApplicationContext;

    private IReporterInternal setIReporterInternal;

    private AuthProperties setProperties;

    private ModuleHolder networkModule;

    private ServiceModule serviceModule;

    /**
     * The builder is only reachable through the generated factory method, not constructed
     * directly.
     */
    private Builder() {}

    @Override
    public Builder setApplicationContext(Context context) {
      this.setApplicationContext = checkNotNull(context);
      return this;
    }

    @Override
    public Builder setIReporterInternal(IReporterInternal iReporterInternal) {
      this.setIReporterInternal = checkNotNull(iReporterInternal);
      return this;
    }

    @Override
    public Builder setProperties(AuthProperties authProperties) {
      this.setProperties = checkNotNull(authProperties);
      return this;
    }

    @Override
    public Builder networkModule(ModuleHolder networkModule) {
      this.networkModule = checkNotNull(networkModule);
      return this;
    }

    @Override
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = checkNotNull(serviceModule);
      return this;
    }

    @Override
    public PassportProcessGlobalComponent build() {
      // Context, reporter and properties have no defaults. build() throws if any of them was never
      // set.
      BuilderRequirements.checkBuilderRequirement(Context.class, setApplicationContext);
      BuilderRequirements.checkBuilderRequirement(IReporterInternal.class, setIReporterInternal);
      BuilderRequirements.checkBuilderRequirement(AuthProperties.class, setProperties);
      // The network and service modules are optional. When they are not supplied, default
      // instances are created here, so tests can pass their own.
      if (networkModule == null) {
        this.networkModule = new ModuleHolder();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // ApiModule and ReporterModule are always created fresh and cannot be supplied through this
      // builder.
      return new PassportProcessGlobalComponentImpl(
          new ApiModule(),
          new ReporterModule(),
          networkModule,
          serviceModule,
          setApplicationContext,
          setIReporterInternal,
          setProperties);
    }
  }
}
