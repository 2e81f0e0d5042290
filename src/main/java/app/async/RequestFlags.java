/*
 * Pair of request flags; the only constructor sets both to true.
 */
package app.async;

public final class RequestFlags {
    public final boolean cacheable;
    public final boolean reusable;

    public RequestFlags() {
        this.cacheable = true;
        this.reusable = true;
    }
}
