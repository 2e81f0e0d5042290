/*
 * Deferred task that converts a PollingResponse into a PollingResult with PollingResultMapper and
 * reports it as a successful PollingNone action.
 */
package app.payment2;

import bindings.PollingResponse;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ixvolia.Callback;
import ixvolia.PollingResultMapper;

import payment.kit.PaymentError;

import kotlin.Unit;

public final class PollingPaymentResult extends Lambda implements Function0 {
    public final Callback<PaymentAction, PaymentError> resultCallback;
    public final PollingResponse paymentRequest;

    public PollingPaymentResult(Callback<PaymentAction, PaymentError> resultCallback, PollingResponse paymentRequest) {
        super(0);
        this.resultCallback = resultCallback;
        this.paymentRequest = paymentRequest;
    }

    @Override
    public final Object invoke() {
        // The callback only ever gets onSuccess from this task; reading the result's content is
        // left to the receiver.
        PaymentAction.PollingNone action = new PaymentAction.PollingNone(PollingResultMapper.toPollingResult(this.paymentRequest));
        this.resultCallback.onSuccess(action);
        return Unit.INSTANCE;
    }
}
