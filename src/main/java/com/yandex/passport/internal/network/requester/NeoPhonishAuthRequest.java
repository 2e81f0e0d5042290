/*
 * Posts the track, login and uid to the neophonish login endpoint with no token, so the confirmed
 * track is the only proof sent. Either login or uid may be null, since Requester.post drops null
 * values, so only the one given is sent.
 */
package com.yandex.passport.internal.network.requester;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** Logs in the account bound to the phone number a track confirmed, named by its login or uid. */
public final class NeoPhonishAuthRequest implements ApiRequest {
    public final String trackId;
    public final String login;
    public final String uid;

    public NeoPhonishAuthRequest(String trackId, String login, String uid) {
        this.trackId = trackId;
        this.login = login;
        this.uid = uid;
    }

    @Override
    public Request create(Requester requester) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("track_id", this.trackId);
        form.put("login", this.login);
        form.put("uid", this.uid);
        return requester.post("/1/bundle/mobile/auth/neophonish/", form);
    }
}
