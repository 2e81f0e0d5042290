/*
 * String key "device-name", built with the one-argument StringKey constructor; StashCellMethod
 * uses it when its mode is not 1.
 */
package com.yandex.passport.internal.methods;

public final class DeviceNameMethod extends StringKey {

    public static final DeviceNameMethod INSTANCE = new DeviceNameMethod();

    public DeviceNameMethod() {
        super("device-name");
    }
}
