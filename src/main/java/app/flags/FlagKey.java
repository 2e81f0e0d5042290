/*
 * Typed flag key holding a name and a default value; subclasses convert values to and from
 * EventValue. Both getters read through the shared static field that FlagsResponseHandler sets to
 * the current FlagsState.
 */
package app.flags;

import app.async.EventValue;

public abstract class FlagKey<T> {
    public final T defaultValue;
    public final String name;

    public FlagKey(String str, T t) {
        ii.l_2.f("name", str);
        this.name = str;
        this.defaultValue = t;
    }

    public abstract T deserialize(EventValue eventValue);

    public T getValue() {
        return com.yandex.passport.internal.database.tables.a_2.b.readFlag(this, true);
    }

    public T getValueUnchecked() {
        return com.yandex.passport.internal.database.tables.a_2.b.readFlag(this, false);
    }

    public abstract EventValue serialize(T t);
}
