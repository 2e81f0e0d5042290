package com.yandex.passport.common.analytics;

import time.Seconds;

public final class AnalyticsConstants {
    /**
     * Minimum version packed by Seconds.of from the parts 0, 10, 0, 11.
     */
    public static final long minVersion = Seconds.toMillis(Seconds.of(0, 10, 0, 11));
}
