/*
 * An int flag with type code 2 whose key is always "max_push_subscription_interval"; the
 * constructor takes only the default. Text that is not an integer, such as "1.5", or a number
 * outside the int range gives the default.
 */
package com.yandex.passport.internal.flags;

import kotlin.text.StringsKt;

public final class IntFlag extends Flag<Integer> {
    public IntFlag(int i2) {
        super("max_push_subscription_interval", Integer.valueOf(i2), 2);
    }

    @Override
    public final Integer parse(String str) {
        Integer intOrNull = StringsKt.toIntOrNull(str);
        return intOrNull != null ? Integer.valueOf(intOrNull.intValue()) : Integer.valueOf(((Number) this.defaultValue).intValue());
    }
}
