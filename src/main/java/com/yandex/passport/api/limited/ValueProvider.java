/*
 * Supplies a value on demand through one untyped invoke call.
 */
package com.yandex.passport.api.limited;

public interface ValueProvider {
    Object invoke();
}
