/*
 * Exposes one flag's current value untyped, so readers must cast it.
 */
package expressions;

/**
 * A named switch whose current value expressions can read.
 */
public interface FeatureFlag {
    Object getValue();
}
