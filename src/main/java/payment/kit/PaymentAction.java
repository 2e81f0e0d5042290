/*
 * Carries a form's request to its host as an instance of one of its subclasses.
 */
package payment.kit;

import bindings.BindCardRequest;

/** What a payment form asks its host to do when the host performs the payment itself. */
public abstract class PaymentAction {
    /**
     * Being private, the constructor limits subclasses to classes nested here, such as
     * StartPayment.
     */
    private PaymentAction() {
    }

    /** Pay with the new card of the request; paymentInfo describes that card. */
    public static final class StartPayment extends PaymentAction {
        public final PaymentInfo paymentInfo;
        public final BindCardRequest request;

        public StartPayment(PaymentInfo paymentInfo, BindCardRequest request) {
            this.paymentInfo = paymentInfo;
            this.request = request;
        }
    }
}
