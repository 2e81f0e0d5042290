/*
 * Final-outcome callback for a payment started by PaymentSession. It detaches the CVN listener
 * from the shared holder and then passes the outcome on, wrapping a successful PollingResult in
 * PaymentEvent.Finished.
 */
package app.payment2;

import ii.Intrinsics;

import ixvolia.Callback;

import payment.kit.PaymentError;
import payment.kit.PaymentEvent;
import payment.kit.PollingResult;

public final class PaymentResultCallback implements Callback {
    public final Callback<PaymentEvent, PaymentError> resultCallback;
    public final CvnCallbackHolder paymentCallbacksHolder;

    public PaymentResultCallback(Callback<PaymentEvent, PaymentError> resultCallback,
                                 CvnCallbackHolder paymentCallbacksHolder) {
        Intrinsics.f("paymentCallbacksHolder", paymentCallbacksHolder);
        this.resultCallback = resultCallback;
        this.paymentCallbacksHolder = paymentCallbacksHolder;
    }

    @Override
    public final void onError(Object error) {
        PaymentError paymentError = (PaymentError) error;
        Intrinsics.f("error", paymentError);
        // setDelegate(null, false) also drops any remembered URI, so CVN events after the payment
        // ends reach no listener and cannot be replayed to the next one. This happens before
        // forwarding, so the receiver already sees a detached holder.
        paymentCallbacksHolder.setDelegate(null, false);
        resultCallback.onError(paymentError);
    }

    @Override
    public final void onSuccess(Object value) {
        PollingResult result = (PollingResult) value;
        Intrinsics.f("value", result);
        paymentCallbacksHolder.setDelegate(null, false);
        resultCallback.onSuccess(new PaymentEvent.Finished(result));
    }
}
