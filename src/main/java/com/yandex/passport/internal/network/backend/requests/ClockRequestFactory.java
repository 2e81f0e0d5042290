/*
 * Produces a new AccountRequest.RequestBuilder per get() around the TimeUtils instance from the
 * clock provider. AccountRequestFactory takes this builder type.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.TimeUtils;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClockRequestFactory implements Factory<AccountRequest.RequestBuilder> {
    public final Provider<TimeUtils> clock;

    public ClockRequestFactory(Provider<TimeUtils> clock) {
        this.clock = clock;
    }

    @Override
    public AccountRequest.RequestBuilder get() {
        return new AccountRequest.RequestBuilder(clock.get());
    }
}
