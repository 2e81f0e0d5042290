/*
 * Wraps the boolean outcome of a comparison in an immutable final field.
 */
package expressions;

/**
 * The outcome of a comparison.
 */
public final class BooleanResult {
    public final boolean value;

    public BooleanResult(boolean value) {
        this.value = value;
    }
}
