/*
 * Stateless factory returning a new ValidatePhoneNumberRequest.ResultTransformer on each get().
 * Holder keeps one shared factory instance, created on first use of Holder.
 */
package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

public final class DefaultRequestFactory implements Factory<ValidatePhoneNumberRequest.ResultTransformer> {

    public static final class Holder {
        public static final DefaultRequestFactory INSTANCE = new DefaultRequestFactory();
    }

    @Override
    public ValidatePhoneNumberRequest.ResultTransformer get() {
        return new ValidatePhoneNumberRequest.ResultTransformer();
    }
}
