/*
 * Unlike the other calls here, it builds a GET itself, because Requester.post makes only posts.
 * The url comes from Requester.url with need_display_name_variants set from forceUpdate as true or
 * false, and the master token goes as an OAuth header.
 */
package com.yandex.passport.internal.network.requester;

import okhttp3.Request;

/** The person profile (names, birthday, gender) of the master token's account. */
public final class PersonProfileRequest implements ApiRequest {
    public final String masterToken;
    public final boolean forceUpdate;

    public PersonProfileRequest(String masterToken, boolean forceUpdate) {
        this.masterToken = masterToken;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public Request create(Requester requester) {
        return new Request.Builder().url(requester.url("/1/bundle/account/person/").newBuilder()
                .addQueryParameter("need_display_name_variants", String.valueOf(this.forceUpdate)).build())
                .header("Ya-Consumer-Authorization", "OAuth " + this.masterToken).build();
    }
}
