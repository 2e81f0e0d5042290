/*
 * String key "device-code", also OAuthTokenMethodFactory's fallback for any mode other than 1, 2
 * or 3.
 */
package com.yandex.passport.internal.methods;

public final class DeviceCodeStringMethod extends StringKey {

    public static final DeviceCodeStringMethod INSTANCE = new DeviceCodeStringMethod();

    public DeviceCodeStringMethod() {
        super("device-code", 1);
    }
}
