package loading;

/**
 * The page-loading listener a screen gets when it brings none of its own.
 */
public final class DefaultWebPageLoadingListener implements WebPageLoadingListener {
}
