/*
 * Classifies each polling attempt's outcome for the retrying promise. Success becomes a done
 * status. A ResponseError with code 429 or with its retryable flag set becomes a retry status. Any
 * other failure is passed on as an outcome carrying the error.
 */
package bindings;

import app.async.ExceptionEvent;
import app.async.Outcome;
import app.async.PollStatus;
import app.async.TimeUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class CheckResultPredicate extends Lambda implements Function1 {
    public static final CheckResultPredicate INSTANCE = new CheckResultPredicate();

    public CheckResultPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Outcome<Object> res = (Outcome<Object>) obj;
        Outcome outcome;
        Intrinsics.checkNotNullParameter(res, "res");
        if (res.isSuccess()) {
            outcome = new Outcome<>(PollStatus.done, null);
        } else {
            ExceptionEvent error = res.error;
            // A failed outcome is expected to carry an error, and ensureNotNull checks that before
            // the error is inspected.
            TimeUtils.ensureNotNull(error);
            if (error instanceof ResponseError) {
                ResponseError paymentError = (ResponseError) error;
                Integer code = paymentError.code;
                // Too many requests or an error marked retryable: poll again
                boolean shouldRetry = (code != null && code.intValue() == 429) || paymentError.retryable;
                if (shouldRetry) {
                    return new Outcome<>(PollStatus.retry, null);
                }
            }
            // Example: a ResponseError with code 500 and retryable false, or an error of any other
            // type, falls through to here and keeps its original error.
            outcome = new Outcome<>(null, error);
        }
        return outcome;
    }
}
