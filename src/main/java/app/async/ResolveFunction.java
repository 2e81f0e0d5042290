/*
 * Bound function reference to a PendingRequest's resolve: invoking it wraps the argument in
 * Result.Value, completes resultFuture with it, and only then cancels pendingFuture, so the result
 * is set before the cancel happens.
 */
package app.async;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

public final class ResolveFunction extends FunctionReferenceImpl implements Function1 {
    public ResolveFunction(PendingRequest pendingRequest) {
        super(1, pendingRequest, PendingRequest.class, "resolve", "resolve$xplat_common_release(Ljava/lang/Object;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        PendingRequest pendingRequest = (PendingRequest) this.receiver;
        pendingRequest.getClass();
        Result valueResult = new Result.Value<>(obj);
        pendingRequest.resultFuture.complete(valueResult);
        pendingRequest.pendingFuture.cancel(true);
        return Unit.INSTANCE;
    }
}
