package com.yandex.passport.internal.logging;

import com.yandex.passport.api.PassportLogger;

import logging.LogLevel;
import logger.LoggerDelegate;

import ii.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

/**
 * Adapts the LoggerDelegate interface onto a caller-supplied PassportLogger, forwarding each call with
 * its level converted.
 */
public final class PassportLogAdapter implements LoggerDelegate {

    public final PassportLogger logger;

    public PassportLogAdapter(PassportLogger passportLogger) {
        this.logger = passportLogger;
    }

    // Maps the sink's level onto the public API level by ordinal.
    public static com.yandex.passport.api.LogLevel convertLogLevel(LogLevel logLevel) {
        int iOrdinal = logLevel.ordinal();
        if (iOrdinal == 0) {
            return com.yandex.passport.api.LogLevel.VERBOSE;
        }
        if (iOrdinal == 1) {
            return com.yandex.passport.api.LogLevel.DEBUG;
        }
        if (iOrdinal == 2) {
            return com.yandex.passport.api.LogLevel.INFO;
        }
        if (iOrdinal == 3) {
            return com.yandex.passport.api.LogLevel.WARN;
        }
        if (iOrdinal == 4) {
            return com.yandex.passport.api.LogLevel.ERROR;
        }
        if (iOrdinal == 5) {
            return com.yandex.passport.api.LogLevel.ASSERT;
        }
        // Reached only for an ordinal past 5. Since mapping goes by position, reordering
        // LogLevel's constants would silently remap levels; ordinal 3 always becomes WARN.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final boolean isEnabled() {
        this.logger.isEnabled();
        return true;
    }

    /**
     * A null tag or message throws here, before the logger sees anything.
     */
    @Override
    public final void logDebug(LogLevel logLevel, String str, String str2) {
        Intrinsics.checkNotNullParameter("tag", str);
        Intrinsics.checkNotNullParameter("message", str2);
        this.logger.logDebug(convertLogLevel(logLevel), str, str2);
    }

    /**
     * The throwable is required as well; a null one throws before forwarding.
     */
    @Override
    public final void logError(LogLevel logLevel, String str, String str2, Throwable th) {
        Intrinsics.checkNotNullParameter("tag", str);
        Intrinsics.checkNotNullParameter("message", str2);
        Intrinsics.checkNotNullParameter("th", th);
        this.logger.logError(convertLogLevel(logLevel), str, str2, th);
    }
}
