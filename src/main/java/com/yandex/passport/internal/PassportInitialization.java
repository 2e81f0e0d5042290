/*
 * Acts as a coroutine block that stores the reporter given at construction in PassportDi when no
 * reporter is set yet, so a reporter assigned earlier keeps priority. invoke finishes without
 * suspending and returns Unit.
 */
package com.yandex.passport.internal;

import android.content.Context;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.internal.di.PassportDi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The account module's start in a client process, run off the main thread: the reporter that the
 * API was made with becomes the module's reporter unless its own process set one.
 */
public final class PassportInitialization implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context context;
    public final IReporterInternal reporter;

    public PassportInitialization(Context context, IReporterInternal reporter, Continuation<?> completion) {
        this.context = context;
        this.reporter = reporter;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Calling it again once a reporter is set changes nothing; only a null reporter is
        // replaced.
        if (PassportDi.reporter == null) {
            PassportDi.reporter = reporter;
        }
        return Unit.INSTANCE;
    }
}
