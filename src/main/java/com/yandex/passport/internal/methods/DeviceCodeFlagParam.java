/*
 * Keys the required boolean "client-bound" of a call's Bundle. It reads and writes that value
 * through StringParam.
 */
package com.yandex.passport.internal.methods;

public final class DeviceCodeFlagParam extends StringParam {
    public static final DeviceCodeFlagParam INSTANCE = new DeviceCodeFlagParam();

    public DeviceCodeFlagParam() {
        super("client-bound");
    }
}
