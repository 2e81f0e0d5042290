/*
 * Boolean flag value tagged ValueType.Boolean, whose JSON form is the same ErrorEventValue wrapper
 * that BooleanFlag.deserialize reads.
 */
package app.flags;

import app.async.ErrorEventValue;
import app.async.EventValue;

public final class BooleanValue extends Value {
    public final boolean value;

    public BooleanValue(boolean z) {
        super(ValueType.Boolean);
        this.value = z;
    }

    @Override // app.flags.Value
    public final EventValue toJson() {
        boolean z = this.value;
        return new ErrorEventValue(z);
    }
}
