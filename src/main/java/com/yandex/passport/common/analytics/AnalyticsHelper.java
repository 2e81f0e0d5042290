/*
 * getAnalyticsParams is the single builder, and getAnalyticalData and logEvent are pass-through
 * aliases that return the same kind of map. The device id and uuid are read from
 * IdentifiersProvider on every call rather than kept, so a change in the provider shows up in the
 * next map. combineHash is a separate static helper for building hash codes.
 */
package com.yandex.passport.common.analytics;

import android.content.Context;

import com.yandex.passport.common.value.Uuid;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the analytics parameters that backend requests and web pages carry: the device id and
 * uuid of this installation and the calling application's id and version.
 */
public class AnalyticsHelper {
    public final Context context;
    public final IdentifiersProvider identifiersProvider;
    public final String analyticsClientId;
    public final String analyticsDeviceId;

    public AnalyticsHelper(Context context, IdentifiersProvider identifiersProvider, String analyticsClientId, String analyticsDeviceId) {
        this.context = context;
        this.identifiersProvider = identifiersProvider;
        this.analyticsClientId = analyticsClientId;
        this.analyticsDeviceId = analyticsDeviceId;
    }

    /**
     * A device id configured in the properties wins over the one of the analytics library.
     */
    public final String getDeviceId() {
        String deviceId = this.analyticsDeviceId;
        return deviceId != null ? deviceId : this.identifiersProvider.getIdentifiers().deviceId;
    }

    public final Uuid getUuid() {
        String uuid = this.identifiersProvider.getIdentifiers().uuid;
        // A null uuid from the provider gives null rather than a Uuid wrapping null, and
        // getAnalyticsParams relies on that to leave the key out.
        return uuid != null ? new Uuid(uuid) : null;
    }

    public final Map<String, String> getAnalyticsParams(String appId, String appVersion) {
        // LinkedHashMap keeps insertion order, so keys come out as device_id, uuid, app_id,
        // app_version_name, app_platform; an absent value leaves its key out instead of mapping it
        // to null.
        Map<String, String> params = new LinkedHashMap<>();
        String deviceId = getDeviceId();
        if (deviceId != null) {
            params.put("device_id", deviceId);
        }
        Uuid uuid = getUuid();
        if (uuid != null) {
            params.put("uuid", uuid.value);
        }
        if (appId != null) {
            params.put("app_id", appId);
        }
        if (appVersion != null) {
            params.put("app_version_name", appVersion);
        }
        // app_platform is always added, so the map is never empty.
        params.put("app_platform", "android");
        return params;
    }

    public final Map<String, String> getAnalyticalData(String appId, String appVersion) {
        return getAnalyticsParams(appId, appVersion);
    }

    public final Map<String, String> logEvent(String appId, String appVersion) {
        return getAnalyticsParams(appId, appVersion);
    }

    /**
     * One step of a data class hash over an enum kept as its int value: the value's hash is added
     * to the running result before the multiplier.
     */
    public static int combineHash(int value, int accumulated, int multiplier) {
        // Integer.hashCode(v) is v itself, so value 2, accumulated 31 and multiplier 31 give
        // (2+31)*31 = 1023; int overflow wraps around.
        return (Integer.hashCode(value) + accumulated) * multiplier;
    }
}
