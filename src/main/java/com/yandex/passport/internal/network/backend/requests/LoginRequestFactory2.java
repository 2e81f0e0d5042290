/*
 * A stateless factory that hands out a new AccountRequest.Holder on each get() call.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class LoginRequestFactory2 implements Factory {

    public static final class InstanceHolder {
        /**
         * Created on first use of InstanceHolder. One shared instance suffices because the factory
         * holds no state.
         */
        public static final LoginRequestFactory2 INSTANCE = new LoginRequestFactory2();
    }

    @Override
    public final Object get() {
        return new AccountRequest.Holder();
    }
}
