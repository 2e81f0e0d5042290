/*
 * Subclasses supply create, and the final createComparison always returns whatever create builds.
 */
package app.flags;

/**
 * An operator whose comparison is made by create().
 */
public abstract class Operator extends Operator2 {
    public Operator(String str) {
        super(str);
    }

    public abstract Operation create();

    @Override
    public final Comparison createComparison() {
        return create();
    }
}
