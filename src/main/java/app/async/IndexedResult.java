/*
 * Immutable wrapper of one value, fixed at construction; nothing here rejects null.
 */
package app.async;

/**
 * The value one promise of a list settled with.
 */
public final class IndexedResult<T> {
    public final T value;

    public IndexedResult(T value) {
        this.value = value;
    }
}
