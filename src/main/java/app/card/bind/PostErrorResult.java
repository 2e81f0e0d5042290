/*
 * Dispatcher task posted by DispatchErrorSimple: when run, it converts the stored ExceptionEvent
 * into a PaymentError with PaymentError.Factory.fromException and reports it to the card binding
 * completion's onError.
 */
package app.card.bind;

import android.os.Parcelable;

import app.async.ExceptionEvent;
import ixvolia.Callback;
import paymentkit.CardBindingResult;
import payment.kit.PaymentError;

public final class PostErrorResult extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public final Callback<CardBindingResult, PaymentError> completion;
    public final ExceptionEvent error;

    public PostErrorResult(Callback<CardBindingResult, PaymentError> completion, ExceptionEvent error) {
        super(0);
        this.completion = completion;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        Parcelable.Creator<PaymentError> creator = PaymentError.CREATOR;
        PaymentError paymentError = PaymentError.Factory.fromException(error);
        // A UriResultCallback completion forwards this PaymentError unchanged to the completion
        // the bindCard caller gave it.
        completion.onError(paymentError);
        return uh.u_2.a;
    }
}
