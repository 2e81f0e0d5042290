/*
 * A strategy interface for judging backend replies. Implementations decide errors in success
 * bodies, error parsing, normalization and retries, and the retry decision arrives as a promise.
 */
package bindings;

import app.async.EventValue;
import app.async.Promise;

/**
 * How a backend's replies are judged: which successful bodies still carry an error, how error
 * bodies are read, how errors are normalized and whether a failed call is retried.
 */
public interface StatusStrategy {
    /**
     * Null when the body is a success.
     */
    ResponseError parseSuccess(EventValue body);

    ResponseError normalize(ResponseError error);

    /**
     * Null when the error body can't be read.
     */
    ResponseError parseError(EventValue errorBody, int httpStatus);

    /**
     * The policy comes back as a promise, so an implementation may decide only after other
     * asynchronous work completes.
     */
    Promise<RetryPolicy> retryPolicy(ResponseError error);
}
