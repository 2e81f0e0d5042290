/*
 * Wraps an untyped storage object, fixed at construction.
 */
package v5;

/**
 * Holds the key-value store that the page's saved values go to.
 */
public final class PrefsWrapper {
    public final Object storage;

    public PrefsWrapper(Object storage) {
        this.storage = storage;
    }
}
