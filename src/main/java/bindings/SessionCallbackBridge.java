/*
 * An adapter that forwards only the status field of each reply to the wrapped callback and drops
 * the rest of the reply.
 */
package bindings;

/**
 * Passes the statuses of polled replies on to a session callback.
 */
public final class SessionCallbackBridge {
    public final SessionCallback callback;

    public SessionCallbackBridge(SessionCallback callback) {
        this.callback = callback;
    }

    public final void onResponse(ApiResponse response) {
        this.callback.onStatus(response.status);
    }
}
