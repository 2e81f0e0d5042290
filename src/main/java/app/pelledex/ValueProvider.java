/*
 * Generic supplier interface: get() returns a value of type T.
 */
package app.pelledex;

public abstract interface ValueProvider <T> {

    public abstract T get();
}
