/*
 * Wraps a String as a call argument under "push-service".
 */
package com.yandex.passport.internal.methods;

public final class PushParam extends ValueParam<String> {
    public PushParam(String value) {
        super(PushParamKey.INSTANCE, value);
    }
}
