/*
 * Dagger factory that uses the selector to choose between a stored module value and a newly built
 * PaymentFactory.
 */
package modules;

import dagger.internal.Factory;

import paymentfactory.PaymentFactory;
import paymentmodule.PaymentArguments;

/**
 * Values of the payment graph's module: selector 0 the user agent, any other the auth SDK
 * configuration (app context, backend and logging; analytics mode 1).
 */
public final class SdkValuesFactory implements Factory {
    public final PaymentArguments module;
    public final int selector;

    public SdkValuesFactory(PaymentArguments module, int selector) {
        this.module = module;
        this.selector = selector;
    }

    @Override
    public Object get() {
        if (selector == 0) {
            return module.userAgent;
        }
        // Any non-zero selector builds a new PaymentFactory on each call. Its arguments are the
        // application context rather than the module's own context, the environment, the console
        // logging mode and a fixed last argument of 1.
        return new PaymentFactory(module.context.getApplicationContext(), module.environment, module.consoleLoggingMode, 1);
    }
}
