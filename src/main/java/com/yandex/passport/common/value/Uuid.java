/*
 * Wraps the uuid string, with equality and hash taken from that string; the value must not be
 * null.
 */
package com.yandex.passport.common.value;

/**
 * The analytics uuid of this installation.
 */
public final class Uuid implements Value {
    public final String value;

    public Uuid(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Uuid && this.value.equals(((Uuid) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // Unlike StringValue, toString wraps the value, so "abc" prints as Uuid(value=abc); use
        // getValue for the bare string.
        return "Uuid(value=" + this.value + ')';
    }
}
