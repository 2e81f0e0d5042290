/*
 * Wraps an existing uncaught-exception handler: each uncaught throwable is logged, reported
 * through the metrica reporter, and then handed on to the wrapped handler, so the usual crash
 * handling still runs.
 */
package com.yandex.passport.internal;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.legacy.LegacyLogger;

/**
 * Обработчик необработанных исключений: отправляет исключение в metrica
 * и передаёт его исходному обработчику.
 */
public final class AuthSdkErrorResult implements Thread.UncaughtExceptionHandler {

    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final IReporterInternal reporter;

    public AuthSdkErrorResult(final Thread.UncaughtExceptionHandler defaultHandler, final IReporterInternal reporter) {
        this.defaultHandler = defaultHandler;
        this.reporter = reporter;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LegacyLogger.error("uncaughtException: thread=" + t, e);
        // A throwable raised while reporting is only logged, so a failing reporter cannot stop the
        // exception from reaching the wrapped handler below.
        try {
            reporter.reportUnhandledException(e);
        } catch (Throwable critical) {
            LegacyLogger.warn("uncaughtException: exception caught while sending exception to metrica", critical);
        }
        defaultHandler.uncaughtException(t, e);
    }

}
