package platform.activity.result;

import bi.e_2;
import bi.i_2;

import hi.p;

import o9.c1_2;

import uh.u_2;

import zh.d_2;

/**
 * Predicate for awaitResult: true only when the emitted result carries the awaited request code.
 */
@e_2(c = "com.yandex.go.platform.sdk.activity.ActivityResultController$awaitResult$2", f = "ActivityResultController.kt", l = {}, m = "invokeSuspend")
public final class AwaitResultContinuation extends i_2 implements p {
    public Object result;
    public final int requestCode;

    public AwaitResultContinuation(int requestCode, d_2<? super AwaitResultContinuation> continuation) {
        super(2, (d_2) continuation);
        this.requestCode = requestCode;
    }

    @Override
    public final d_2<u_2> i(Object value, d_2<?> continuation) {
        AwaitResultContinuation continuation1 = new AwaitResultContinuation(this.requestCode, (d_2) continuation);
        continuation1.result = value;
        return (d_2<u_2>) (d_2) continuation1;
    }

    @Override
    public final Object invoke(Object value, Object object) {
        return ((AwaitResultContinuation) (Object) i((ActivityResult) value, (d_2) object)).o(u_2.a);
    }

    @Override
    public final Object o(Object result) {
        // Rethrows a failure passed in from the previous step before the check runs.
        c1_2.O(result);
        return ((ActivityResult) this.result).requestCode == this.requestCode;
    }
}
