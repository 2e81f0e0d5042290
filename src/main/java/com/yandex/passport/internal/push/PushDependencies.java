package com.yandex.passport.internal.push;

import android.content.Context;

import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.common.coroutine.DispatcherProvider;

import kotlinjvm.Intrinsics;

/**
 * Holder for what push handling needs; every argument is checked non-null, so a null fails at
 * construction rather than at first use.
 */
public final class PushDependencies {
    public final Context context;

    public final ActivityDispatchers coroutineScopes;

    public final DispatcherProvider coroutineDispatchers;

    public final PassportPushRegistrationUseCase registrationUseCase;

    public PushDependencies(Context context, ActivityDispatchers activityDispatchers, DispatcherProvider dispatcherProvider, PassportPushRegistrationUseCase passportPushRegistrationUseCase) {
        Intrinsics.checkParameter("context", context);
        Intrinsics.checkParameter("coroutineScopes", activityDispatchers);
        Intrinsics.checkParameter("coroutineDispatchers", dispatcherProvider);
        Intrinsics.checkParameter("passportPushRegistrationUseCase", passportPushRegistrationUseCase);
        this.context = context;
        this.coroutineScopes = activityDispatchers;
        this.coroutineDispatchers = dispatcherProvider;
        this.registrationUseCase = passportPushRegistrationUseCase;
    }
}
