/*
 * Implements Promise on two futures: resultFuture stores the single Result, either a Value or a
 * Failure, and pendingFuture is cancelled whenever the promise settles or is cancelled. The static
 * then attaches a listener to resultFuture and dispatches on the Result's type, and every other
 * method builds on it. chain makes a new PendingRequest and settles it from this promise's outcome
 * through follow. follow runs a handler, waits on a returned PromiseImpl and turns a throw into a
 * rejection with toEvent. The on and finally methods only attach listeners and return this.
 */
package app.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Promise settled once through resultFuture; every step runs on the thread that settles it.
 */
public class PromiseImpl<T> implements Promise<T> {
    public final ValueFuture<Result<T>> resultFuture = new ValueFuture<>();
    public final ValueFuture<Object> pendingFuture = new ValueFuture<>();

    public final void resolve(T value) {
        settle(new Result.Value<>(value));
    }

    public final void reject(ExceptionEvent error) {
        settle(new Result.Failure<>(error));
    }

    /**
     * Settles with the Result as given, so passing a Result.Value resolves the promise.
     */
    public final void fail(Result<T> result) {
        settle(result);
    }

    private void settle(Result<T> result) {
        // resultFuture is completed first, so isSettled is already true by the time pendingFuture
        // is cancelled.
        this.resultFuture.complete(result);
        this.pendingFuture.cancel(true);
    }

    public final boolean isSettled() {
        return this.resultFuture.isDone();
    }

    /**
     * Runs onValue or onError once this promise settles; either may be null.
     */
    public static <T> void then(PromiseImpl<T> promise, Function1<? super T, ?> onValue, Function1<? super ExceptionEvent, ?> onError, int unused) {
        promise.resultFuture.addListener(() -> {
            // A stored value that is neither a Value nor a Failure, as after cancel, reaches
            // onError as a cancellation event; with onError null it is dropped.
            Result<T> result = (Result<T>) promise.resultFuture.value;
            if (result instanceof Result.Value) {
                if (onValue != null) {
                    onValue.invoke(((Result.Value<T>) result).value);
                }
            } else if (result instanceof Result.Failure) {
                if (onError != null) {
                    onError.invoke(((Result.Failure<T>) result).error);
                }
            } else if (onError != null) {
                onError.invoke(new ExceptionEvent("Promise was cancelled", null));
            }
        });
    }

    static ExceptionEvent toEvent(Throwable th) {
        if (th instanceof ExceptionEvent) {
            return (ExceptionEvent) th;
        }
        // Example: a NullPointerException without a message becomes an event with text
        // java.lang.NullPointerException that carries the original throwable. An ExceptionEvent
        // comes back unchanged, so errors are never wrapped twice.
        String message = th.getMessage();
        return new ExceptionEvent(message != null ? message : th.getClass().getName(), th);
    }

    /**
     * Settles target with a block's outcome: a promise is followed, a thrown error rejects.
     */
    static void follow(PendingRequest target, Function0<?> block) {
        Object out;
        try {
            out = block.invoke();
        } catch (Throwable th) {
            target.reject(toEvent(th));
            return;
        }
        // Only a PromiseImpl is waited on; any other result, including null or a Promise of
        // another class, resolves target as a plain value.
        if (out instanceof PromiseImpl) {
            then((PromiseImpl<Object>) out, value -> {
                target.resolve(value);
                return Unit.INSTANCE;
            }, error -> {
                target.reject(error);
                return Unit.INSTANCE;
            }, 0);
        } else {
            target.resolve(out);
        }
    }

    private <R> Promise<R> chain(Function1<? super T, ?> onValue, Function1<? super ExceptionEvent, ?> onError) {
        PendingRequest next = new PendingRequest();
        then(this, value -> {
            // A null handler passes the outcome on unchanged, which is how the value methods
            // forward errors and the error methods forward values.
            if (onValue == null) {
                next.resolve(value);
            } else {
                follow(next, () -> onValue.invoke(value));
            }
            return Unit.INSTANCE;
        }, error -> {
            if (onError == null) {
                next.reject(error);
            } else {
                follow(next, () -> onError.invoke(error));
            }
            return Unit.INSTANCE;
        }, 0);
        return (Promise<R>) (Promise) next;
    }

    @Override
    public final <R> Promise<R> then(Function1<? super T, ?> block) {
        return chain(block, null);
    }

    @Override
    public final <R> Promise<R> map(Function1<? super T, ? extends R> block) {
        PendingRequest next = new PendingRequest();
        // Unlike flatMap, a returned PromiseImpl is not waited on but becomes the value itself; a
        // throw from block rejects next via toEvent.
        then(this, value -> {
            try {
                next.resolve(block.invoke(value));
            } catch (Throwable th) {
                next.reject(toEvent(th));
            }
            return Unit.INSTANCE;
        }, error -> {
            next.reject(error);
            return Unit.INSTANCE;
        }, 0);
        return (Promise<R>) (Promise) next;
    }

    @Override
    public final <R> Promise<R> flatMap(Function1<? super T, ? extends Promise<R>> block) {
        return chain(block, null);
    }

    @Override
    public final Promise<T> mapError(Function1<? super ExceptionEvent, ? extends ExceptionEvent> block) {
        // The mapped error is thrown, caught in follow and, being an ExceptionEvent already,
        // rejects next unchanged. If block returns null the throw raises a NullPointerException,
        // which is wrapped instead.
        return chain(null, error -> {
            throw block.invoke(error);
        });
    }

    @Override
    public final Promise<T> flatMapError(Function1<? super ExceptionEvent, ? extends Promise<T>> block) {
        return chain(null, block);
    }

    @Override
    public final Promise<T> recover(Function1<? super ExceptionEvent, ?> block) {
        return chain(null, block);
    }

    @Override
    public final Promise<T> finallyDo(Function0<Unit> block) {
        // block runs on either outcome, but nothing it returns or throws changes the result that
        // callers of this promise see.
        then(this, value -> block.invoke(), error -> block.invoke(), 0);
        return this;
    }

    @Override
    public final Promise<T> onSuccess(Function1<? super T, Unit> block) {
        then(this, block, null, 0);
        return this;
    }

    @Override
    public final Promise<T> onError(Function1<? super ExceptionEvent, Unit> block) {
        then(this, null, block, 0);
        return this;
    }

    @Override
    public final Promise<T> onFailure(Function1<? super ExceptionEvent, Unit> block) {
        return onError(block);
    }

    @Override
    public final void cancel() {
        // Under the Future contract cancelling a completed future fails, so cancel after settling
        // leaves the stored result untouched.
        this.resultFuture.cancel(true);
        this.pendingFuture.cancel(true);
    }
}
