/*
 * Builds a CardRepository from a PaymentModule and eight providers, which are read in a fixed
 * order on every get call. The payer is converted through PayerConverter, and the merchant
 * contributes only its serviceToken. A new DefaultCardBinder is created each time. The binding
 * API, payment state, payment service, SDK version, debug mode and dispatcher are passed through
 * as read. The casts in get, not the constructor parameter names, fix the type that each provider
 * must yield.
 */
package payment.injection;

import androidx.appcompat.widget.m_2;

import bindings.BindingApi;
import bindings.PaymentService;
import bindings.CardRepository;
import bindings.PaymentState;
import bindings.Dispatcher;

import async.DefaultCardBinder;

import ii.l_2;

import payment.kit.Merchant;
import payment.kit.Payer;

import paymentutil.PayerConverter;

/**
 * Builds the card repository (the payment flow of card binding); its second mode, the
 * PaymentCoordinator, stands in PaymentCoordinatorProvider.
 */
public final class PaymentFlowProvider implements dagger.internal.Factory {
    /**
     * Set to 0 by the only constructor. get switches on it but has only a default branch, so every
     * value builds a CardRepository.
     */
    public final int providerIndex;
    public final Object module;
    /**
     * These are raw Provider fields, so a wrongly typed binding surfaces only as a
     * ClassCastException at the matching cast in get.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;
    public final javax.inject.Provider seventhProvider;
    public final javax.inject.Provider eighthProvider;

    public PaymentFlowProvider(PaymentModule coroutineScope, javax.inject.Provider payerProvider,
                               javax.inject.Provider merchantProvider, javax.inject.Provider sdkVersionProvider,
                               javax.inject.Provider debugModeProvider, javax.inject.Provider pollingConfigProvider,
                               javax.inject.Provider cardDataCipherProvider, javax.inject.Provider mobileBackendApiProvider,
                               javax.inject.Provider diehardBackendApiProvider) {
        this.providerIndex = 0;
        this.module = coroutineScope;
        this.firstProvider = payerProvider;
        this.secondProvider = merchantProvider;
        this.thirdProvider = sdkVersionProvider;
        this.fourthProvider = debugModeProvider;
        this.fifthProvider = pollingConfigProvider;
        this.sixthProvider = cardDataCipherProvider;
        this.seventhProvider = mobileBackendApiProvider;
        this.eighthProvider = diehardBackendApiProvider;
    }

    @Override
    public final Object get() {
        switch (this.providerIndex) {
            default: {
                PaymentModule coroutineScope = (PaymentModule) this.module;
                Payer payer = (Payer) this.firstProvider.get();
                Merchant merchant = (Merchant) this.secondProvider.get();
                String sdkVersion = (String) this.thirdProvider.get();
                // Unboxes the Integer, so a null from fourthProvider throws a NullPointerException
                // here.
                int debugMode = (Integer) this.fourthProvider.get();
                Dispatcher pollingConfig = (Dispatcher) this.fifthProvider.get();
                BindingApi cardDataCipher = (BindingApi) this.sixthProvider.get();
                PaymentState mobileBackendApi = (PaymentState) this.seventhProvider.get();
                PaymentService diehardBackendApi = (PaymentService) this.eighthProvider.get();

                coroutineScope.getClass();
                l_2.f("payer", payer);
                l_2.f("merchant", merchant);
                l_2.f("pollingConfig", pollingConfig);
                l_2.f("cardDataCipher", cardDataCipher);
                l_2.f("mobileBackendApi", mobileBackendApi);
                l_2.f("diehardBackendApi", diehardBackendApi);

                // The argument order must match CardRepository's constructor: first the converted
                // payer, the service-token wrapper and the binder, then the BindingApi,
                // PaymentState and PaymentService, and last the version, debug mode and
                // dispatcher.
                return new CardRepository(
                        PayerConverter.convert(payer),
                        new m_2(merchant.serviceToken),
                        new DefaultCardBinder(),
                        cardDataCipher,
                        mobileBackendApi,
                        diehardBackendApi,
                        sdkVersion,
                        debugMode,
                        pollingConfig
                );
            }
        }
    }
}
