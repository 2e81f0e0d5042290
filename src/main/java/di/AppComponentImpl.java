/*
 * Implements AppComponent by building one provider per dependency in the constructor, each a
 * factory wrapped by rh.c_2.a, and answering every getter with that provider's get(). Factories
 * receive the PaymentArguments module and, where needed, providers created earlier, so the graph
 * is wired once and values are produced on demand. LoginSubcomponentImpl reuses three of these
 * providers to build its session, which ties each subcomponent to the parent that created it.
 */
package di;

import app.payment2.AccountManager;
import app.payment2.CvnCallbackHolder;
import app.payment2.CallbackHolderFactory;
import app.payment2.PayerRequest;
import app.payment2.PaymentSession;
import app.payment2.ResultStore;
import app.payment2.PaymentStateStoreFactory;

import app.payment.PaymentSheetController;
import paymentfactory.PaymentFactory;

import modules.ChainFactory;
import modules.ModuleValuesFactory;
import modules.SourceFactory;

import payment.kit.Merchant;
import paymentkit.Environment;
import paymentkit.PaymentPayer;
import config.ServiceConfig;

import payment.injection.PaymentCoreServicesFactory;
import payment.injection.PaymentModuleProvider;

import runnables.RunnableModule;

import paymentmodule.PaymentArguments;
import modules.ConfigValuesFactory;
import modules.PlatformValuesFactory;
import modules.SdkValuesFactory;

import payment.AccountSource;
import payment.AccountStore;
import payment.PayerRequestSource;
import app.payments.PaymentApi;

import paymentsettings.PaymentSettings;

import ui.MenuRouter;
import app.payment2.PaymentApiHolder;

public final class AppComponentImpl implements AppComponent {
    /**
     * Self reference passed to subcomponents so they can reach this graph's providers.
     */
    public final AppComponentImpl component = this;
    public javax.inject.Provider<PaymentApi> paymentApiProvider;
    public javax.inject.Provider<PaymentSettings> settingsProvider;
    public javax.inject.Provider<ServiceConfig> serviceConfigProvider;
    public javax.inject.Provider<PayerRequestSource> payerRequestSourceProvider;
    public javax.inject.Provider<PayerRequest> payerRequestProvider;
    public javax.inject.Provider<PaymentApiHolder> paymentApiHolderProvider;
    public javax.inject.Provider<PaymentPayer> loginPropertiesProvider;
    public javax.inject.Provider<Environment> environmentProvider;
    public javax.inject.Provider<AccountSource> accountSourceProvider;
    public javax.inject.Provider<AccountStore> accountStoreProvider;
    public javax.inject.Provider<AccountManager> accountManagerProvider;
    public javax.inject.Provider<MenuRouter> menuRouterProvider;
    public javax.inject.Provider<PaymentFactory> authSdkConfigProvider;
    public javax.inject.Provider<Merchant> clientConfigProvider;
    public javax.inject.Provider<CvnCallbackHolder> cvnCallbackHolderProvider;
    public javax.inject.Provider<PaymentSheetController> authSdkProvider;
    public javax.inject.Provider<String> userAgentProvider;
    /**
     * Has no getter on AppComponent; only LoginSubcomponentImpl uses it.
     */
    public javax.inject.Provider<ResultStore> paymentStateStoreProvider;

