/*
 * Keys the required String "device-code" of a call's Bundle. Reading it throws
 * IllegalStateException when the entry is absent.
 */
package com.yandex.passport.internal.methods;

public final class DeviceCodeParam extends StringKey {
    public static final DeviceCodeParam INSTANCE = new DeviceCodeParam();

    public DeviceCodeParam() {
        super("device-code");
    }
}
