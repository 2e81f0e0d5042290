package modules;

import app.payment2.AccountManager;
import app.payment2.PayerRequest;

import dagger.internal.Factory;

import javax.inject.Provider;

import payment.AccountSource;
import payment.AccountStore;
import payment.PayerRequestSource;
import paymentmodule.PaymentArguments;

/**
 * Objects built on one other binding: selector 3 the account store on the account source, 4 the
 * payer request for the module's payer on its source, any other the account manager on the store.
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
        switch (selector) {
            case 3:
                return new AccountStore((AccountSource) provider.get());
            case 4:
                return new PayerRequest(module.payer, (PayerRequestSource) provider.get());
            default:
                return new AccountManager((AccountStore) provider.get());
        }
    }
}
