/*
 * Bundles what push code needs: an Android context, coroutine scopes, dispatchers and the
 * registration use case, all checked for null at construction. It also holds a debug reporter
 * created fresh with each bundle, which writes a single debug line only while the debug logger is
 * enabled.
 */
package com.yandex.passport.internal.push;

import android.content.Context;

import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.common.coroutine.DispatcherProvider;

import kotlin.jvm.internal.Intrinsics;
import logging.DebugLogger;
import logging.LogLevel;

public final class PushDependencies {
    public final Context context;

    public final ActivityDispatchers coroutineScopes;

    public final DispatcherProvider coroutineDispatchers;

    public final PassportPushRegistrationUseCase registrationUseCase;

    /**
     * Not a constructor argument, so every PushDependencies instance gets its own reporter.
     */
    public final SubscriptionReporter subscriptionReporter = new SubscriptionReporter();

    public PushDependencies(Context context, ActivityDispatchers activityDispatchers, DispatcherProvider dispatcherProvider, PassportPushRegistrationUseCase passportPushRegistrationUseCase) {
        // The labels passed to the null checks name the Kotlin parameters, so a failure message
        // says coroutineScopes or coroutineDispatchers rather than the Java parameter names.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(activityDispatchers, "coroutineScopes");
        Intrinsics.checkNotNullParameter(dispatcherProvider, "coroutineDispatchers");
        Intrinsics.checkNotNullParameter(passportPushRegistrationUseCase, "passportPushRegistrationUseCase");
        this.context = context;
        this.coroutineScopes = activityDispatchers;
        this.coroutineDispatchers = dispatcherProvider;
        this.registrationUseCase = passportPushRegistrationUseCase;
    }

    /**
     * Logs that a subscription runs in a coroutine rather than in the registration service.
     */
    public static final class SubscriptionReporter {
        public final void reportEnqueued() {
            // Checking isEnabled first skips the log call entirely when debug logging is off.
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(LogLevel.DEBUG, null, "Push subscription runs without the registration service");
            }
        }
    }
}
