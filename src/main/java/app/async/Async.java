/*
 * Turns a callback-style executor into a PendingRequest. The executor runs at once on the calling
 * thread and gets resolve and reject functions that settle the request. A throw from the executor
 * becomes a rejection through PromiseImpl.toEvent instead of reaching the caller.
 */
package app.async;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Entry for Kotlin callers: Async.promise { resolve, reject -> ... }.
 */
public final class Async {
    public static <T> PendingRequest promise(Function2<? super Function1<? super T, Unit>, ? super Function1<? super ExceptionEvent, Unit>, Unit> executor) {
        PendingRequest promise = new PendingRequest();
        try {
            executor.invoke((Function1<T, Unit>) value -> {
                promise.resolve(value);
                return Unit.INSTANCE;
            }, (Function1<ExceptionEvent, Unit>) error -> {
                promise.reject(error);
                return Unit.INSTANCE;
            });
        } catch (Throwable th) {
            promise.reject(PromiseImpl.toEvent(th));
        }
        return promise;
    }
}
