/*
 * Dagger factory returning one of two values chosen by the selector, building a new instance on
 * each get.
 */
package modules;

import config.ServiceConfig;

import dagger.internal.Factory;

import paymentkit.PaymentPayer;
import paymentmodule.PaymentArguments;

/**
 * Values of the payment graph's module: selector 0 the service configuration, any other the
 * payer as the payment sheet takes it (its e-mail is not known here).
 */
public final class ConfigValuesFactory implements Factory {
    public final PaymentArguments module;
    public final int selector;

    public ConfigValuesFactory(PaymentArguments module, int selector) {
        this.module = module;
        this.selector = selector;
    }

    @Override
    public Object get() {
        // Selector 0 gives a fresh ServiceConfig, and any other selector builds a PaymentPayer
        // from the payment data's token and uid with a null third argument.
        if (selector == 0) {
            return new ServiceConfig();
        }
        return new PaymentPayer(module.paymentData.token, module.paymentData.uid, null);
    }
}
