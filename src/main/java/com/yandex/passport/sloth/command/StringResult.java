/*
 * A single JSON string answer; quoting escapes the value, so a"b is sent as "a\"b", and equality
 * and hashing follow the string.
 */
package com.yandex.passport.sloth.command;

import org.json.JSONObject;

/**
 * A plain string answer, sent to the page as a JSON string.
 */
public final class StringResult implements SlothCommand {
    public final String value;

    public StringResult(String value) {
        this.value = value;
    }

    @Override
    public String asString() {
        // JSONObject.quote adds the surrounding quotes itself, so the page gets a JavaScript
        // string literal.
        return JSONObject.quote(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringResult && value.equals(((StringResult) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "StringResult(value=" + value + ')';
    }
}
