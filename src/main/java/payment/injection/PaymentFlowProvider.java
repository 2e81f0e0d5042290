package payment.injection;

import androidx.appcompat.widget.m_2;

import bindings.CardDataCipher;
import bindings.DiehardBackendApi;
import bindings.MobileBackendApi;
import bindings.PaymentFlow;
import bindings.PaymentRepository;
import bindings.PaymentStateHolder;
import bindings.PollingConfig;

import payments.googlepay.GooglePayPaymentHandler;

import async.ContentParser;

import ii.l_2;

import java.util.List;

import kit.ImageBinder;
import payment.kit.Merchant;
import kit.MerchantSettings;
import payment.kit.Payer;

import mapping.PaymentMappers;

import payment.PaymentCoordinator;

/**
 * Two providers in one class, chosen by constructor: index 0 builds a PaymentFlow, index 1 builds
 * a PaymentCoordinator. The eight provider fields hold different types in each mode.
 */
public final class PaymentFlowProvider implements dagger.internal.Factory {
    public final int providerIndex;
    public final Object module;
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
        // The coroutine scope is stored in module and checked for null only; the flow itself is
        // not given it.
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

    public PaymentFlowProvider(javax.inject.Provider paymentRepoProvider, rh.e_2 merchantSettingsProvider,
                               rh.e_2 payerProvider, javax.inject.Provider imageBinderProvider,
                               javax.inject.Provider googlePayHandlerProvider, javax.inject.Provider stateHolderProvider,
                               rh.e_2 paymentMethodsProvider, javax.inject.Provider debugModeProvider,
                               rh.e_2 actionProvider) {
        // In this mode module holds the action provider, not a module object, and get() reads it
        // through javax.inject.Provider.
        this.providerIndex = 1;
        this.firstProvider = paymentRepoProvider;
        this.secondProvider = merchantSettingsProvider;
        this.thirdProvider = payerProvider;
        this.fourthProvider = imageBinderProvider;
        this.fifthProvider = googlePayHandlerProvider;
        this.sixthProvider = stateHolderProvider;
        this.seventhProvider = paymentMethodsProvider;
        this.eighthProvider = debugModeProvider;
        // Stored last, but get() reads it after the other eight providers.
        this.module = actionProvider;
    }

    @Override
    public final Object get() {
        switch (this.providerIndex) {
            case 0: {
                PaymentModule coroutineScope = (PaymentModule) this.module;
                Payer payer = (Payer) this.firstProvider.get();
                Merchant merchant = (Merchant) this.secondProvider.get();
                String sdkVersion = (String) this.thirdProvider.get();
                // Unboxing: a null debug mode fails with NullPointerException; index 1 reads its
                // eighth provider as a Boolean instead.
                int debugMode = (Integer) this.fourthProvider.get();
                PollingConfig pollingConfig = (PollingConfig) this.fifthProvider.get();
                CardDataCipher cardDataCipher = (CardDataCipher) this.sixthProvider.get();
                MobileBackendApi mobileBackendApi = (MobileBackendApi) this.seventhProvider.get();
                DiehardBackendApi diehardBackendApi = (DiehardBackendApi) this.eighthProvider.get();

                coroutineScope.getClass();
                // sdkVersion and debugMode are not null-checked like the other values.
                l_2.f("payer", payer);
                l_2.f("merchant", merchant);
                l_2.f("pollingConfig", pollingConfig);
                l_2.f("cardDataCipher", cardDataCipher);
                l_2.f("mobileBackendApi", mobileBackendApi);
                l_2.f("diehardBackendApi", diehardBackendApi);

                return new PaymentFlow(
                        PaymentMappers.mapPayer(payer),
                        new m_2(merchant.serviceToken),
                        new ContentParser(),
                        cardDataCipher,
                        mobileBackendApi,
                        diehardBackendApi,
                        sdkVersion,
                        debugMode,
                        pollingConfig
                );
            }
            default: {
                PaymentRepository paymentRepository = (PaymentRepository) this.firstProvider.get();
                MerchantSettings merchantSettings = (MerchantSettings) this.secondProvider.get();
                Payer payer = (Payer) this.thirdProvider.get();
                ImageBinder imageBinder = (ImageBinder) this.fourthProvider.get();
                GooglePayPaymentHandler googlePayHandler = (GooglePayPaymentHandler) this.fifthProvider.get();
                PaymentStateHolder stateHolder = (PaymentStateHolder) this.sixthProvider.get();
                List paymentMethods = (List) this.seventhProvider.get();
                // A null Boolean from the debug provider throws NullPointerException when unboxed.
                boolean debugMode = (Boolean) this.eighthProvider.get();
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) ((javax.inject.Provider) this.module).get();

                // No null checks here; every provided value is passed to the coordinator as it is.
                return new PaymentCoordinator(
                        paymentRepository,
                        merchantSettings,
                        payer,
                        imageBinder,
                        googlePayHandler,
                        stateHolder,
                        paymentMethods,
                        debugMode,
                        action
                );
            }
        }
    }
}
