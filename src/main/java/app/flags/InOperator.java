/*
 * Supplies the in operator; its comparison is a ComparisonFactory of kind 0, the same kind
 * NotInOperation uses for in.
 */
package app.flags;

public final class InOperator extends Operator2 {
    public static final InOperator INSTANCE = new InOperator();

    public InOperator() {
        super("in");
    }

    @Override
    public final Comparison createComparison() {
        return new ComparisonFactory(0);
    }
}
