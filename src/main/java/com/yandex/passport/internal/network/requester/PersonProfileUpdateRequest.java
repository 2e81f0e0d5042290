/*
 * Puts the track id first, then copies the profile's display name, first and last names, birthday
 * and gender into the form. It posts them to the same path that PersonProfileRequest reads,
 * authorized by the master token. Profile fields that are null are left out by Requester.post, so
 * they are simply absent from the request.
 */
package com.yandex.passport.internal.network.requester;

import com.yandex.passport.internal.entities.PersonProfile;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/** Saves the person profile of the master token's account on the track opened for it. */
public final class PersonProfileUpdateRequest implements ApiRequest {
    public final PersonProfile personProfile;
    public final String masterToken;
    public final String trackId;

    public PersonProfileUpdateRequest(PersonProfile personProfile, String masterToken, String trackId) {
        this.personProfile = personProfile;
        this.masterToken = masterToken;
        this.trackId = trackId;
    }

    @Override
    public Request create(Requester requester) {
        // personProfile must not be null, since its fields are read directly below.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("track_id", this.trackId);
        form.put("display_name", this.personProfile.displayName);
        form.put("firstname", this.personProfile.firstName);
        form.put("lastname", this.personProfile.lastName);
        form.put("birthday", this.personProfile.birthday);
        form.put("gender", this.personProfile.gender);
        return requester.post("/1/bundle/account/person/", form, this.masterToken);
    }
}
