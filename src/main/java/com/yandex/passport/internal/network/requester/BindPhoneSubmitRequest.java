/*
 * Builds an authorized form post to the phone-bind submit endpoint carrying the track, the number,
 * the display language, the country and the app id, with the master token as an OAuth header. Any
 * of these fields left null is dropped by Requester.post rather than sent empty.
 */
package com.yandex.passport.internal.network.requester;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** Asks the backend to send a code to the number that is to be bound to the master token's account. */
public final class BindPhoneSubmitRequest implements ApiRequest {
    public final String masterToken;
    public final String phoneNumber;
    public final String language;
    public final String country;
    public final String trackId;
    public final String clientId;

    public BindPhoneSubmitRequest(String masterToken, String phoneNumber, String language, String country, String trackId, String clientId) {
        this.masterToken = masterToken;
        this.phoneNumber = phoneNumber;
        this.language = language;
        this.country = country;
        this.trackId = trackId;
        this.clientId = clientId;
    }

    @Override
    public Request create(Requester requester) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("track_id", this.trackId);
        form.put("number", this.phoneNumber);
        form.put("display_language", this.language);
        form.put("country", this.country);
        form.put("app_id", this.clientId);
        // The master token goes in a header, not a form field, so it never appears in the body.
        return requester.post("/1/bundle/phone/bind/submit/", form, this.masterToken);
    }
}
