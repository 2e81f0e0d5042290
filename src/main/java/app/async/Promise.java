/*
 * A chainable interface for a value that may instead fail with an ExceptionEvent. then, map and
 * flatMap act on success. mapError, flatMapError and recover act on failure. finallyDo and the on
 * methods attach side effects. catchError is the only default method and simply calls recover.
 */
package app.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A value that arrives later, or an ExceptionEvent instead. Each step returns a new promise.
 */
public interface Promise<T> {
    /**
     * The block may return a plain value or another promise; a promise is waited for.
     */
    <R> Promise<R> then(Function1<? super T, ?> block);

    <R> Promise<R> map(Function1<? super T, ? extends R> block);

    <R> Promise<R> flatMap(Function1<? super T, ? extends Promise<R>> block);

    /**
     * Swaps one error for another, so the chain stays failed; only recover or flatMapError can
     * turn a failure back into a value.
     */
    Promise<T> mapError(Function1<? super ExceptionEvent, ? extends ExceptionEvent> block);

    Promise<T> flatMapError(Function1<? super ExceptionEvent, ? extends Promise<T>> block);

    /**
     * Turns an error into a value, or into another promise when the block returns one.
     */
    Promise<T> recover(Function1<? super ExceptionEvent, ?> block);

    default Promise<T> catchError(Function1<? super ExceptionEvent, ?> block) {
        return recover(block);
    }

    Promise<T> finallyDo(Function0<Unit> block);

    Promise<T> onSuccess(Function1<? super T, Unit> block);

    Promise<T> onError(Function1<? super ExceptionEvent, Unit> block);

    Promise<T> onFailure(Function1<? super ExceptionEvent, Unit> block);

    void cancel();
}
