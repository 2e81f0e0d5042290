/*
 * The ">" operator, delegating to ComparisonOperator type 0, which is true only when the order is
 * positive.
 */
package app.flags;

public final class GreaterThanOperator extends Operator2 {
    public static final GreaterThanOperator INSTANCE = new GreaterThanOperator();

    public GreaterThanOperator() {
        super(">");
    }

    @Override
    public final Comparison createComparison() {
        return new ComparisonOperator(0);
    }
}
