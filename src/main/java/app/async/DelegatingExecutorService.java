/*
 * ExecutorService that forwards every call, with its arguments unchanged, to a held
 * ExecutorDelegate and adds no logic of its own. It has two concrete forms: CustomExecutor wraps a
 * caller-supplied ExecutorDelegate.Custom, while DefaultExecutor wraps the single static
 * SharedExecutors.DEFAULT. Because the delegate is the real executor, lifecycle calls such as
 * shutdown act on it directly, so each DefaultExecutor shares its state and shutdown with every
 * other DefaultExecutor.
 */
package app.async;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import ii.Intrinsics;

public abstract class DelegatingExecutorService implements ExecutorService {
    /**
     * Set once in the constructor; every forwarded call goes to this object.
     */
    public final ExecutorDelegate delegate;

    public static final class CustomExecutor extends DelegatingExecutorService {
        public CustomExecutor(ExecutorDelegate.Custom executorService) {
            super(executorService);
        }
    }

    public static final class DefaultExecutor extends DelegatingExecutorService {
        public DefaultExecutor() {
            // Shutting down any DefaultExecutor shuts down SharedExecutors.DEFAULT for every other
            // user of it as well.
            super(SharedExecutors.DEFAULT);
            Intrinsics.f("executor", SharedExecutors.DEFAULT);
        }
    }

    public DelegatingExecutorService(ExecutorDelegate executorDelegate) {
        this.delegate = executorDelegate;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override
    public final <T> Future<T> submit(Callable<T> callable) {
        return this.delegate.submit(callable);
    }

    @Override
    public final <T> Future<T> submit(Runnable runnable, T result) {
        return this.delegate.submit(runnable, result);
    }

    @Override
    public final Future<?> submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    public final <T> T invokeAny(Collection<? extends Callable<T>> collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }
}
