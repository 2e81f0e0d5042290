/*
 * Typed key for a DeviceCode entity under "device-code", with the flag true;
 * DeviceCodeStringMethod uses the same key name for a String.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.entities.DeviceCode;

public final class DeviceCodeEntityMethod extends TypedKey<DeviceCode> {

    public static final DeviceCodeEntityMethod INSTANCE = new DeviceCodeEntityMethod();

    public DeviceCodeEntityMethod() {
        super("device-code", true);
    }
}
