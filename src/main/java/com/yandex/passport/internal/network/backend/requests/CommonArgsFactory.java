/*
 * Produces a GetUserInfoRequest.ResponseTransformer on each get() call. It passes in the TimeUtils
 * that the single stored provider returns at that moment.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.TimeUtils;

public final class CommonArgsFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<TimeUtils> commonProvider;

    public CommonArgsFactory(javax.inject.Provider<TimeUtils> provider) {
        this.commonProvider = provider;
    }

    @Override
    public final Object get() {
        return new GetUserInfoRequest.ResponseTransformer(this.commonProvider.get());
    }
}
