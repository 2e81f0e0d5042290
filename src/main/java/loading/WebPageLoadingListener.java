/*
 * Callbacks for a page's start and finish, each given the URL, and for a LoadError.
 */
package loading;

import pageload.LoadError;

/**
 * Listens to the loading of the web front's pages.
 */
public interface WebPageLoadingListener {
    void onPageStarted(String url);

    void onPageFinished(String url);

    void onError(LoadError error);
}
