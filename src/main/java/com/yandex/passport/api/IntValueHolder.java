/*
 * Wraps a single int value, exposed through getIntValue.
 */
package com.yandex.passport.api;

public interface IntValueHolder {
    public int getIntValue();
}
