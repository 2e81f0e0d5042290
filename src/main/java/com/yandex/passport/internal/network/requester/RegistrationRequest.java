/*
 * Posts the track, login, password, names and mailing choice to the registration endpoint with no
 * token, as a plain form through Requester.post. Text fields left null are dropped from the form
 * rather than sent empty.
 */
package com.yandex.passport.internal.network.requester;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** Registers a full account on a track whose phone number was confirmed, with the login, password and names the user chose. */
public final class RegistrationRequest implements ApiRequest {
    public final String trackId;
    public final String login;
    public final String password;
    public final String firstName;
    public final String lastName;
    public final boolean unsubscribeMailing;

    public RegistrationRequest(String trackId, String login, String password, String firstName, String lastName, boolean unsubscribeMailing) {
        this.trackId = trackId;
        this.login = login;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.unsubscribeMailing = unsubscribeMailing;
    }

    @Override
    public Request create(Requester requester) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("track_id", this.trackId);
        form.put("login", this.login);
        form.put("password", this.password);
        form.put("firstname", this.firstName);
        form.put("lastname", this.lastName);
        // String.valueOf turns the boolean into true or false, and being a primitive it is always
        // sent, unlike the text fields that may be dropped.
        form.put("unsubscribe_mailing", String.valueOf(this.unsubscribeMailing));
        return requester.post("/1/bundle/mobile/register/", form);
    }
}
