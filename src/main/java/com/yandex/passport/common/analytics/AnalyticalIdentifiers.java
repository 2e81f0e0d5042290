/*
 * Holds a device id and a uuid, either of which may be null, as one value with equality, hashing
 * and a labelled toString.
 */
package com.yandex.passport.common.analytics;

import com.yandex.passport.internal.analytics.AnalyticsFormatter;

import ii.Intrinsics;

public final class AnalyticalIdentifiers {
    public final String deviceId;
    public final String uuid;

    public AnalyticalIdentifiers(String deviceId, String uuid) {
        this.deviceId = deviceId;
        this.uuid = uuid;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticalIdentifiers)) {
            return false;
        }
        AnalyticalIdentifiers analyticalIdentifiers = (AnalyticalIdentifiers) obj;
        // The null checks come first: two nulls count as equal and null never equals a non-null
        // string, so only two non-null values reach Intrinsics.a.
        return (this.deviceId == null ? analyticalIdentifiers.deviceId == null : analyticalIdentifiers.deviceId != null && Intrinsics.a(this.deviceId, analyticalIdentifiers.deviceId)) && (this.uuid == null ? analyticalIdentifiers.uuid == null : analyticalIdentifiers.uuid != null && Intrinsics.a(this.uuid, analyticalIdentifiers.uuid));
    }

    public int hashCode() {
        String id = this.deviceId;
        int deviceIdHash = (id == null ? 0 : id.hashCode()) * 31;
        String uuidValue = this.uuid;
        // Example: a deviceId hash of 2 and a null uuid give 2 * 31 + 0 = 62; both fields null
        // give 0.
        return deviceIdHash + (uuidValue != null ? uuidValue.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder("AnalyticalIdentifiers(deviceId=");
        String id = this.deviceId;
        // A non-null id goes through AnalyticsFormatter.d with a DeviceId label; a null id prints
        // as the literal null.
        sb2.append(id == null ? "null" : AnalyticsFormatter.d("DeviceId(value=", id, ')'));
        sb2.append(", uuid=");
        String uuidValue = this.uuid;
        sb2.append(uuidValue != null ? AnalyticsFormatter.d("Uuid(value=", uuidValue, ')') : "null");
        sb2.append(')');
        return sb2.toString();
    }
}
