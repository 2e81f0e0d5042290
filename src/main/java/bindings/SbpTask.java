/*
 * Handles SBP poll replies. Every reply goes to the session bridge, a new redirect URL is opened
 * through the step, and success ends the poll. The reply handed to handleResponse goes to a new
 * ErrorHandler.
 */
package bindings;

import app.async.Outcome;
import app.async.PollStatus;
import app.async.Promise;

/**
 * The result handler of an SBP payment: the bank's page goes to the step once, every status to
 * the session, and a success ends the poll.
 */
public final class SbpTask implements ResultHandler {
    public final SbpStep step;
    public final SessionCallbackBridge bridge;
    /**
     * The last URL opened. Later replies with the same URL are skipped.
     */
    public String openedUrl;

    public SbpTask(SbpStep step, SessionCallbackBridge bridge) {
        this.step = step;
        this.bridge = bridge;
    }

    @Override
    public final Outcome<PollStatus> checkResponse(ApiResponse response) {
        // The bridge sees each reply before the URL check, including the reply that ends the poll.
        this.bridge.onResponse(response);
        // Only a CheckPaymentResponse carries a URL. Any other response yields null and opens
        // nothing.
        String url = response instanceof CheckPaymentResponse ? ((CheckPaymentResponse) response).redirect3dsUrl : null;
        // With a null step, as ResolveHandler passes, no URL is ever opened or remembered.
        if (this.step != null && url != null && !url.equals(this.openedUrl)) {
            this.openedUrl = url;
            this.step.openBank(url);
        }
        return new Outcome<>(response.isSuccess() ? PollStatus.done : PollStatus.retry, null);
    }

    @Override
    public final Promise<PaymentResult> handleResponse(ApiResponse response) {
        return new ErrorHandler(null).handle(response);
    }
}
