/*
 * Dagger factory that builds one of five objects, chosen by a type code fixed at construction: 0
 * gives DeviceAuthorizationHelper, 1 PushDependencies, 2 DeleteAccountUseCase, 3
 * SaveMasterAccountUseCase, and any other code an AnalyticsHelper. The first constructor takes
 * four providers and an explicit code; the second fixes the code at 4 and keeps a ServiceModule in
 * place of the fourth provider. Each get() call asks the providers in order, first to fourth, and
 * builds a fresh object from the results.
 */
package com.yandex.passport.internal.helper;

import android.content.Context;

import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.analytics.IdentifiersProvider;
import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.network.backend.requests.SendAuthToTrackRequest;
import com.yandex.passport.internal.network.backend.requests.GetDeviceCodeRequest;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.push.PassportPushRegistrationUseCase;
import com.yandex.passport.internal.push.PushDependencies;
import com.yandex.passport.internal.usecase.DeleteAccountUseCase;
import com.yandex.passport.internal.usecase.SaveMasterAccountUseCase;

import ii.l_2;

import javax.inject.Provider;

public final class ServiceProviderFactory implements dagger.internal.Factory {

    /** Selects which object {@link #get()} builds. */
    public final int type;
    /**
     * For each type these give the first three constructor arguments of the built object, in
     * order; for the analytics case they give the context, the identifiers provider and the
     * properties.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    /** Either a fourth provider or, for type 4, the {@link ServiceModule}. */
    public final Object fourthDependency;

    /**
     * Use codes 0 to 3 here: any other code reaches the default branch, which casts the fourth
     * argument, a Provider, to ServiceModule and throws ClassCastException.
     */
    public ServiceProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.type = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthDependency = provider4;
    }

    /**
     * The only path that reaches the analytics branch with a real ServiceModule, since the type is
     * forced to 4.
     */
    public ServiceProviderFactory(ServiceModule serviceModule, Provider provider, Provider provider2, Provider provider3) {
        this.type = 4;
        this.fourthDependency = serviceModule;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                ClientChooser clientChooser = (ClientChooser) this.firstProvider.get();
                AccountsRetriever accountsRetriever = (AccountsRetriever) this.secondProvider.get();
                SendAuthToTrackRequest deviceAuthorizationRequest = (SendAuthToTrackRequest) this.thirdProvider.get();
                // For types 0 to 3 the fourth dependency is a Provider, so it is cast back and
                // called to get the last constructor argument.
                return new DeviceAuthorizationHelper(clientChooser, accountsRetriever, deviceAuthorizationRequest, (GetDeviceCodeRequest) ((Provider) this.fourthDependency).get());
            case 1:
                Context context = (Context) this.firstProvider.get();
                ActivityDispatchers activityDispatchers = (ActivityDispatchers) this.secondProvider.get();
                DispatcherProvider dispatcherProvider = (DispatcherProvider) this.thirdProvider.get();
                PassportPushRegistrationUseCase passportPushRegistrationUseCase = (PassportPushRegistrationUseCase) ((Provider) this.fourthDependency).get();
                return new PushDependencies(context, activityDispatchers, dispatcherProvider, passportPushRegistrationUseCase);
            case 2:
                DispatcherProvider dispatcherProvider2 = (DispatcherProvider) this.firstProvider.get();
                AccountsUpdater accountsUpdater = (AccountsUpdater) this.secondProvider.get();
                EventReporter eventReporter = (EventReporter) this.thirdProvider.get();
                return new DeleteAccountUseCase(dispatcherProvider2, accountsUpdater, eventReporter, (PassportDatabaseHelper) ((Provider) this.fourthDependency).get());
            case 3:
                DispatcherProvider dispatcherProvider3 = (DispatcherProvider) this.firstProvider.get();
                AccountsRetriever accountsRetriever2 = (AccountsRetriever) this.secondProvider.get();
                CurrentAccountProvider currentAccountProvider = (CurrentAccountProvider) this.thirdProvider.get();
                com.yandex.passport.internal.analytics.EventReporter2 eventReporter2 = (com.yandex.passport.internal.analytics.EventReporter2) ((Provider) this.fourthDependency).get();
                return new SaveMasterAccountUseCase(dispatcherProvider3, accountsRetriever2, currentAccountProvider, eventReporter2);
            default:
                // Reached for type 4 and for any code outside 0 to 3.
                ServiceModule serviceModule = (ServiceModule) this.fourthDependency;
                Context context2 = (Context) this.firstProvider.get();
                IdentifiersProvider identifiersProvider = (IdentifiersProvider) this.secondProvider.get();
                AuthProperties authProperties = (AuthProperties) this.thirdProvider.get();
                // Calling getClass() throws NullPointerException for a null module; by then the
                // three providers have already been called.
                serviceModule.getClass();
                l_2.f("applicationContext", context2);
                l_2.f("identifiersProvider", identifiersProvider);
                l_2.f("properties", authProperties);
                // The client and device identifiers for analytics are taken from the
                // AuthProperties fields rather than from a provider.
                return new AnalyticsHelper(context2, identifiersProvider, authProperties.analyticsClientId, authProperties.analyticsDeviceId);
        }
    }
}
