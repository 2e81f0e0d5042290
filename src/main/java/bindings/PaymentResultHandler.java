/*
 * For each polled reply, checkResponse first passes it to the status handler and then asks the
 * poller whether to stop. The reply handed to handleResponse goes to the error handler, which
 * builds the PaymentResult promise.
 */
package bindings;

import app.async.Outcome;
import app.async.PollStatus;
import app.async.Promise;

/**
 * The result handler of a card payment: pages go to the caller, the poller decides when to stop
 * and the error handler makes the result.
 */
public final class PaymentResultHandler implements ResultHandler {
    public final ResultPoller poller;
    public final StatusHandler statusHandler;
    public final ErrorHandler errorHandler;

    public PaymentResultHandler(ResultPoller poller, StatusHandler statusHandler, ErrorHandler errorHandler) {
        this.poller = poller;
        this.statusHandler = statusHandler;
        this.errorHandler = errorHandler;
    }

    @Override
    public final Outcome<PollStatus> checkResponse(ApiResponse response) {
        // The status handler runs before the poller, so it also sees the reply that ends the poll.
        this.statusHandler.handle(response);
        return this.poller.check(response);
    }

    @Override
    public final Promise<PaymentResult> handleResponse(ApiResponse response) {
        return this.errorHandler.handle(response);
    }
}
