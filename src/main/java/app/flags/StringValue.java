/*
 * String flag value tagged ValueType.String_, converting to a StringEventValue that carries the
 * same text.
 */
package app.flags;

import app.async.EventValue;
import app.async.StringEventValue;

public final class StringValue extends Value {
    public final String value;

    public StringValue(String str) {
        super(ValueType.String_);
        this.value = str;
    }

    @Override // app.flags.Value
    public final EventValue toJson() {
        return new StringEventValue(this.value);
    }
}
