/*
 * The "has" operator, whose comparison is ContainsComparison type 0, covering array membership and
 * map keys.
 */
package app.flags;

public final class HasOperator extends Operator2 {
    public static final HasOperator INSTANCE = new HasOperator();

    public HasOperator() {
        super("has");
    }

    @Override
    public final Comparison createComparison() {
        return new ContainsComparison(0);
    }
}
