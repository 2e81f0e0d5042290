/*
 * Dagger factory that builds a RegisterPhonishRequest.ResponseTransformer around the TimeUtils
 * taken from clockProvider.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.TimeUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new RegisterPhonishRequest.ResponseTransformer on each get().
 */
public final class RegisterPhonishResponseTransformerFactory implements Factory {
    public final Provider clockProvider;

    public RegisterPhonishResponseTransformerFactory(Provider clockProvider) {
        this.clockProvider = clockProvider;
    }

    @Override
    public final Object get() {
        // The clock is read again on each call and cast to TimeUtils.
        return new RegisterPhonishRequest.ResponseTransformer((TimeUtils) clockProvider.get());
    }
}
