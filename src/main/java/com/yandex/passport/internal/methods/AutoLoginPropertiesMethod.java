/*
 * Pairs an Environment value with AutoLoginPropertiesParam, so it is stored under
 * "passport-auto-login-properties".
 */
package com.yandex.passport.internal.methods;

import com.yandex.passport.internal.Environment;

public final class AutoLoginPropertiesMethod extends ValueParam<Environment> {
    public AutoLoginPropertiesMethod(Environment environment) {
        super(AutoLoginPropertiesParam.INSTANCE, environment);
    }
}
