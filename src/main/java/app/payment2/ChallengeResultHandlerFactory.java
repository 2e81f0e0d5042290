/*
 * One-argument function that receives an ExceptionEvent and schedules a ChallengeResultHandler for
 * it through ViewExtensionsKt.post. The failure therefore reaches the callback from the posted
 * task, not from the caller's frame.
 */
package app.payment2;

import kotlin.jvm.functions.Function1;

import ig.CallbackWrapper;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.async.ExceptionEvent;

import o9.ViewExtensionsKt;

import ixvolia.Callback;

import payment.kit.PaymentError;

import kotlin.Unit;

public final class ChallengeResultHandlerFactory extends Lambda implements Function1 {
    public final Callback<PaymentAction, PaymentError> resultCallback;

    public ChallengeResultHandlerFactory(CallbackWrapper resultCallback) {
        super(1);
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        ExceptionEvent event = (ExceptionEvent) obj;
        Intrinsics.f("it", event);
        // Nothing is reported here; the callback's onError happens only when the posted task runs.
        ViewExtensionsKt.post(new ChallengeResultHandler(resultCallback, event));
        return Unit.INSTANCE;
    }
}
