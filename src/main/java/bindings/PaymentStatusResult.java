/*
 * StatusResult subtype that adds the payment method reported with the status; paymentMethod is
 * stored without any check.
 */
package bindings;

import ii.Intrinsics;

public final class PaymentStatusResult extends StatusResult {
    public final String paymentMethod;

    public PaymentStatusResult(String status, String statusCode, String statusDescription, String paymentMethod) {
        super(status, statusCode, statusDescription);
        Intrinsics.f("status", status);
        this.paymentMethod = paymentMethod;
    }
}
