/*
 * Wraps one URL string unchanged, with no parsing or checks; getUrl and asString both return it
 * exactly as given.
 */
package common;

/**
 * The address of a page the payer is sent to, e.g. the bank's 3-D Secure page.
 */
public final class RedirectUri {
    public final String url;

    public RedirectUri(String url) {
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String asString() {
        return this.url;
    }
}
