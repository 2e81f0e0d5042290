/*
 * Shared typed key for an Environment stored under "passport-auto-login-properties", with its flag
 * false; AutoLoginPropertiesMethod is the value side.
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.Environment;

public final class AutoLoginPropertiesParam extends TypedKey<Environment> {

    public static final AutoLoginPropertiesParam INSTANCE = new AutoLoginPropertiesParam();

    public AutoLoginPropertiesParam() {
        super("passport-auto-login-properties", false);
    }
}
