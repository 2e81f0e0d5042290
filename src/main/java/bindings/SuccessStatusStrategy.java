/*
 * StatusStrategy for responses that carry a status field. A body counts as success only if its
 * status is "success", "wait_for_notification" or "wait_for_processing". Error bodies become
 * PaymentHttpError with their HTTP status, and no request is ever retried.
 */
package bindings;

import app.async.EventValue;
import app.async.Outcome;
import app.async.Promise;
import app.async.Promises;
import ii.l_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class SuccessStatusStrategy implements StatusStrategy {
    public final Set<String> successStatuses;

    public SuccessStatusStrategy() {
        // Built once per instance; the HashSet serves the contains lookup in parseSuccess.
        ArrayList<String> statuses = new ArrayList<>(Arrays.asList(new String[]{"success", "wait_for_notification", "wait_for_processing"}));
        successStatuses = new HashSet<>(statuses);
    }

    @Override
    public final ResponseError parseSuccess(EventValue body) {
        l_2.f("body", body);
        Outcome<ErrorResponse> statusResponseResultType = JsonItems.parse(body, StatusParser.INSTANCE);
        ResponseError responseError = null;
        // A body that StatusParser cannot read counts as success here, which leaves the caller's
        // own parse to judge it.
        if (statusResponseResultType.isFailure()) {
            return responseError;
        }
        ErrorResponse statusResponse = statusResponseResultType.requireValue();
        String status = statusResponse.status;
        // A readable but unlisted status, e.g. "failed", becomes a PaymentHttpError with code 200
        // even though the HTTP response itself succeeded.
        return !successStatuses.contains(status) ? PaymentHttpError.Factory.create(statusResponse, 200) : responseError;
    }

    @Override
    public final ResponseError normalize(ResponseError error) {
        l_2.f("error", error);
        ResponseError responseError;
        // Parsed errors are returned unchanged; every other error gets trigger 3.
        if (error instanceof PaymentHttpError) {
            responseError = error;
        } else {
            responseError = error.withType(3);
        }
        return responseError;
    }

    @Override
    public final ResponseError parseError(EventValue errorBody, int httpStatus) {
        l_2.f("errorBody", errorBody);
        Outcome<ErrorResponse> statusResponseResultType = JsonItems.parse(errorBody, StatusParser.INSTANCE);
        ResponseError responseError = null;
        // Returning null makes ApiCaller fall back to its own "Failed to extract error body"
        // error.
        if (statusResponseResultType.isFailure()) {
            return responseError;
        }
        ResponseError responseError2 = PaymentHttpError.Factory.create(statusResponseResultType.requireValue(), httpStatus);
        return responseError2;
    }

    @Override
    public final Promise<RetryPolicy> retryPolicy(ResponseError error) {
        // Always resolves to noRetry, so RetryHandler never repeats a request under this strategy.
        Promise<RetryPolicy> retryPolicy = (Promise) Promises.resolved(RetryPolicy.noRetry);
        return retryPolicy;
    }
}
