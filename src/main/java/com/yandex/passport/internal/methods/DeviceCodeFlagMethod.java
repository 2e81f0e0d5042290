/*
 * Wraps a Boolean flag as a value written with the shared key of DeviceCodeFlagParam.
 */
package com.yandex.passport.internal.methods;

public final class DeviceCodeFlagMethod extends ValueParam<Boolean> {
    public DeviceCodeFlagMethod(Boolean value) {
        super(DeviceCodeFlagParam.INSTANCE, value);
    }
}
