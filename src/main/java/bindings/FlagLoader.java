/*
 * Each pay call returns a promise that settles when the payment ends. The card calls report to a
 * MethodPerformer, the SBP calls to a SessionCallback, and the payer's e-mail goes with each.
 */
package bindings;

import app.async.Promise;

/**
 * Paying for the initiated order with each kind of payment method, and the payment's result.
 */
public interface FlagLoader {
    Promise startSbpPayment(SbpStep strategy, SessionCallback callback, String email);

    Promise<PaymentResult> payWithNewCard(NewCard card, String email, MethodPerformer callback);

    Promise<PaymentResult> payWithSavedCard(String methodId, String cvn, String email, MethodPerformer callback);

    Promise<PaymentResult> payWithNewSbp(String email, SessionCallback callback);

    void cancelPayment();

    Promise<PaymentResult> getPaymentResult(MethodPerformer callback);
}
