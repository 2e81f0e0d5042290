/*
 * Wraps a string as a command parameter value; equality and hash follow the wrapped string, and
 * toString returns it bare.
 */
package com.yandex.passport.common.value;

public final class StringValue implements Value {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        // The value must not be null, because equals and hashCode both dereference it.
        return obj instanceof StringValue && this.value.equals(((StringValue) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
