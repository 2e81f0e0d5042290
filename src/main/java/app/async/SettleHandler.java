/*
 * The map, reject function and latch can be shared among handlers while index differs per handler.
 * Once the latch reaches zero every counted element has settled, and the integer keys restore list
 * order whatever the settle order.
 */
package app.async;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Settles one promise of a list: a value is stored under its index, a failure rejects the outer
 * promise; either way the latch counts down.
 */
public final class SettleHandler extends Lambda implements Function1 {
    public final ConcurrentHashMap<Integer, IndexedResult<Object>> results;
    public final int index;
    public final Function1 reject;
    public final CountDownLatch latch;

    public SettleHandler(ConcurrentHashMap<Integer, IndexedResult<Object>> results, int index, Function1 reject, CountDownLatch latch) {
        super(1);
        this.results = results;
        this.index = index;
        this.reject = reject;
        this.latch = latch;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        if (result instanceof Result.Value) {
            this.results.put(this.index, new IndexedResult<>(((Result.Value) result).value));
        } else {
            this.reject.invoke(((Result.Failure) result).error);
        }
        // The countdown comes after storing or rejecting, so a thread released by the latch
        // already finds this entry's effect.
        this.latch.countDown();
        return Unit.INSTANCE;
    }
}
