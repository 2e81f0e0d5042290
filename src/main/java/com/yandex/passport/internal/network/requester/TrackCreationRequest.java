/*
 * Posts only the analytics fields, in the map's iteration order, to the track endpoint without a
 * token. A null map posts an empty form, and null values inside the map are dropped by
 * Requester.post.
 */
package com.yandex.passport.internal.network.requester;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** Opens a new track on behalf of the application (its analytics parameters); the answer carries its id. */
public final class TrackCreationRequest implements ApiRequest {
    public final Map<String, String> analyticalData;

    public TrackCreationRequest(Map<String, String> analyticalData) {
        this.analyticalData = analyticalData;
    }

    @Override
    public Request create(Requester requester) {
        Map<String, String> form = new LinkedHashMap<>();
        if (this.analyticalData != null) {
            form.putAll(this.analyticalData);
        }
        return requester.post("/1/track/", form);
    }
}
