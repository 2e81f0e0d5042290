/*
 * The "!=" operator as a shared singleton; each create call builds a new NotEqualsOperation
 * constructed with 1.
 */
package app.flags;

public final class NotEqualsOperator extends Operator {
    public static final NotEqualsOperator INSTANCE = new NotEqualsOperator();

    public NotEqualsOperator() {
        super("!=");
    }

    @Override // flags.Operator
    public final Operation create() {
        return new NotEqualsOperation(1);
    }
}
