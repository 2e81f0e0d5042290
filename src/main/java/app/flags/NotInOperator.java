/*
 * The "not in" operator as a shared singleton; create returns a new NotInOperation on each call.
 */
package app.flags;

public final class NotInOperator extends Operator {
    public static final NotInOperator INSTANCE = new NotInOperator();

    public NotInOperator() {
        super("not in");
    }

    @Override // flags.Operator
    public final Operation create() {
        return new NotInOperation(1);
    }
}
