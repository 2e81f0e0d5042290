/*
 * Typed key "turbo_app_auth_properties" with flag true; LoginMethod's TurboAppAuthProperties
 * constructor binds its value under this key.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.properties.TurboAppAuthProperties;

public final class TurboAppAuthPropertiesMethod extends TypedKey<TurboAppAuthProperties> {

    public static final TurboAppAuthPropertiesMethod INSTANCE = new TurboAppAuthPropertiesMethod();

    public TurboAppAuthPropertiesMethod() {
        super("turbo_app_auth_properties", true);
    }
}
