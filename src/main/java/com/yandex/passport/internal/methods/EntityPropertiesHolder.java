/*
 * Keys a call's LoginProperties as a Parcelable. Passing false to TypedKey makes an absent or null
 * entry throw IllegalStateException on read.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.properties.LoginProperties;

/** The login properties of a call, under the key LoginProperties keeps itself under. */
public final class EntityPropertiesHolder extends TypedKey<LoginProperties> {
    public static final EntityPropertiesHolder INSTANCE = new EntityPropertiesHolder();

    public EntityPropertiesHolder() {
        super(LoginProperties.KEY, false);
    }
}
