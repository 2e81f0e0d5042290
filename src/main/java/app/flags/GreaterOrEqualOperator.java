/*
 * The ">=" operator, true when LessThanOperator.order is zero or positive, so equal values (order
 * 0) pass.
 */
package app.flags;

public final class GreaterOrEqualOperator extends Operator2 {
    public static final GreaterOrEqualOperator INSTANCE = new GreaterOrEqualOperator();

    public GreaterOrEqualOperator() {
        super(">=");
    }

    @Override
    public final Comparison createComparison() {
        return (value, value2) -> new BooleanValue(LessThanOperator.order(value, value2) >= 0);
    }
}
