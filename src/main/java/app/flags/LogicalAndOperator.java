/*
 * The "&&" operator as a shared singleton; each create call returns a new AndOperation.
 */
package app.flags;

import async.AndOperation;

public final class LogicalAndOperator extends Operator {
    public static final LogicalAndOperator INSTANCE = new LogicalAndOperator();

    public LogicalAndOperator() {
        super("&&");
    }

    @Override // flags.Operator
    public final Operation create() {
        return new AndOperation();
    }
}
