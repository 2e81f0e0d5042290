/*
 * An EventValue carrying one string, passing 3 to its base constructor.
 */
package app.async;

import ii.l_2;

public final class StringEventValue extends EventValue {
    public final String message;

    public StringEventValue(String value) {
        super(3);
        l_2.f("value", value);
        this.message = value;
    }
}
