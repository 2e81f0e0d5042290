package com.yandex.passport.internal.flags;

public abstract class Flag<T> {

    public final String key;
    public final T defaultValue;
    /** Kind of value: 1 boolean, 2 int, 4 enum, 5 string list. */
    public final int type;

    public Flag(String str, Object obj, int i2) {
        this.key = str;
        this.defaultValue = (T) obj;
        this.type = i2;
    }

    /**
     * Subclasses return the default on unparsable text rather than null, so any stored value, even
     * a bad one, ends resolution.
     */
    public abstract T parse(String str);
}
