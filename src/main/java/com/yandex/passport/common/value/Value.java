/*
 * Gives callers one getValue call for strings, uuids and any other wrapped parameter.
 */
package com.yandex.passport.common.value;

/**
 * A value handed to a web page as a command parameter.
 */
public interface Value {
    Object getValue();
}
