/*
 * Supplies the == operator; its comparison is a NotEqualsOperation of kind 0, which is the plain
 * equality case.
 */
package app.flags;

public final class EqualsOperator extends Operator {
    public static final EqualsOperator INSTANCE = new EqualsOperator();

    public EqualsOperator() {
        super("==");
    }

    @Override
    public final Operation create() {
        return new NotEqualsOperation(0);
    }
}
