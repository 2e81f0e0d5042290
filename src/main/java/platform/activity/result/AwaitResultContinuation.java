/*
 * Acts as the predicate that ActivityResultController.awaitResult hands to FlowKt.first. For each
 * emitted ActivityResult, it answers whether that result's requestCode equals the awaited one.
 */
package platform.activity.result;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import bi.i_2;

import kotlin.jvm.functions.Function2;

import o9.c1_2;

import uh.u_2;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.yandex.go.platform.sdk.activity.ActivityResultController$awaitResult$2", f = "ActivityResultController.kt", l = {}, m = "invokeSuspend")
public final class AwaitResultContinuation extends i_2 implements Function2<Object, Object, Object> {
    public Object result;
    public final int requestCode;

    public AwaitResultContinuation(int requestCode, Continuation<? super AwaitResultContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.requestCode = requestCode;
    }

    @Override
    public final Continuation<kotlin.Unit> i(Object value, Continuation<?> continuation) {
        // Each emitted value gets a fresh instance carrying the same requestCode, with the value
        // stored in result for o to read.
        AwaitResultContinuation continuation1 = new AwaitResultContinuation(this.requestCode, (Continuation) continuation);
        continuation1.result = value;
        return (Continuation<kotlin.Unit>) (Continuation) continuation1;
    }

    @Override
    public final Object invoke(Object value, Object object) {
        return ((AwaitResultContinuation) (Object) i((ActivityResult) value, (Continuation) object)).o(u_2.a);
    }

    @Override
    public final Object o(Object result) {
        c1_2.O(result);
        // When awaiting 42, a result with code 7 yields false and first skips it, while a result
        // with code 42 yields true and ends the wait.
        return ((ActivityResult) this.result).requestCode == this.requestCode;
    }
}
