/*
 * Wraps a Version as a Value tagged Version. Its JSON form is a StringEventValue holding the text
 * of Version's toString.
 */
package app.flags;

import app.async.EventValue;
import app.async.StringEventValue;
import app.version.Version;

public final class VersionValue extends Value {
    public final Version value;

    public VersionValue(Version version) {
        super(ValueType.Version);
        this.value = version;
    }

    @Override
    public final EventValue toJson() {
        return new StringEventValue(this.value.toString());
    }
}
