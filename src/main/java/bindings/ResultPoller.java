/*
 * Decides whether polling continues from response.isSuccess alone.
 */
package bindings;

import app.async.Outcome;
import app.async.PollStatus;

/**
 * A success ends the poll; a pending status polls again.
 */
public final class ResultPoller {
    public final MethodPerformer callback;

    public ResultPoller(MethodPerformer callback) {
        this.callback = callback;
    }

    public final Outcome<PollStatus> check(ApiResponse response) {
        // The Outcome carries only the poll status and no value. For example, a failed isSuccess
        // gives retry.
        return new Outcome<>(response.isSuccess() ? PollStatus.done : PollStatus.retry, null);
    }
}
