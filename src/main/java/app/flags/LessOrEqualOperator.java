/*
 * Supplies <= by reusing LessThanOperator.order, so equal versions or equal strings give true and
 * mixed types throw.
 */
package app.flags;

public final class LessOrEqualOperator extends Operator2 {
    public static final LessOrEqualOperator INSTANCE = new LessOrEqualOperator();

    public LessOrEqualOperator() {
        super("<=");
    }

    @Override
    public final Comparison createComparison() {
        return (value, value2) -> new BooleanValue(LessThanOperator.order(value, value2) <= 0);
    }
}
