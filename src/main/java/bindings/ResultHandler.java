/*
 * Implemented by PaymentResultHandler and SbpTask, and both of them stop polling on a successful
 * reply.
 */
package bindings;

import app.async.Outcome;
import app.async.PollStatus;
import app.async.Promise;

/**
 * Reads the replies of a payment status poll: each one decides whether to poll again, the last one
 * gives the payment's result.
 */
public interface ResultHandler {
    Outcome<PollStatus> checkResponse(ApiResponse response);

    Promise<PaymentResult> handleResponse(ApiResponse response);
}
