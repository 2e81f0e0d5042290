/*
 * run acts only for kind 2, where target must be a WebViewContainer whose web view is reloaded.
 */
package tasks;

import app.webview.WebViewContainer;

/**
 * Posted work picked by kind; kind 2: the signed-in account changed under the web view, so its
 * page loads again.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // With no default branch, an unknown kind does nothing rather than throwing, unlike
        // DispatchCallable.
        switch (this.kind) {
            case 2:
                ((WebViewContainer) this.target).webView.reload();
                break;
        }
    }
}
