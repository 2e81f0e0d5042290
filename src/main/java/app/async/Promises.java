/*
 * Builds PendingRequest promises in three ways. They can start settled with a value or an error,
 * be settled by an executor that receives the promise plus resolve and reject functions, or be
 * combined from a list through the static PromiseImpl.then. Every method returns the new promise
 * at once.
 */
package app.async;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Makes promises: settled ones, ones run by an executor block, and one that waits for a list.
 */
public class Promises {
    public static PendingRequest resolve(Object value) {
        PendingRequest promise = new PendingRequest();
        promise.resolve(value);
        return promise;
    }

    /**
     * resolved and success are plain aliases of resolve.
     */
    public static PendingRequest resolved(Object value) {
        return resolve(value);
    }

    public static PendingRequest success(Object value) {
        return resolve(value);
    }

    public static PendingRequest rejected(ExceptionEvent error) {
        PendingRequest promise = new PendingRequest();
        promise.reject(error);
        return promise;
    }

    /**
     * The executor gets the promise, a resolve and a reject function; what it throws rejects.
     */
    public static PendingRequest create(Function3 executor) {
        PendingRequest promise = new PendingRequest();
        try {
            executor.invoke(promise, (Function1<Object, Unit>) value -> {
                promise.resolve(value);
                return Unit.INSTANCE;
            }, (Function1<ExceptionEvent, Unit>) error -> {
                promise.reject(error);
                return Unit.INSTANCE;
            });
        } catch (Throwable th) {
            // One level of cause is unwrapped, so a wrapper exception rejects with its cause: a
            // RuntimeException wrapping an IOException gives an event built from the IOException.
            Throwable cause = th.getCause();
            promise.reject(PromiseImpl.toEvent(cause != null ? cause : th));
        }
        return promise;
    }

    /**
     * Resolves with the values in list order once all resolve; the first error rejects.
     */
    public static PendingRequest all(List<? extends Promise<?>> promises) {
        PendingRequest result = new PendingRequest();
        int size = promises.size();
        Object[] values = new Object[size];
        int[] left = {size};
        // An empty list resolves at once with an empty list, and the loop below does not run.
        if (size == 0) {
            result.resolve(new ArrayList<>());
        }
        for (int i = 0; i < size; i++) {
            int index = i;
            // Each element is cast to PromiseImpl, so every promise in the list must be one.
            PromiseImpl.then((PromiseImpl<Object>) promises.get(i), value -> {
                // Promises may settle on different threads, so the slot write and the countdown
                // share one lock. Writing by index keeps list order: settling in order 2, 0, 1
                // takes left from 3 to 0, and the last call builds [v0, v1, v2].
                synchronized (values) {
                    values[index] = value;
                    left[0]--;
                    if (left[0] == 0) {
                        List<Object> list = new ArrayList<>(size);
                        for (Object v : values) {
                            list.add(v);
                        }
                        result.resolve(list);
                    }
                }
                return Unit.INSTANCE;
            }, error -> {
                result.reject(error);
                return Unit.INSTANCE;
            }, 0);
        }
        return result;
    }
}
