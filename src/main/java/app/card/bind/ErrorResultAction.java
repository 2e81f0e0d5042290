/*
 * Dispatcher task posted by DispatchFailure for a failed sbp code check: it converts the stored
 * ExceptionEvent to a PaymentError with PaymentError.Factory.fromException and reports it through
 * onError.
 */
package app.card.bind;

import android.os.Parcelable;

import bindings.TokenData;
import app.async.ExceptionEvent;
import ixvolia.Callback;
import payment.kit.PaymentError;

public final class ErrorResultAction extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public final Callback<TokenData, PaymentError> completion;
    public final ExceptionEvent error;

    public ErrorResultAction(Callback<TokenData, PaymentError> completion, ExceptionEvent error) {
        super(0);
        this.completion = completion;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        Parcelable.Creator<PaymentError> creator = PaymentError.CREATOR;
        PaymentError paymentError = PaymentError.Factory.fromException(error);
        // The completion is a VerifyCallback, typed to TokenData, so the failure reaches
        // verifyCode's caller.
        completion.onError(paymentError);
        return uh.u_2.a;
    }
}
