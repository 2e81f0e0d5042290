/*
 * Repeats an asynchronous step until check accepts or rejects its value, or until the Job is
 * cancelled. poll hands back a PendingRequest at once. attempt runs one step through the executor,
 * and decide reads check's Outcome, then either settles that same request or posts another
 * attempt.
 */
package async;

import app.async.ExceptionEvent;
import app.async.Outcome;
import app.async.PendingRequest;
import app.async.PollStatus;
import app.async.Promise;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Polling on a Job.
 */
public final class Scopes {
    private Scopes() {
    }

    /**
     * Runs step on the job's executor and hands each value to check, which answers with an Outcome:
     * an error ends the poll with it, PollStatus.retry runs step again after the job's interval, any
     * other value ends the poll with the step's value. A failed step or a cancelled job ends it with
     * an error.
     */
    public static <T> Promise<T> poll(Function0<? extends Promise<T>> step, Function1<? super T, ?> check, Job job) {
        PendingRequest result = new PendingRequest();
        job.executor.execute(() -> attempt(step, check, job, result));
        return (Promise<T>) (Promise) result;
    }

    private static <T> void attempt(Function0<? extends Promise<T>> step, Function1<? super T, ?> check, Job job, PendingRequest result) {
        // Checked before every step, so a flag set during the wait stops the poll without calling
        // step again.
        if (job.isCancelled()) {
            result.reject(new ExceptionEvent("Polling was cancelled", null));
            return;
        }
        try {
            step.invoke().onSuccess(value -> {
                decide(step, check, job, result, value);
                return Unit.INSTANCE;
            }).onError(error -> {
                result.reject(error);
                return Unit.INSTANCE;
            });
        } catch (ExceptionEvent e) {
            result.reject(e);
        }
    }

    private static <T> void decide(Function0<? extends Promise<T>> step, Function1<? super T, ?> check, Job job, PendingRequest result, T value) {
        Outcome<?> outcome;
        try {
            outcome = (Outcome<?>) check.invoke(value);
        } catch (ExceptionEvent e) {
            result.reject(e);
            return;
        }
        // Failure is tested first, so its error wins even over cancellation.
        if (outcome.isFailure()) {
            result.reject(outcome.error);
        } else if (outcome.requireValue() == PollStatus.retry && !job.isCancelled()) {
            // Waits intervalMillis on the handler, then goes back through the executor; with a
            // null interval the next step starts about 1000 ms later.
            job.handler.postDelayed(() -> job.executor.execute(() -> attempt(step, check, job, result)), job.intervalMillis());
        } else if (job.isCancelled()) {
            // A value that check accepts after cancellation is still rejected.
            result.reject(new ExceptionEvent("Polling was cancelled", null));
        } else {
            // Resolves with the step's value, not with check's answer.
            result.resolve(value);
        }
    }
}
