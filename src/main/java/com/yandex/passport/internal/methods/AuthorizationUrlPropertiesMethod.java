/*
 * Wraps one AuthorizationUrlProperties value together with the shared
 * AuthorizationUrlPropertiesParam key, so the value travels under "authorization_url_properties".
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.properties.AuthorizationUrlProperties;

public final class AuthorizationUrlPropertiesMethod extends ValueParam<AuthorizationUrlProperties> {
    public AuthorizationUrlPropertiesMethod(AuthorizationUrlProperties authorizationUrlProperties) {
        super(AuthorizationUrlPropertiesParam.INSTANCE, authorizationUrlProperties);
    }
}
