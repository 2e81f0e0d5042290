/*
 * The "of" operator as a shared singleton; create returns a new OfOperation on each call.
 */
package app.flags;

public final class OfOperator extends Operator {
    public static final OfOperator INSTANCE = new OfOperator();

    public OfOperator() {
        super("of");
    }

    @Override // flags.Operator
    public final Operation create() {
        return new OfOperation(1);
    }
}
