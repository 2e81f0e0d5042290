/*
 * Boxes a primitive boolean and pairs it with BooleanFlagParam's shared key.
 */
package com.yandex.passport.internal.methods;

public final class BooleanFlagMethod extends ValueParam<Boolean> {
    public BooleanFlagMethod(boolean z) {
        super(BooleanFlagParam.INSTANCE, Boolean.valueOf(z));
    }
}
