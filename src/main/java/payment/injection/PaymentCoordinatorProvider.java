/*
 * A Dagger factory whose get assembles a new PaymentProcessor from nine provided values on every
 * call. Eight come from the numbered provider fields in order. The ninth, a no-argument function,
 * comes from the provider kept in module. providerIndex is fixed at 1, and get has only a default
 * branch.
 */
package payment.injection;

import bindings.PaymentRepository;
import billing.BillingService;

import payments.googlepay.GooglePayPaymentHandler;

import java.util.List;

import app.payment2.CvnCallbackHolder;
import payment.kit.OrderDetails;
import payment.kit.Payer;

import app.payment.PaymentProcessor;

/**
 * The PaymentCoordinator mode of PaymentFlowProvider (its index 1): the session's payment processor.
 */
public final class PaymentCoordinatorProvider implements dagger.internal.Factory {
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

    /**
     * Parameters map straight to the numbered fields: repository, merchant settings read as
     * CvnCallbackHolder, payer, and image binder read as OrderDetails. They continue with the
     * Google Pay handler, the state holder read as BillingService, the payment methods and debug
     * mode.
     */
    public PaymentCoordinatorProvider(javax.inject.Provider paymentRepoProvider, dagger.internal.InstanceFactory merchantSettingsProvider,
                               dagger.internal.InstanceFactory payerProvider, javax.inject.Provider imageBinderProvider,
                               javax.inject.Provider googlePayHandlerProvider, javax.inject.Provider stateHolderProvider,
                               dagger.internal.InstanceFactory paymentMethodsProvider, javax.inject.Provider debugModeProvider,
                               dagger.internal.InstanceFactory actionProvider) {
        // In this mode module holds the action provider, not a module object, and get() reads it
        // through javax.inject.Provider.
        this.providerIndex = 1;
        this.firstProvider = paymentRepoProvider;
        // The InstanceFactory arguments are Dagger providers that return one fixed instance, so
        // these values are the same object on every get.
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
            default: {
                // Every provider runs once per get, so each call yields a fresh processor; a value
                // of another type throws ClassCastException at its cast.
                PaymentRepository paymentRepository = (PaymentRepository) this.firstProvider.get();
                CvnCallbackHolder merchantSettings = (CvnCallbackHolder) this.secondProvider.get();
                Payer payer = (Payer) this.thirdProvider.get();
                OrderDetails imageBinder = (OrderDetails) this.fourthProvider.get();
                GooglePayPaymentHandler googlePayHandler = (GooglePayPaymentHandler) this.fifthProvider.get();
                BillingService stateHolder = (BillingService) this.sixthProvider.get();
                // The List cast is raw, so element types are not checked here.
                List paymentMethods = (List) this.seventhProvider.get();
                // A null Boolean from the debug provider throws NullPointerException when unboxed.
                boolean debugMode = (Boolean) this.eighthProvider.get();
                // module is cast to a Provider before use, so it must hold one; the constructor
                // always stores actionProvider there.
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) ((javax.inject.Provider) this.module).get();

                // No null checks here; every provided value is passed to the coordinator as it is.
                return new PaymentProcessor(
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
