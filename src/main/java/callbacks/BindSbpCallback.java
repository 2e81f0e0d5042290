/*
 * A single-method callback that receives the url of the page to open.
 */
package callbacks;

/**
 * Told where the bank's page for an SBP token binding is.
 */
public interface BindSbpCallback {
    void onRedirect(String url);
}
