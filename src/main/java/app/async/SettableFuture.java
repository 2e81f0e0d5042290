/*
 * Implements Future with one volatile field: value is null while pending, the private CANCELLED
 * marker once cancelled, and any other object as the result, so null cannot itself be a result.
 * cancel completes it by a compare-and-set from null through ATOMIC_HELPER and then calls
 * notifyCompletion. notifyCompletion wakes threads waiting in get and runs queued listeners. Any
 * other way of completing needs both steps, or get keeps waiting.
 */
package app.async;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A future set once from outside; listeners run on the thread that sets it.
 */
public abstract class SettableFuture<V> implements Future<V> {
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();
    private static final Object CANCELLED = new Object();

    public volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();

    public static final class AtomicHelper {
        /**
         * The updater finds the field named value reflectively, so that field must stay a volatile
         * Object of that name or class setup fails.
         */
        private static final AtomicReferenceFieldUpdater<SettableFuture, Object> UPDATER =
                AtomicReferenceFieldUpdater.newUpdater(SettableFuture.class, Object.class, "value");

        public final boolean casValue(SettableFuture<?> future, Object expect, Object update) {
            return UPDATER.compareAndSet(future, expect, update);
        }
    }

    public static void notifyCompletion(SettableFuture<?> future) {
        List<Runnable> run;
        synchronized (future) {
            future.notifyAll();
            // Listeners are copied and cleared under the lock but run outside it, so a listener
            // may add another or block without holding the future's monitor.
            run = new ArrayList<>(future.listeners);
            future.listeners.clear();
        }
        for (Runnable listener : run) {
            try {
                listener.run();
            } catch (RuntimeException e) {
                // A RuntimeException from one listener goes to the thread's uncaught handler and
                // the remaining listeners still run.
                Thread current = Thread.currentThread();
                current.getUncaughtExceptionHandler().uncaughtException(current, e);
            }
        }
    }

    public final void addListener(Runnable listener) {
        // The check and the add share the lock that notifyCompletion takes. A listener is either
        // queued before the list is drained or sees a non-null value and runs here, so it is never
        // lost.
        synchronized (this) {
            if (this.value == null) {
                this.listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    @Override
    public final boolean cancel(boolean mayInterrupt) {
        if (!ATOMIC_HELPER.casValue(this, null, CANCELLED)) {
            return false;
        }
        notifyCompletion(this);
        return true;
    }

    @Override
    public final boolean isCancelled() {
        return this.value == CANCELLED;
    }

    @Override
    public final boolean isDone() {
        return this.value != null;
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (this.value == null) {
                wait();
            }
        }
        return result();
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, so early wakeups do not extend the wait; a zero timeout
        // throws TimeoutException at once when the future is not done.
        long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (this.value == null) {
                long left = end - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException();
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
        }
        return result();
    }

    private V result() {
        if (this.value == CANCELLED) {
            throw new CancellationException();
        }
        return (V) this.value;
    }
}
