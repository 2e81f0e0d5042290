package app.async;

import ii.l_2;

/**
 * Event value with type code 3 that carries a non-null message.
 */
public final class StringEventValue extends EventValue {
    public final String message;

    public StringEventValue(String value) {
        l_2.f("value", value);
        super(3);
        this.message = value;
    }
}
