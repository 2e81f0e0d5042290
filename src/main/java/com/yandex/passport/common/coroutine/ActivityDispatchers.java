package com.yandex.passport.common.coroutine;

import android.app.Activity;

import kotlinx.coroutines.f0_2;

/**
 * Provides activity-bound coroutine scopes and dispatchers.
 */
public interface ActivityDispatchers {
    f0_2 getActivityScope(Activity activity);

    kotlinx.coroutines.internal.d_2 getDispatcher(boolean immediate);

    void release();
}
