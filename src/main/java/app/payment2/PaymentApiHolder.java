/*
 * Holds a PaymentService reference in one final field and does nothing else.
 */
package app.payment2;

import bindings.PaymentService;

public final class PaymentApiHolder {
    public final PaymentService paymentApi;

    public PaymentApiHolder(PaymentService paymentApi) {
        this.paymentApi = paymentApi;
    }
}
