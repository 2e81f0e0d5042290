/*
 * Wraps LoginProperties as a call argument under EntityPropertiesHolder's key.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.properties.LoginProperties;

public final class TryAutoLoginParam extends ValueParam<LoginProperties> {
    public TryAutoLoginParam(LoginProperties loginProperties) {
        super(EntityPropertiesHolder.INSTANCE, loginProperties);
    }
}
