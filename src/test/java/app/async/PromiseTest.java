/*
 * Exercises the promise library and its string helpers without any looper. The outcome helper
 * casts to PromiseImpl, waits on its resultFuture and splits the Result into a value or an error,
 * which the tests then assert on. The chains show how values and errors move through map, then,
 * mapError and recover, and how Promises.all and Async.promise settle.
 */
package app.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import kotlin.Unit;

public class PromiseTest {
    private static <T> Outcome<T> outcome(Promise<T> promise) throws Exception {
        PromiseImpl<T> impl = (PromiseImpl<T>) promise;
        // get waits for the settled Result, so every promise read here has to be settled by then.
        Result<T> result = impl.resultFuture.get();
        return result instanceof Result.Value ? new Outcome<>(((Result.Value<T>) result).value, null) : new Outcome<>(null, ((Result.Failure<T>) result).error);
    }

    @Test
    public void chainsValuesAndPromises() throws Exception {
        // Traced: 2 maps to 20, then then unwraps the inner promise of "20!" into the outer chain.
        Promise<Object> chained = Promises.resolve(2)
                .map(value -> (Integer) value * 10)
                .then(value -> Promises.resolve(value + "!"));
        assertEquals("20!", outcome(chained).getOrThrow());
    }

    @Test
    public void errorSkipsStepsUntilRecovered() throws Exception {
        List<String> seen = new ArrayList<>();
        Promise<Object> promise = Promises.rejected(new ExceptionEvent("boom", null))
                .map(value -> {
                    seen.add("map");
                    return value;
                })
                .mapError(error -> new ExceptionEvent("wrapped " + error.getMessage(), error));
        Outcome<Object> failed = outcome(promise);
        assertTrue(failed.isFailure());
        assertEquals("wrapped boom", failed.error.getMessage());
        assertEquals(0, seen.size());
        // recover turns the wrapped failure into a plain value, so the recovered chain resolves
        // with fallback.
        assertEquals("fallback", outcome(promise.recover(error -> "fallback")).getOrThrow());
    }

    @Test
    public void thrownExceptionRejects() throws Exception {
        Promise<Object> promise = Promises.resolve(1).map(value -> {
            // An exception thrown inside map rejects the promise with that exception instead of
            // escaping the call.
            throw new IllegalStateException("bad state");
        });
        assertEquals("bad state", outcome(promise).error.getMessage());
    }

    @Test
    public void allKeepsListOrderAndStopsAtFirstError() throws Exception {
        PendingRequest later = new PendingRequest();
        // While later is pending, all stays unsettled. Results come back in list order, a then b,
        // although b was ready first.
        PendingRequest all = Promises.all(Arrays.asList(later, Promises.resolve("b")));
        assertTrue(!all.isSettled());
        later.resolve("a");
        assertEquals(Arrays.asList("a", "b"), outcome(all).getOrThrow());
        // One rejected input rejects the whole all with that input's error.
        Outcome<Object> failed = outcome(Promises.all(Arrays.asList(Promises.resolve("a"), Promises.rejected(new ExceptionEvent("no", null)))));
        assertEquals("no", failed.error.getMessage());
    }

    @Test
    public void asyncExecutorSettlesOnce() throws Exception {
        PendingRequest promise = Async.<String>promise((resolve, reject) -> {
            resolve.invoke("first");
            // The reject after resolve must have no effect: the first settlement wins.
            reject.invoke(new ExceptionEvent("late", null));
            return Unit.INSTANCE;
        });
        assertEquals("first", outcome(promise).getOrThrow());
    }

    @Test
    public void slicesAndPadsLikeTheCardMask() {
        // A negative start counts from the end, so -4 keeps the last four digits, and a null end
        // runs to the end. padStart fills with asterisks up to length 10, so 1111 gets six in
        // front.
        assertEquals("1111", TimeUtils.slice("4111111111111111", -4, null));
        assertEquals("411111", TimeUtils.slice("4111111111111111", 0, 6));
        assertEquals("******1111", TimeUtils.padStart("1111", 10));
    }
}
