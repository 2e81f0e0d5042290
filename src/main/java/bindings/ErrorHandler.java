/*
 * Decides on isSuccess alone. Only a CheckPaymentResponse carries a payment method and RRN, so any
 * other successful reply resolves with both null.
 */
package bindings;

import app.async.Promise;
import app.async.Promises;

/**
 * Turns the last reply of a payment poll into its result: a success tells the caller and gives
 * the payment method and RRN, anything else rejects with the reply's status.
 */
public final class ErrorHandler {
    public final MethodPerformer callback;

    public ErrorHandler(MethodPerformer callback) {
        this.callback = callback;
    }

    public final Promise<PaymentResult> handle(ApiResponse response) {
        if (!response.isSuccess()) {
            // The callback is not told on failure; the rejection carries the status twice, once as
            // the error's status and once inside its message.
            return (Promise) Promises.rejected(new StatusError(response.status, "Payment failed with status " + response.status, response.statusDescription));
        }
        if (this.callback != null) {
            // Runs before the promise resolves, and is skipped when no callback was given.
            this.callback.onFinished();
        }
        CheckPaymentResponse check = response instanceof CheckPaymentResponse ? (CheckPaymentResponse) response : null;
        return (Promise) Promises.resolved(new PaymentResult(check != null ? check.paymentMethodFull : null, check != null ? check.rrn : null));
    }
}
