/*
 * Predicate that ExternalActivityResultController.awaitResult passes to FlowKt.first, matching
 * each emitted ActivityResult against the awaited request code. It mirrors AwaitResultContinuation
 * but serves the external controller's flow.
 */
package platform.activity.result;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import bi.i_2;

import kotlin.jvm.functions.Function2;

import o9.c1_2;

import uh.u_2;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.yandex.go.platform.sdk.activity.ExternalActivityResultController$awaitResult$2", f = "ExternalActivityResultController.kt", l = {}, m = "invokeSuspend")
public final class ExternalAwaitResultContinuation extends i_2 implements Function2<Object, Object, Object> {
    public Object result;
    // Fixed at construction and copied into every per-value instance, so all checks for one wait
    // compare against the same code.
    public final int requestCode;

    public ExternalAwaitResultContinuation(int requestCode, Continuation<? super ExternalAwaitResultContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.requestCode = requestCode;
    }

    @Override
    public final Continuation<kotlin.Unit> i(Object value, Continuation<?> continuation) {
        ExternalAwaitResultContinuation continuation1 = new ExternalAwaitResultContinuation(this.requestCode, (Continuation) continuation);
        continuation1.result = value;
        return (Continuation<kotlin.Unit>) (Continuation) continuation1;
    }

    @Override
    public final Object invoke(Object value, Object object) {
        return ((ExternalAwaitResultContinuation) (Object) i((ActivityResult) value, (Continuation) object)).o(u_2.a);
    }

    @Override
    public final Object o(Object result) {
        c1_2.O(result);
        // The cast assumes that only ActivityResult values reach this predicate. With code 3
        // awaited, results 1 and 2 are skipped and result 3 completes first.
        return ((ActivityResult) this.result).requestCode == this.requestCode;
    }
}
