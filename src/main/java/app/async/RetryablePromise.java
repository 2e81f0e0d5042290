/*
 * start stamps the clock and calls run. run counts and invokes one attempt and passes its value or
 * error, wrapped in an Outcome, to settle. settle consults checkResult and either settles the
 * single result promise or schedules run again. Each attempt therefore begins only after the
 * previous one has settled, and attempts and startedAt carry across all of them.
 */
package app.async;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Runs an attempt and asks checkResult about its outcome: done settles with the attempt's value,
 * retry runs it again after the configured pause while attempts and time are left, and an error
 * ends it with that error. When attempts run out the last outcome stands.
 */
public final class RetryablePromise<T> {
    /**
     * A daemon thread, so pending retries never keep the process alive; every retry without its
     * own scheduler takes its turn on this one thread.
     */
    private static final ScheduledExecutorService SHARED = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "retry");
        thread.setDaemon(true);
        return thread;
    });

    public final Function0<? extends Promise<T>> attempt;
    public final Function1<? super Outcome<T>, ? extends Outcome<PollStatus>> checkResult;
    public final RetryConfig config;
    private final PendingRequest result = new PendingRequest();
    private int attempts;
    private long startedAt;

    public RetryablePromise(Function0<? extends Promise<T>> attempt, Function1<? super Outcome<T>, ? extends Outcome<PollStatus>> checkResult, RetryConfig config) {
        this.attempt = attempt;
        this.checkResult = checkResult;
        this.config = config;
    }

    public final Promise<T> start() {
        this.startedAt = System.currentTimeMillis();
        run();
        return (Promise<T>) (Promise) this.result;
    }

    private void run() {
        // Counted before invoking, so an attempt that throws still uses up one of maxAttempts.
        this.attempts++;
        Promise<T> promise;
        try {
            promise = this.attempt.invoke();
        } catch (Throwable th) {
            settle(new Outcome<>(null, PromiseImpl.toEvent(th)));
            return;
        }
        promise.onSuccess(value -> {
            settle(new Outcome<>(value, null));
            return Unit.INSTANCE;
        }).onError(error -> {
            settle(new Outcome<>(null, error));
            return Unit.INSTANCE;
        });
    }

    private void settle(Outcome<T> outcome) {
        Outcome<PollStatus> decision;
        try {
            decision = this.checkResult.invoke(outcome);
        } catch (Throwable th) {
            this.result.reject(PromiseImpl.toEvent(th));
            return;
        }
        // A failed decision rejects with checkResult's error, not the attempt's; a throw from
        // checkResult itself also rejects.
        if (decision.isFailure()) {
            this.result.reject(decision.error);
        } else if (decision.requireValue() == PollStatus.retry && canRetry()) {
            ScheduledExecutorService scheduler = this.config.scheduler != null ? this.config.scheduler : SHARED;
            scheduler.schedule(this::run, this.config.delay.millis, TimeUnit.MILLISECONDS);
        } else if (outcome.isFailure()) {
            this.result.reject(outcome.error);
        } else {
            this.result.resolve(outcome.requireValue());
        }
    }

    private boolean canRetry() {
        Long timeout = this.config.timeoutMillis;
        // Both limits must allow another run, and the time test includes the coming pause.
        // Example: maxAttempts 3, a 1000 ms delay, timeout 5000 and attempt 2 ending at 4200 ms. 2
        // < 3 holds but 4200 + 1000 > 5000, so there is no retry and attempt 2's outcome stands.
        return this.attempts < this.config.maxAttempts && (timeout == null || System.currentTimeMillis() - this.startedAt + this.config.delay.millis <= timeout);
    }
}
