/*
 * Posts the track id, login, password and first and last names, in that order, to the lite
 * registration endpoint without any token, so the track alone ties the call to earlier steps. Any
 * field left null is left out of the form by Requester.post.
 */
package com.yandex.passport.internal.network.requester;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** Registers a lite account (an outside e-mail as its login) on a track, with the password and names the user gave. */
public final class LiteRegistrationRequest implements ApiRequest {
    public final String trackId;
    public final String login;
    public final String password;
    public final String firstName;
    public final String lastName;

    public LiteRegistrationRequest(String trackId, String login, String password, String firstName, String lastName) {
        this.trackId = trackId;
        this.login = login;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public Request create(Requester requester) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("track_id", this.trackId);
        form.put("login", this.login);
        form.put("password", this.password);
        form.put("firstname", this.firstName);
        form.put("lastname", this.lastName);
        // The two-argument post adds no authorization header.
        return requester.post("/1/bundle/mobile/register/lite/", form);
    }
}
