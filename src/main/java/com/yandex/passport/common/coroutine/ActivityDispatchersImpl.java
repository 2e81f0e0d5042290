/*
 * Implements ActivityDispatchers on top of a CoroutineDispatchers instance. getActivityScope
 * prefers the activity's lifecycleScope, which androidx cancels when the lifecycle is destroyed.
 * Otherwise it falls back to a main-dispatcher scope from getDispatcher(false) and logs a debug
 * hint.
 */
package com.yandex.passport.common.coroutine;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import logging.DebugLogger;
import logging.LogLevel;

import ii.Intrinsics;
import kotlinx.coroutines.SupervisorKt;

import kotlinx.coroutines.c2_2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

import o9.ViewExtensionsKt;

public final class ActivityDispatchersImpl implements ActivityDispatchers {
    public final CoroutineDispatchers dispatchers;

    public ActivityDispatchersImpl(CoroutineDispatchers coroutineDispatchers) {
        Intrinsics.f("dispatchers", coroutineDispatchers);
        this.dispatchers = coroutineDispatchers;
    }

    @Override // com.yandex.passport.common.coroutine.ActivityDispatchers
    public void release() {
    }

    @Override // com.yandex.passport.common.coroutine.ActivityDispatchers
    public CoroutineScope getActivityScope(Activity activity) {
        Intrinsics.f("activity", activity);
        LifecycleOwner lifecycleOwner = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
        CoroutineScope scope;
        if (lifecycleOwner != null) {
            scope = LifecycleOwnerKt.getLifecycleScope(lifecycleOwner);
        } else {
            // Without a lifecycle owner the scope is not bound to the activity.
            scope = getDispatcher(false);
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(LogLevel.DEBUG, null, "AppCompatActivity should be used");
            }
        }
        return scope;
    }

    @Override // com.yandex.passport.common.coroutine.ActivityDispatchers
    public kotlinx.coroutines.CoroutineScope getDispatcher(boolean immediate) {
        // immediate selects the immediate main dispatcher, which runs code at once when already on
        // the main thread; false selects the plain main dispatcher, which dispatches through the
        // main queue.
        MainCoroutineDispatcher dispatcher = immediate ? this.dispatchers.immediateDispatcher : this.dispatchers.mainDispatcher;
        // A new SupervisorJob per call keeps scopes from separate calls independent, and a failing
        // child does not cancel its siblings.
        kotlinx.coroutines.CompletableJob job = SupervisorKt.SupervisorJob(null);
        // The combined dispatcher and job context goes to ViewExtensionsKt.d, whose result is
        // returned as the scope.
        return ViewExtensionsKt.d(dispatcher.plus(job));
    }
}
