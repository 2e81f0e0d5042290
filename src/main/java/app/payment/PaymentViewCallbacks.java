/*
 * Reports payment errors, CVN edits and payment results from the view.
 */
package app.payment;

import bindings.NewCard;

public interface PaymentViewCallbacks {
    void onPaymentError(NewCard error);

    void onCvnChanged(String str);

    void onPaymentResult(NewCard result);
}
