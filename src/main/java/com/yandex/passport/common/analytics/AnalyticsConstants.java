package com.yandex.passport.common.analytics;

import w3.Seconds;

public final class AnalyticsConstants {
    /**
     * Minimum version packed by Seconds.f from the parts 0, 10, 0, 11.
     */
    public static final long minVersion = Seconds.f(0, 10, 0, 11);
}
