/*
 * Supplies a coroutine scope for an Activity, a scope chosen by an immediate flag, and a release
 * call.
 */
package com.yandex.passport.common.coroutine;

import android.app.Activity;

import kotlinx.coroutines.CoroutineScope;

public interface ActivityDispatchers {
    CoroutineScope getActivityScope(Activity activity);

    kotlinx.coroutines.CoroutineScope getDispatcher(boolean immediate);

    void release();
}
