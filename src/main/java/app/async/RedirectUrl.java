/*
 * Immutable holder for one page address, fixed when the object is built.
 */
package app.async;

/**
 * A page the payment must show before it can go on (3-D Secure).
 */
public final class RedirectUrl {
    public final String url;

    public RedirectUrl(String url) {
        this.url = url;
    }
}
