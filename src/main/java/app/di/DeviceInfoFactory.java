/*
 * A shared, stateless factory for AppComponent.deviceInfo whose invoke returns a new
 * DeeplinkStorage on every call.
 */
package app.di;

import deeplink.DeeplinkStorage;

public final class DeviceInfoFactory extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public static final DeviceInfoFactory INSTANCE = new DeviceInfoFactory();

    public DeviceInfoFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DeeplinkStorage();
    }
}
