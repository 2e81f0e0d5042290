/*
 * A plain holder that passes a clock and the flag repository around together; it reads neither of
 * them itself.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.flags.FlagRepository;

/**
 * Holds the clock and the flags by which push subscriptions are timed.
 */
public final class PushSubscriptionTimeDispatcher {
    public final TimeUtils clock;
    public final FlagRepository flagRepository;

    public PushSubscriptionTimeDispatcher(TimeUtils clock, FlagRepository flagRepository) {
        this.clock = clock;
        this.flagRepository = flagRepository;
    }
}
