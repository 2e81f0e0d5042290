/*
 * Deferred task that turns an ExceptionEvent into a PaymentError and reports it as a failure to
 * the payment action callback.
 */
package app.payment2;

import android.os.Parcelable;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.async.ExceptionEvent;

import ixvolia.Callback;

import payment.kit.PaymentError;

import kotlin.Unit;

public final class ChallengeResultHandler extends Lambda implements Function0 {
    public final Callback<PaymentAction, PaymentError> resultCallback;
    public final ExceptionEvent challengeResponse;

    public ChallengeResultHandler(Callback<PaymentAction, PaymentError> resultCallback,
                                  ExceptionEvent challengeResponse) {
        super(0);
        this.resultCallback = resultCallback;
        this.challengeResponse = challengeResponse;
    }

    @Override
    public final Object invoke() {
        Parcelable.Creator<PaymentError> creator = PaymentError.CREATOR;
        // PaymentError.Companion.from does the conversion, and invoke always ends in onError,
        // never onSuccess. It returns Unit so it can be handed to ViewExtensionsKt.post as a
        // Function0.
        PaymentError error = PaymentError.Companion.from(this.challengeResponse);
        this.resultCallback.onError(error);
        return Unit.INSTANCE;
    }
}
