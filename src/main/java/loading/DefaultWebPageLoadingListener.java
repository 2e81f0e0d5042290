/*
 * Fans each page event out to every listener in its public list, in list order, with the same url
 * or error it received.
 */
package loading;

import java.util.ArrayList;
import java.util.List;

import pageload.LoadError;

/**
 * The screen's page-load dispatcher: hands each event of the web front's pages on to the listeners
 * subscribed to it.
 */
public final class DefaultWebPageLoadingListener implements WebPageLoadingListener {
    /**
     * Public and mutable: subscribers are added or removed directly; a listener present twice is
     * called twice.
     */
    public final List<WebPageLoadingListener> listeners = new ArrayList<>();

    @Override
    public final void onPageStarted(String url) {
        // Iterates over a copy, so a listener may change the list during dispatch without
        // ConcurrentModificationException; the change applies from the next event. An exception
        // from one listener stops the rest.
        for (WebPageLoadingListener listener : new ArrayList<>(listeners)) {
            listener.onPageStarted(url);
        }
    }

    @Override
    public final void onPageFinished(String url) {
        for (WebPageLoadingListener listener : new ArrayList<>(listeners)) {
            listener.onPageFinished(url);
        }
    }

    @Override
    public final void onError(LoadError error) {
        for (WebPageLoadingListener listener : new ArrayList<>(listeners)) {
            listener.onError(error);
        }
    }
}
