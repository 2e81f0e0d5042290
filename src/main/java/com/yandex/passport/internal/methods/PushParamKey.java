/*
 * Keys the required String "push-service"; an absent entry throws IllegalStateException on read.
 */
package com.yandex.passport.internal.methods;

public final class PushParamKey extends StringKey {
    public static final PushParamKey INSTANCE = new PushParamKey();

    public PushParamKey() {
        super("push-service");
    }
}
