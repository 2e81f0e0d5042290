/*
 * Box for one value, which may be null, so a present null differs from no box.
 */
package app.async;

public final class Holder<T> {
    public final T value;

    public Holder(T value) {
        this.value = value;
    }
}
