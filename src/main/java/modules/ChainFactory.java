/*
 * Dagger factory that builds a new object on every get from whatever its single provider yields,
 * with the selector choosing which type to build.
 */
package modules;

import app.payment2.AccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import payment.AccountSource;
import payment.AccountStore;
import paymentmodule.PaymentArguments;

/**
 * Objects built on one other binding: selector 3 the account store on the account source, any
 * other the account manager on the store.
 */
public final class ChainFactory implements Factory {
    public final PaymentArguments module;
    public final Provider provider;
    public final int selector;

    public ChainFactory(PaymentArguments module, Provider provider, int selector) {
        this.module = module;
        this.provider = provider;
        this.selector = selector;
    }

    @Override
    public Object get() {
        // Selector 3 wraps the provider's value in an AccountStore, and every other selector,
        // including 0 or a negative one, wraps it in an AccountManager. The provider must yield
        // the type that the chosen branch casts to, or get throws ClassCastException.
        switch (selector) {
            case 3:
                return new AccountStore((AccountSource) provider.get());
            default:
                return new AccountManager((AccountStore) provider.get());
        }
    }
}
