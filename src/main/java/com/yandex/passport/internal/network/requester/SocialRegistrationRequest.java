/*
 * Posts the track, the chosen login, the password, the names and the language to the completion
 * commit endpoint, authorized by the master token through Requester.post. Null fields are dropped
 * from the form, so a null password means the request has no password field at all.
 */
package com.yandex.passport.internal.network.requester;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Completes the social account of the master token on the track its completion started: the login
 * chosen, the password (none when the social token stays the way in) and the names.
 */
public final class SocialRegistrationRequest implements ApiRequest {
    public final String masterToken;
    public final String trackId;
    public final String login;
    public final String password;
    public final String firstName;
    public final String lastName;
    public final String language;

    public SocialRegistrationRequest(String masterToken, String trackId, String login, String password, String firstName,
                                     String lastName, String language) {
        this.masterToken = masterToken;
        this.trackId = trackId;
        this.login = login;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.language = language;
    }

    @Override
    public Request create(Requester requester) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("track_id", this.trackId);
        form.put("login", this.login);
        form.put("password", this.password);
        form.put("firstname", this.firstName);
        form.put("lastname", this.lastName);
        // language is sent under its own name, unlike BindPhoneSubmitRequest, which sends it as
        // display_language.
        form.put("language", this.language);
        // Only the master token authorizes the call; the track and login are plain form fields.
        return requester.post("/1/bundle/complete/commit/", form, this.masterToken);
    }
}
