/*
 * A boolean flag with type code 1, parsed from stored text: exactly "0" gives false, exactly "1"
 * gives true, and any other text, such as "true", gives the default passed to the constructor.
 */
package com.yandex.passport.internal.flags;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanFlag extends Flag<Boolean> {
    public BooleanFlag(String str, boolean z) {
        super(str, Boolean.valueOf(z), 1);
    }

    @Override
    public final Boolean parse(String str) {
        if (Intrinsics.areEqual(str, "0")) {
            return Boolean.FALSE;
        }
        return Intrinsics.areEqual(str, "1") ? Boolean.TRUE : (Boolean) this.defaultValue;
    }
}
