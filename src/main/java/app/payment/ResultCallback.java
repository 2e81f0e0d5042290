/*
 * Passes the end of a payment start on to the caller's callback. On error, it clears the
 * controller's activeSession and then forwards the error. On success, it hands the session's
 * PaymentProcessor to the caller as the auth result.
 */
package app.payment;

import di.PaymentComponent;
import di.SessionComponent;

import ii.l_2;

import ixvolia.Callback;

import payment.kit.PaymentError;

import app.payments.PaymentApi;

import uh.u_2;

public final class ResultCallback implements Callback {
    public final Callback<PaymentApi.AuthResult, PaymentError> callback;
    public final SessionComponent flow;
    public final PaymentSheetController controller;

    public ResultCallback(Callback callback, PaymentComponent.SessionComponentImpl session, PaymentSheetController paymentSheetController) {
        this.callback = callback;
        this.flow = session;
        this.controller = paymentSheetController;
    }

    @Override // ixvolia.Callback
    public final void onError(Object obj) {
        PaymentError error = (PaymentError) obj;
        l_2.f("error", error);
        // activeSession is cleared before forwarding, so a startBinding called from inside onError
        // is not rejected by the not-null guard.
        this.controller.activeSession = null;
        this.callback.onError(error);
    }

    @Override // ixvolia.Callback
    public final void onSuccess(Object obj) {
        l_2.f("value", (kotlin.Unit) obj);
        // Reads the processor from the same session whose start just finished.
        PaymentProcessor processor = ((PaymentComponent.SessionComponentImpl) this.flow).paymentProcessorProvider.get();
        this.callback.onSuccess(processor);
    }
}
