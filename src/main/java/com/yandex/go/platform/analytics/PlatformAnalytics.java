package com.yandex.go.platform.analytics;

import java.util.Map;

import app.api.MetricaReporter;
import attribution.AdjustDelegate;

/**
 * Reports the platform's analytics events to the analytics SDK; c holds the start time of the
 * process that the startup events belong to.
 */
public final class PlatformAnalytics {
    public final MetricaReporter a;
    public final AdjustDelegate eventReporter;
    public final StartTime c = new StartTime();

    public PlatformAnalytics(MetricaReporter metricaReporter, AdjustDelegate eventReporter) {
        this.a = metricaReporter;
        this.eventReporter = eventReporter;
    }

    public final void b(String event, Map<String, ? extends Object> params) {
        a.reportEvent(event, params);
    }

    public static final class StartTime {
        public Long a;
    }
}
