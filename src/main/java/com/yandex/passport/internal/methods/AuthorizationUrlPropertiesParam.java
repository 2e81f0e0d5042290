/*
 * Singleton typed key naming the "authorization_url_properties" Bundle entry;
 * AuthorizationUrlPropertiesMethod pairs it with a value. Its flag is false, unlike
 * TrackIdMethod's.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.properties.AuthorizationUrlProperties;

public final class AuthorizationUrlPropertiesParam extends TypedKey<AuthorizationUrlProperties> {

    public static final AuthorizationUrlPropertiesParam INSTANCE = new AuthorizationUrlPropertiesParam();

    public AuthorizationUrlPropertiesParam() {
        super("authorization_url_properties", false);
    }
}
