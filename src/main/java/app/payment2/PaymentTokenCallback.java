/*
 * Receives the outcome of token authorization. A success is stored into the session before being
 * passed on, and an error is passed on without touching the session.
 */
package app.payment2;

import app.payments.PaymentApi;

import app.payment.ConfigHolder;

import ig.TokenCallbackWrapper;

import ii.Intrinsics;

import ixvolia.Callback;

import payment.kit.PaymentError;

public final class PaymentTokenCallback implements Callback {
    public final PaymentSession session;
    public final Callback<PaymentApi.AuthResult, PaymentError> callback;

    public PaymentTokenCallback(PaymentSession session, TokenCallbackWrapper callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onError(Object error) {
        PaymentError paymentError = (PaymentError) error;
        Intrinsics.f("error", paymentError);
        callback.onError(paymentError);
    }

    @Override
    public final void onSuccess(Object value) {
        PaymentApi.AuthResult result = (PaymentApi.AuthResult) value;
        Intrinsics.f("value", result);
        // The session is filled in before callback.onSuccess, so code reacting to that success can
        // start a payment right away. result must also implement ConfigHolder, since it is cast to
        // read the config.
        PaymentSession session = this.session;
        session.payment = result;
        session.paymentState = ((ConfigHolder) result).getConfig();
        session.started = true;
        callback.onSuccess(result);
    }
}
