/*
 * getIdentifiers is the only method to implement. loadDeviceId wraps its device id in a
 * StringValue and returns null instead of wrapping null.
 */
package com.yandex.passport.common.analytics;

import com.yandex.passport.common.value.StringValue;

/**
 * Supplies the analytics identifiers of this installation; either may be unknown (null).
 */
public interface IdentifiersProvider {
    AnalyticalIdentifiers getIdentifiers();

    default StringValue loadDeviceId() {
        String deviceId = getIdentifiers().deviceId;
        return deviceId == null ? null : new StringValue(deviceId);
    }
}
