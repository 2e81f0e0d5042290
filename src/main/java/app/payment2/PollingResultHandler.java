/*
 * One-argument function that takes a PollingResponse and posts a PollingPaymentResult for it
 * through ViewExtensionsKt.post, so both the mapping and the callback happen in the posted task.
 */
package app.payment2;

import bindings.PollingResponse;

import ig.CallbackWrapper;

import kotlin.jvm.functions.Function1;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import o9.ViewExtensionsKt;

import ixvolia.Callback;

import payment.kit.PaymentError;

import kotlin.Unit;

public final class PollingResultHandler extends Lambda implements Function1 {
    public final Callback<PaymentAction, PaymentError> resultCallback;

    public PollingResultHandler(CallbackWrapper resultCallback) {
        super(1);
        this.resultCallback = resultCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        PollingResponse response = (PollingResponse) obj;
        Intrinsics.f("it", response);
        // The response is only captured here; conversion waits until the task runs.
        ViewExtensionsKt.post(new PollingPaymentResult(resultCallback, response));
        return Unit.INSTANCE;
    }
}
