/*
 * Checks that AsyncTask.submit and Task.execute deliver a returned value or a thrown exception to
 * the matching callback through the main looper, and that cancel() stops delivery.
 * runUntilDelivered waits for the work to finish, pauses briefly, then idles the main looper so
 * the callbacks run before the assertions.
 */
package com.yandex.passport.legacy.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AsyncTaskTest {
    /**
     * The callbacks fill this list. Each test reads it only after runUntilDelivered.
     */
    private final List<Object> delivered = new ArrayList<>();

    private void runUntilDelivered(CountDownLatch workDone) throws InterruptedException {
        assertTrue(workDone.await(5, TimeUnit.SECONDS));
        // The latch drops before the work returns its result, so this pause gives the result time
        // to be posted before the looper is idled.
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void valueAndFailureReachTheirCallbacksOnTheMainThread() throws Exception {
        // Each of the two tasks counts down once, so the wait covers both.
        CountDownLatch done = new CountDownLatch(2);
        new AsyncTask<>(new CallableTask<>(() -> {
            done.countDown();
            return "value";
        })).submit(delivered::add, delivered::add);
        IllegalStateException failure = new IllegalStateException("no network");
        new Task<String>(new CallableWork<>(() -> {
            done.countDown();
            throw failure;
        })).execute(value -> delivered.add("unexpected " + value), delivered::add);
        runUntilDelivered(done);
        assertEquals(2, delivered.size());
        assertTrue(delivered.contains("value"));
        assertTrue(delivered.contains(failure));
    }

    @Test
    public void cancelledTaskDeliversNothing() throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // The work blocks on release until after cancel(), so it can produce "late" only once the
        // task has been cancelled.
        AsyncResult result = new AsyncTask<>(new CallableTask<>(() -> {
            started.countDown();
            release.await();
            return "late";
        })).submit(delivered::add, delivered::add);
        assertTrue(started.await(5, TimeUnit.SECONDS));
        result.cancel();
        release.countDown();
        // A zero-count latch returns at once, leaving only the pause and the idle. A late result
        // gets the same chance to arrive as in the other test.
        runUntilDelivered(new CountDownLatch(0));
        assertTrue(delivered.isEmpty());
    }
}
