package platform.activity.result;

import bi.e_2;
import bi.i_2;

import hi.p;

import o9.c1_2;

import uh.u_2;

import zh.d_2;

/**
 * Predicate for the external awaitResult, matching emitted results by request code like the
 * activity-bound one.
 */
@e_2(c = "com.yandex.go.platform.sdk.activity.ExternalActivityResultController$awaitResult$2", f = "ExternalActivityResultController.kt", l = {}, m = "invokeSuspend")
public final class ExternalAwaitResultContinuation extends i_2 implements p {
    public Object result;
    public final int requestCode;

    public ExternalAwaitResultContinuation(int requestCode, d_2<? super ExternalAwaitResultContinuation> continuation) {
        super(2, (d_2) continuation);
        this.requestCode = requestCode;
    }

    @Override
    public final d_2<u_2> i(Object value, d_2<?> continuation) {
        ExternalAwaitResultContinuation continuation1 = new ExternalAwaitResultContinuation(this.requestCode, (d_2) continuation);
        continuation1.result = value;
        return (d_2<u_2>) (d_2) continuation1;
    }

    @Override
    public final Object invoke(Object value, Object object) {
        return ((ExternalAwaitResultContinuation) (Object) i((ActivityResult) value, (d_2) object)).o(u_2.a);
    }

    @Override
    public final Object o(Object result) {
        // Rethrows any failure handed in before comparing the codes.
        c1_2.O(result);
        return ((ActivityResult) this.result).requestCode == this.requestCode;
    }
}
