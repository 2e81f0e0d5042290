/*
 * Dagger factory that combines the values of two providers into a new source object on each get,
 * with the selector picking the source type.
 */
package modules;

import config.ServiceConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import payment.AccountSource;
import payment.PayerRequestSource;
import paymentmodule.PaymentArguments;
import paymentsettings.PaymentSettings;

/**
 * Sources built from the settings and the service configuration: selector 1 the payer request's,
 * any other the accounts'.
 */
public final class SourceFactory implements Factory {
    public final PaymentArguments module;
    public final Provider settings;
    public final Provider serviceConfig;
    public final int selector;

    public SourceFactory(PaymentArguments module, Provider settings, Provider serviceConfig, int selector) {
        this.module = module;
        this.settings = settings;
        this.serviceConfig = serviceConfig;
        this.selector = selector;
    }

    @Override
    public Object get() {
        // Both providers are read before the branch, so each get calls each of them once whichever
        // source is built. If either yields the wrong type, the cast throws ClassCastException
        // here.
        PaymentSettings paymentSettings = (PaymentSettings) settings.get();
        ServiceConfig config = (ServiceConfig) serviceConfig.get();
        // Selector 1 builds a PayerRequestSource, and 0, 2 or any other value builds an
        // AccountSource from the same settings and config.
        if (selector == 1) {
            return new PayerRequestSource(paymentSettings, config);
        }
        return new AccountSource(paymentSettings, config);
    }
}
