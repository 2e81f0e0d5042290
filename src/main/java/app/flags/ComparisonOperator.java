/*
 * Comparison built on LessThanOperator.order: type 0 is true when the order is positive, meaning
 * the left value sorts after the right.
 */
package app.flags;

public final class ComparisonOperator implements Comparison {
    public final int type;

    public ComparisonOperator(int i) {
        this.type = i;
    }

    @Override // app.flags.Comparison
    public final BooleanValue compare(Value value, Value value2) {
        switch (this.type) {
            case 0:
                return new BooleanValue(LessThanOperator.order(value, value2) > 0);
            // For example, equal values give order 0, which is false for type 0 and therefore true
            // here.
            default:
                // Negation of the type 0 comparison
                boolean z = !new ComparisonOperator(0).compare(value, value2).asBoolean();
                return new BooleanValue(z);
        }
    }
}
