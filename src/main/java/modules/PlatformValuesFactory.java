/*
 * Dagger factory that reads one of two module fields by selector at each get, so it returns
 * whatever the module holds then and builds nothing.
 */
package modules;

import dagger.internal.Factory;

import paymentmodule.PaymentArguments;

/**
 * Values of the payment graph's module: selector 0 the backend environment, any other the
 * merchant.
 */
public final class PlatformValuesFactory implements Factory {
    public final PaymentArguments module;
    public final int selector;

    public PlatformValuesFactory(PaymentArguments module, int selector) {
        this.module = module;
        this.selector = selector;
    }

    @Override
    public Object get() {
        // Only selector 0 yields the environment, and 1, -1 or any other value yields the
        // merchant.
        return selector == 0 ? module.environment : module.merchant;
    }
}
