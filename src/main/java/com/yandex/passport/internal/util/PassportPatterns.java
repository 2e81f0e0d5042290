/*
 * LazyKt.lazy compiles the regex once, on first access. A match needs ? or & right before
 * track_id= and at least one character other than & or # after it.
 */
package com.yandex.passport.internal.util;

import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Patterns compiled on first use.
 */
public final class PassportPatterns {
    /** A url whose query names a non-empty track id. */
    public static final Lazy<Pattern> trackPattern = LazyKt.lazy(() -> Pattern.compile("[?&]track_id=[^&#]+"));

    private PassportPatterns() {
    }
}
