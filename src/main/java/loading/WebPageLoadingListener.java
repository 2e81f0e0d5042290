package loading;

/**
 * Listens to the loading of the web front's pages.
 */
public interface WebPageLoadingListener {
}
