/*
 * Passes both values to BooleanAndLambda and wraps what it returns in a new BooleanValue.
 */
package async;

import app.flags.BooleanAndLambda;
import app.flags.BooleanValue;
import app.flags.Operation;
import app.flags.Value;

/**
 * The "&&" comparison: both operands must be booleans, and both are read.
 */
public final class AndOperation implements Operation {
    @Override
    public BooleanValue compare(Value value, Value value2) {
        // The lambda's result is cast to Boolean, so a result of any other type fails with
        // ClassCastException.
        return new BooleanValue((Boolean) BooleanAndLambda.INSTANCE.invoke(value, value2));
    }
}
