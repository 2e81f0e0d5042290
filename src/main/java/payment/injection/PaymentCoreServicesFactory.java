/*
 * One module and one provider serve both branches, so their types must suit the selector. Selector
 * 3 needs a ConfigModule and an Environment; any other value, for example 0, needs a
 * PaymentArguments and a PayerRequestSource. A mismatch throws ClassCastException at the cast.
 */
package payment.injection;

import config.ConfigModule;

import dagger.internal.Factory;

import intrinsics.Intrinsics;

import paymentmodule.PaymentArguments;

import payment.PayerRequestSource;

import payment.kit.Environment;

import ixvolia.EnvironmentConfig;

import app.payment2.PayerRequest;

import javax.inject.Provider;

/**
 * The payment bindings of com.yandex.passport.internal.di.module.CoreServicesFactory: selector 3
 * builds the environment config, and any other value the payer request.
 */
public final class PaymentCoreServicesFactory implements Factory {

    // Picks which binding get() provides.
    public final int selector;
    public final Object module;
    public final Provider provider;

    public PaymentCoreServicesFactory(Object module, Provider provider, int selector) {
        this.selector = selector;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Provider provider = this.provider;
        Object module = this.module;
        switch (selector) {
            case 3: {
                ConfigModule configModule = (ConfigModule) module;
                Object environment = provider.get();
                // Throws NullPointerException for a null module, after the provider has already
                // been called.
                configModule.getClass();
                Intrinsics.checkNotNullParameter("environment", (Environment) environment);
                return new EnvironmentConfig((Environment) environment);
            }
            default: {
                PaymentArguments appModule = (PaymentArguments) module;
                Object mobileBackendApi = provider.get();
                appModule.getClass();
                Intrinsics.checkNotNullParameter("mobileBackendApi", (PayerRequestSource) mobileBackendApi);
                // The provided value is cast to PayerRequestSource before the request is built,
                // and each get makes a new PayerRequest.
                return new PayerRequest(appModule.paymentData, (PayerRequestSource) mobileBackendApi);
            }
        }
    }
}
