/*
 * Creating a PaymentModel calls controller.initiatePayment right away. Every user of state shares
 * that one promise instead of starting another.
 */
package bindings;

import app.async.Promise;
import payment.kit.OrderDetails;

/**
 * One order's payment on the backend: state is the initiation of the payment, started once and
 * shared by every step that needs the initiated payment.
 */
public final class PaymentModel {
    public final PaymentController controller;
    public final Promise<PaymentResponse> state;
    public MethodPerformer performer;

    public PaymentModel(PaymentController controller, OrderDetails order) {
        this.controller = controller;
        // A null order passes null params. Otherwise the order's amount and currency are copied
        // into a new PaymentParams.
        this.state = controller.initiatePayment(order != null ? new PaymentParams(order.amount, order.currency) : null, false);
    }
}
