/*
 * Assembles a BindGooglePayListener from a GooglePayPaymentHandler, a GooglePayBinding and a
 * GooglePayClientHolder. Each get call reads all three providers once and builds a fresh listener,
 * passing the objects in that order. The module only has getClass called on it, so a null module
 * makes get throw a NullPointerException.
 */
package payment.injection;

import bindings.GooglePayBinding;

import payments.googlepay.BindGooglePayListener;
import payments.googlepay.GooglePayHandler;
import payments.googlepay.GooglePayPaymentHandler;

import ii.l_2;

import modules.GooglePayModule;

public final class GooglePayWrapperProvider implements dagger.internal.Factory {
    public final GooglePayModule module;
    public final javax.inject.Provider<GooglePayPaymentHandler> googlePayWrapperProvider;
    public final javax.inject.Provider<GooglePayBinding> payBindingProvider;
    /**
     * Typed to the same GooglePayHandler.GooglePayClientHolder that
     * GooglePayAvailabilityProvider.get returns, so the output of that factory fits this input.
     */
    public final javax.inject.Provider<GooglePayHandler.GooglePayClientHolder> availabilityCheckerProvider;

    public GooglePayWrapperProvider(GooglePayModule module,
                                    javax.inject.Provider<GooglePayPaymentHandler> googlePayWrapperProvider,
                                    javax.inject.Provider<GooglePayBinding> payBindingProvider,
                                    javax.inject.Provider<GooglePayHandler.GooglePayClientHolder> availabilityCheckerProvider) {
        this.module = module;
        this.googlePayWrapperProvider = googlePayWrapperProvider;
        this.payBindingProvider = payBindingProvider;
        this.availabilityCheckerProvider = availabilityCheckerProvider;
    }

    @Override
    public final Object get() {
        // Get dependencies
        GooglePayPaymentHandler googlePayWrapper = this.googlePayWrapperProvider.get();
        // Each provider's get runs once for every call of this get, so any reuse of the handler,
        // binding or holder is decided by those providers and not here.
        GooglePayBinding payBinding = this.payBindingProvider.get();
        GooglePayHandler.GooglePayClientHolder availabilityChecker = this.availabilityCheckerProvider.get();

        // Create Google Pay availability listener
        this.module.getClass();
        l_2.f("googlePayWrapper", googlePayWrapper);
        l_2.f("payBinding", payBinding);
        l_2.f("availabilityChecker", availabilityChecker);

        return new BindGooglePayListener(googlePayWrapper, payBinding, availabilityChecker);
    }
}
