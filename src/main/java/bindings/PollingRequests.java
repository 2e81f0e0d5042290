/*
 * Runs a request repeatedly until it settles. pollUntilDone wraps the request factory in an
 * attempt that counts tries in a RetryTracker, and RetryablePromise repeats it as
 * CheckResultPredicate and the retry config decide. ErrorMapper turns I/O failures into a polling
 * ResponseError, and the final success or failure is reported along with the tracker. poll simply
 * delegates to pollUntilDone.
 */
package bindings;

import app.async.FixedDelay;
import app.async.Promise;
import app.async.RetryConfig;
import app.async.RetryablePromise;
import app.async.TimeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class PollingRequests {
    // Repeats the request up to 3 times, one second apart, while the result asks for a retry.
    public static final <T> Promise<T> pollUntilDone(String tag, Function0<? extends Promise<T>> factory) {
        RetryConfig retryConfig = new RetryConfig(3, new FixedDelay(TimeUtils.delay(1000)), null, null);
        final RetryTracker retryTracker = new RetryTracker(tag);
        // Each invoke increments the attempt count before calling the factory, so the tracker also
        // counts attempts that fail.
        final class Attempt extends Lambda implements Function0 {
            public Attempt() {
                super(0);
            }

            @Override
            public final Object invoke() {
                retryTracker.attempts++;
                return (Promise) factory.invoke();
            }
        }

        Attempt attempt = new Attempt();
        CheckResultPredicate checkResult = CheckResultPredicate.INSTANCE;
        Intrinsics.checkNotNullParameter(checkResult, "checkResult");
        // flatMapError is chained onto the promise that start() returns, so it maps the error that
        // the retrying promise finally fails with.
        Promise promiseMapError = new RetryablePromise<>(attempt, checkResult, retryConfig).start().flatMapError(ErrorMapper.INSTANCE);
        Intrinsics.checkNotNullParameter(promiseMapError, "promise");
        // The reporters are attached to the mapped promise, and that same promise is returned to
        // the caller.
        promiseMapError.onSuccess(new SuccessReporter(retryTracker)).onFailure(new FailureReporter(retryTracker));
        return promiseMapError;
    }

    public static final <T> Promise<T> poll(String tag, Function0<? extends Promise<T>> factory) {
        return pollUntilDone(tag, factory);
    }
}
