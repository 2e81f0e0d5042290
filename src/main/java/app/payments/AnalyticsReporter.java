/*
 * Forwards each event name and its params unchanged to the MetricaReporter it holds.
 */
package app.payments;

import java.util.Map;

import app.api.MetricaReporter;

/**
 * The payment module's event sink, handing events to the app's reporter; while no instance is
 * set, events are dropped.
 */
public final class AnalyticsReporter {
    /**
     * volatile makes an instance set on one thread visible to readers on any other thread.
     */
    public static volatile AnalyticsReporter instance;
    public final MetricaReporter reporter;

    public AnalyticsReporter(MetricaReporter reporter) {
        this.reporter = reporter;
    }

    public final void reportEvent(String name, Map<String, ?> params) {
        this.reporter.reportEvent(name, params);
    }
}
