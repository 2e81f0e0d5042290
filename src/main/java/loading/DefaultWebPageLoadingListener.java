package loading;

import pageload.LoadError;

/**
 * The page-loading listener a screen gets when it brings none of its own.
 */
public final class DefaultWebPageLoadingListener implements WebPageLoadingListener {
    @Override
    public final void onPageStarted(String url) {
    }

    @Override
    public final void onPageFinished(String url) {
    }

    @Override
    public final void onError(LoadError error) {
    }
}
