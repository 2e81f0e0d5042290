/*
 * A Kotlin function object that rejects its PendingRequest with the given ExceptionEvent and
 * returns Unit, so it fits an error callback.
 */
package async;

import app.async.ExceptionEvent;
import app.async.PendingRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Rejects the pending request it was made for with the error it is given.
 */
public final class RejectFunction implements Function1<ExceptionEvent, Unit> {
    public final PendingRequest request;

    public RejectFunction(PendingRequest pendingRequest) {
        this.request = pendingRequest;
    }

    @Override
    public Unit invoke(ExceptionEvent error) {
        this.request.reject(error);
        return Unit.INSTANCE;
    }
}
