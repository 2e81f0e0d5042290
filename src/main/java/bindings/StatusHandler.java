/*
 * Watches poll replies and calls onRedirect only when a CheckPaymentResponse carries a 3-D Secure
 * url that differs from the last one shown.
 */
package bindings;

/**
 * Shows the caller each new 3-D Secure page that a pending payment asks for.
 */
public final class StatusHandler {
    public final MethodPerformer callback;
    /**
     * Only the last shown url is remembered. Replies with urls A, A, B trigger two calls, but A,
     * B, A trigger three.
     */
    public String shownUrl;

    public StatusHandler(MethodPerformer callback) {
        this.callback = callback;
    }

    public final void handle(ApiResponse response) {
        // Other reply types and a missing url both give null, which triggers no call and leaves
        // shownUrl as it was.
        String url = response instanceof CheckPaymentResponse ? ((CheckPaymentResponse) response).redirect3dsUrl : null;
        if (url != null && !url.equals(this.shownUrl)) {
            this.shownUrl = url;
            this.callback.onRedirect(url);
        }
    }
}
