/*
 * Turns the callback promise into a CompletableFuture that the promise's callbacks complete, then
 * blocks on that future and folds each outcome of the wait into a PaymentResult.
 */
package ixvolia;

import app.async.Promise;
import bindings.BackendError;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import payment.kit.PaymentResult;

/**
 * Blocks the calling thread until a promise settles; a timeout of 0 waits as long as it takes.
 */
public final class Awaiter {
    private Awaiter() {
    }

    public static PaymentResult await(Promise promise, long timeoutMillis) {
        CompletableFuture<Object> future = new CompletableFuture<>();
        promise.onSuccess(value -> {
            future.complete(value);
            return kotlin.Unit.INSTANCE;
        }).onError(error -> {
            future.completeExceptionally((Throwable) error);
            return kotlin.Unit.INSTANCE;
        });
        try {
            // A timeout of 0 or less waits without limit. With 500 and no answer, get throws
            // TimeoutException, and the last catch wraps that exception as it is.
            Object value = timeoutMillis > 0 ? future.get(timeoutMillis, TimeUnit.MILLISECONDS) : future.get();
            return new PaymentResult.Success<>(value);
        } catch (ExecutionException e) {
            // Unwraps the future's ExecutionException, so the BackendError carries the error the
            // promise rejected with.
            return new PaymentResult.Failure<>(new BackendError(e.getCause()));
        } catch (Exception e) {
            return new PaymentResult.Failure<>(new BackendError(e));
        }
    }
}
