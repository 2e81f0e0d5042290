/*
 * A single-method supplier interface whose result type is left as Object.
 */
package bindings;

/** Supplies a value, asked again on every call. */
public interface ValueSupplier {
    Object get();
}
