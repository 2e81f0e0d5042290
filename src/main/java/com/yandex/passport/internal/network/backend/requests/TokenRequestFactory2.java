/*
 * A stateless factory that returns a new Login3.Holder on every get() call and is shared through a
 * lazily created singleton.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class TokenRequestFactory2 implements Factory {

    public static final class InstanceHolder {
        public static final TokenRequestFactory2 INSTANCE = new TokenRequestFactory2();
    }

    @Override
    public final Object get() {
        return new com.yandex.passport.internal.network.backend.requests.Login3.Holder();
    }
}
