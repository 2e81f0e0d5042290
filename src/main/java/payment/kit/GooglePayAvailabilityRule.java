/*
 * A PaymentMethodsDecorator, the type ServiceBundleFactory takes from its third provider, that
 * only stores the client holder it is given.
 */
package payment.kit;

import bindings.PaymentMethodsDecorator;
import payments.googlepay.GooglePayHandler;

/**
 * The rule that offers Google Pay among the payment methods where its client says it is available.
 */
public final class GooglePayAvailabilityRule implements PaymentMethodsDecorator {
    public final GooglePayHandler.GooglePayClientHolder availabilityChecker;

    public GooglePayAvailabilityRule(GooglePayHandler.GooglePayClientHolder availabilityChecker) {
        this.availabilityChecker = availabilityChecker;
    }
}
