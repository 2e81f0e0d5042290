/*
 * A Dagger factory whose get builds a new GooglePayBinder on each call from four providers: payer,
 * merchant, PaymentService and an Integer environment. The payer goes through PayerConverter, and
 * only the merchant's serviceToken is used.
 */
package payment.injection;

import androidx.appcompat.widget.m_2;
import bindings.PaymentService;
import bindings.GooglePayBinder;
import payment.kit.Merchant;
import payment.kit.Payer;


import paymentutil.PayerConverter;

import javax.inject.Provider;

/**
 * The payment binding of com.yandex.passport.internal.core.tokens.TokenUseCaseFactory (its variant 2):
 * the Google Pay binder.
 */
public final class GooglePayBinderFactory implements dagger.internal.Factory {
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Object fifthDependency;

    /**
     * Payment constructor. It fixes variant to 2, and the module is stored although get never
     * reads it.
     */
    public GooglePayBinderFactory(PaymentModule module, Provider payerProvider, Provider merchantProvider, Provider diehardBackendProvider, Provider environmentProvider) {
        this.fifthDependency = module;
        this.firstProvider = payerProvider;
        this.secondProvider = merchantProvider;
        this.thirdProvider = diehardBackendProvider;
        this.fourthProvider = environmentProvider;
    }

    @Override
    public final Object get() {
        // The switch value is a constant, so get always runs the single default branch.
        switch (2) {
            default:
                {
                    // Providers are called from first to fourth; a value of the wrong type throws
                    // ClassCastException at its cast, before the binder is built.
                    Payer payer = (Payer) firstProvider.get();
                    Merchant merchant = (Merchant) secondProvider.get();
                    PaymentService diehardBackendApi = (PaymentService) thirdProvider.get();
                    // Unboxing fails with a NullPointerException if the environment provider
                    // returns null.
                    int environment = (Integer) fourthProvider.get();
                    // The merchant token is wrapped together with the converted payer before both
                    // are handed to the binder.
                    return new GooglePayBinder(PayerConverter.convert(payer), new m_2(merchant.serviceToken), diehardBackendApi, environment);
                }
        }
    }
}
