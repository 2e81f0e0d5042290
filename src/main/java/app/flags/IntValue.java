/*
 * Wraps an int as a flag value of type Int; toJson widens it into a long event value.
 */
package app.flags;

import app.async.EventValue;
import app.async.LongEventValue;

public final class IntValue extends Value {
    public final int value;

    public IntValue(int i) {
        super(ValueType.Int);
        this.value = i;
    }

    @Override // app.flags.Value
    public final EventValue toJson() {
        return new LongEventValue(this.value, false);
    }
}
