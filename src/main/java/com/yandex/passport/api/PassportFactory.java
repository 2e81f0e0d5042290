/*
 * Builds the public API object. It gets a metrics reporter for the context, stores the application
 * context in a shared holder, starts initialization on a background coroutine and returns the API
 * implementation straight away. Initialization is launched and not awaited, so the returned object
 * may be used before initialization finishes.
 */
package com.yandex.passport.api;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.passport.common.util.ContextProvider;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.InternalConfig;
import com.yandex.passport.internal.PassportInitialization;
import com.yandex.passport.internal.impl.PassportApiImpl;

import java.util.List;

import intrinsics.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class PassportFactory {
    public static final Environment ENVIRONMENT_A = Environment.PRODUCTION;
    public static final Environment ENVIRONMENT_B = Environment.TESTING;

    public static PassportApiImpl create(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        IReporterInternal reporter = YandexMetricaInternal.getReporter(context, "<METRICA_API_KEY>");
        Intrinsics.checkNotNullExpressionValue("getReporter(context, BuildConfig.METRICA_KEY)", reporter);
        // Reading the field makes sure its holder class is initialized.
        List<String> names = InternalConfig.NAMES;
        // Set before the launch below, so the shared holder already has the application context
        // when initialization runs.
        ContextProvider.applicationContext = context.getApplicationContext();
        // Runs on the default dispatcher in a new scope that is not kept, so nothing here can
        // cancel or await it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PassportInitialization(context, reporter, null));
        return new PassportApiImpl(context.getApplicationContext(), reporter);
    }
}
