package com.yandex.passport.internal.flags;

import runtime.ParameterChecks;

/**
 * Always answers null, so FlagRepository moves on to the next resolver.
 */
public final class NullFlagResolver implements FlagRepository.FlagResolver {
    @Override
    public <T> T resolve(Flag<T> flag) {
        ParameterChecks.checkNotNull("flag", flag);
        return null;
    }
}
