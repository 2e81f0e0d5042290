/*
 * Posts only the analytics fields to the track init endpoint with the master token as an OAuth
 * header, so the header alone names the account and no uid field is sent. A null map gives an
 * empty form.
 */
package com.yandex.passport.internal.network.requester;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** Opens a track bound to the master token's account, for a change of its data that follows. */
public final class TrackWithUidRequest implements ApiRequest {
    public final String masterToken;
    public final Map<String, String> analyticalData;

    public TrackWithUidRequest(String masterToken, Map<String, String> analyticalData) {
        this.masterToken = masterToken;
        this.analyticalData = analyticalData;
    }

    @Override
    public Request create(Requester requester) {
        Map<String, String> form = new LinkedHashMap<>();
        if (this.analyticalData != null) {
            form.putAll(this.analyticalData);
        }
        return requester.post("/1/bundle/track/init/", form, this.masterToken);
    }
}
