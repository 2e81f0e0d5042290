/*
 * Reads each status reply of a binding poll and tells the poller whether to stop. A success calls
 * onFinished and ends the poll. Any other reply hands a new 3-D Secure URL to the callback and
 * polls again. shownUrl carries the last URL from one reply to the next.
 */
package bindings;

import app.async.EmptyResult;
import app.async.Outcome;
import app.async.PollStatus;
import callbacks.CardBindingCallbacks;

/**
 * Reads each status of a polled binding for its caller: a 3-D Secure page goes to the callback
 * once, a final success ends the poll, a pending status polls again.
 */
public final class PaymentApiClient implements PaymentApi {
    public final CardBindingCallbacks.BindCardCallback callback;
    /**
     * The last URL sent to onRedirect. Later replies with the same URL are not sent again.
     */
    public String shownUrl;

    public PaymentApiClient(CardBindingCallbacks.BindCardCallback callback) {
        this.callback = callback;
    }

    @Override
    public final Outcome<EmptyResult> execute(CheckPaymentResponse response) {
        // The literal comes first, so a null status does not throw and falls through to retry.
        if ("success".equals(response.status)) {
            this.callback.onFinished();
            return new Outcome<>(PollStatus.done, null);
        }
        String url = response.redirect3dsUrl;
        // Example: the first reply with URL A redirects, a second reply with A is skipped, and a
        // later reply with B redirects again.
        if (url != null && !url.equals(this.shownUrl)) {
            this.shownUrl = url;
            this.callback.onRedirect(url);
        }
        return new Outcome<>(PollStatus.retry, null);
    }
}