    /**
     * Assignment order follows the dependencies: a provider passed into a factory must already be
     * assigned, or Java would pass the field's null value at that moment.
     */
    public AppComponentImpl(PaymentArguments appModule) {
        paymentApiProvider = rh.c_2.a(new ModuleValuesFactory(4, appModule));
        settingsProvider = rh.c_2.a(new ModuleValuesFactory(3, appModule));
        serviceConfigProvider = rh.c_2.a(new ConfigValuesFactory(appModule, 0));
        // Depends on settingsProvider and serviceConfigProvider, both assigned just above;
        // accountSourceProvider below takes the same two.
        payerRequestSourceProvider = rh.c_2.a(new SourceFactory(appModule, settingsProvider, serviceConfigProvider, 1));
        // Builds on payerRequestSourceProvider, so these two lines cannot be swapped.
        payerRequestProvider = rh.c_2.a(new PaymentCoreServicesFactory(appModule, payerRequestSourceProvider, 4));
        paymentApiHolderProvider = rh.c_2.a(new ModuleValuesFactory(5, appModule));
        loginPropertiesProvider = rh.c_2.a(new ConfigValuesFactory(appModule, 1));
        environmentProvider = rh.c_2.a(new PlatformValuesFactory(appModule, 0));
        accountSourceProvider = rh.c_2.a(new SourceFactory(appModule, settingsProvider, serviceConfigProvider, 2));
        // The account chain runs source, then store, then manager, and each factory takes the
        // provider before it.
        accountStoreProvider = rh.c_2.a(
                new ChainFactory(appModule, accountSourceProvider, 3));
        accountManagerProvider = rh.c_2.a(new ChainFactory(appModule, accountStoreProvider, 5));
        menuRouterProvider = rh.c_2.a(new ModuleValuesFactory(6, appModule));
        authSdkConfigProvider = rh.c_2.a(new SdkValuesFactory(appModule, 1));
        clientConfigProvider = rh.c_2.a(new PlatformValuesFactory(appModule, 1));
        // This line and paymentStateStoreProvider take a static INSTANCE factory instead of one
        // built from appModule.
        cvnCallbackHolderProvider = rh.c_2.a(CallbackHolderFactory.FactoryHolder.INSTANCE);
        // Needs authSdkConfigProvider, loginPropertiesProvider, clientConfigProvider and
        // cvnCallbackHolderProvider, all assigned above; the subcomponent's session in turn
        // depends on this provider.
        authSdkProvider = rh.c_2.a(new com.yandex.passport.internal.report.diary.DiaryProvider(appModule,
                authSdkConfigProvider, loginPropertiesProvider, clientConfigProvider, cvnCallbackHolderProvider));
        userAgentProvider = rh.c_2.a(new SdkValuesFactory(appModule, 0));
        paymentStateStoreProvider = rh.c_2.a(PaymentStateStoreFactory.InstanceHolder.INSTANCE);
    }

    @Override
    public final LoginSubcomponentImpl createSubcomponent(RunnableModule module) {
        return new LoginSubcomponentImpl(component, module);
    }

    @Override
    public final Environment getEnvironment() {
        return environmentProvider.get();
    }

    @Override
    public final PaymentApiHolder getPaymentApiHolder() {
        return paymentApiHolderProvider.get();
    }

    @Override
    public final AccountManager getAccountManager() {
        return accountManagerProvider.get();
    }

    @Override
    public final PaymentApi getPaymentApi() {
        return paymentApiProvider.get();
    }

    @Override
    public final PaymentSheetController getAuthSdk() {
        return authSdkProvider.get();
    }

    @Override
    public final PaymentSettings getSettings() {
        return settingsProvider.get();
    }

    @Override
    public final MenuRouter getMenuRouter() {
        return menuRouterProvider.get();
    }

    @Override
    public final PayerRequest getPayerRequest() {
        return payerRequestProvider.get();
    }

    @Override
    public final String getUserAgent() {
        return userAgentProvider.get();
    }

    @Override
    public final PaymentPayer getLoginProperties() {
        return loginPropertiesProvider.get();
    }

    @Override
    public final CvnCallbackHolder getCvnCallbackHolder() {
        return cvnCallbackHolderProvider.get();
    }

    public static final class LoginSubcomponentImpl implements LoginSubcomponent {
        public javax.inject.Provider<PaymentSession> sessionProvider;

        public LoginSubcomponentImpl(AppComponentImpl component, RunnableModule module) {
            // Built from the module plus the parent's authSdkProvider, cvnCallbackHolderProvider
            // and paymentStateStoreProvider, so the parent's constructor must have finished before
            // a subcomponent is made.
            sessionProvider = rh.c_2.a(new PaymentModuleProvider(module, component.authSdkProvider,
                    component.cvnCallbackHolderProvider, component.paymentStateStoreProvider, 1));
        }

        @Override
        public final PaymentSession getSession() {
            return sessionProvider.get();
        }
    }
}
