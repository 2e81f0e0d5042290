package app.payment;

import bindings.ResultData;

/**
 * Callbacks from the payment view: errors, CVN edits and final results.
 */
public interface PaymentViewCallbacks {
    void onPaymentError(ResultData error);

    void onCvnChanged(String str);

    void onPaymentResult(ResultData result);
}
