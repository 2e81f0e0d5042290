/*
 * get() always delegates to serviceBundle(). That method reads the three providers in order and
 * casts their values to PaymentState, SbpTokensMode and PaymentMethodsDecorator. It returns a new
 * ServiceBundle holding them in that order.
 */
package payment.injection;

import bindings.PaymentMethodsDecorator;
import bindings.PaymentState;
import bindings.SbpTokensMode;
import bindings.ServiceBundle;
import dagger.internal.Factory;
import javax.inject.Provider;
import ii.Intrinsics;
import modules.PaymentsModule;

/**
 * The payment binding of com.yandex.passport.internal.sloth.performers.AuthorizationUrlPerformer
 * (its id 2): the service bundle.
 */
public final class ServiceBundleFactory implements Factory {

    public final int providerId;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Object source;

    /**
     * This constructor always builds the payments variant with id 2, and source holds the module
     * itself rather than a Provider.
     */
    public ServiceBundleFactory(PaymentsModule serviceOwner, Provider config, Provider sbpFlag, Provider paymentsMethodDecorator) {
        providerId = 2;
        source = serviceOwner;
        firstProvider = config;
        secondProvider = sbpFlag;
        thirdProvider = paymentsMethodDecorator;
    }

    private Object serviceBundle() {
        // This cast only holds for the id set by the PaymentsModule constructor. Any unknown id
        // also lands here.
        PaymentsModule module = (PaymentsModule) source;
        PaymentMethodsDecorator bundle;
        // Although the constructor names it config, the first provider must yield a PaymentState.
        // Its value is passed to Intrinsics.f under the name mobileBackendApi.
        PaymentState bundle2 = (PaymentState) firstProvider.get();
        SbpTokensMode sbpTokensMode = (SbpTokensMode) secondProvider.get();
        bundle = (PaymentMethodsDecorator) thirdProvider.get();
        module.getClass();
        Intrinsics.f("mobileBackendApi", bundle2);
        Intrinsics.f("showSBPTokensFlag", sbpTokensMode);
        Intrinsics.f("paymentMethodsDecorator", bundle);
        return new ServiceBundle(bundle2, sbpTokensMode, bundle);
    }

    @Override
    public final Object get() {
        // Nothing is cached, so each call queries all three providers again and returns a new
        // ServiceBundle.
        return serviceBundle();
    }
}
