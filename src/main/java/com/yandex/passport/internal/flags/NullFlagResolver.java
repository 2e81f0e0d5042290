/*
 * A resolver that returns null for every flag, so as the first entry in FlagRepository's chain it
 * never decides a value.
 */
package com.yandex.passport.internal.flags;

import kotlin.jvm.internal.Intrinsics;

public final class NullFlagResolver implements FlagRepository.FlagResolver {
    @Override
    public <T> T resolve(Flag<T> flag) {
        Intrinsics.checkNotNullParameter(flag, "flag");
        return null;
    }
}
