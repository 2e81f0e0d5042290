/*
 * Flag key with a false default that reads and writes its value as an ErrorEventValue carrying a
 * boolean.
 */
package app.flags;

import app.async.ErrorEventValue;
import app.async.EventValue;

public final class BooleanFlag extends FlagKey {
    public BooleanFlag(String str) {
        super(str, Boolean.FALSE);
    }

    @Override // app.flags.FlagKey
    public final Object deserialize(EventValue eventValue) {
        // Kind 4 holds a boolean value
        if (eventValue.kind == 4) {
            return Boolean.valueOf(((ErrorEventValue) eventValue).value);
        }
        // Any other kind yields null rather than an error, so callers must treat null as "not a
        // boolean".
        return null;
    }

    @Override // app.flags.FlagKey
    public final EventValue serialize(Object obj) {
        // Unboxing means a null argument throws NullPointerException and a non-Boolean argument
        // throws ClassCastException.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        return new ErrorEventValue(booleanValue);
    }
}
