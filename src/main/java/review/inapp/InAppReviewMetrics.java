/*
 * Holds the metrics reporter that ReviewFlowListener uses to log failed in-app review requests.
 */
package review.inapp;

import app.api.MetricaReporter;

import ii.Intrinsics;

public final class InAppReviewMetrics {
    public final MetricaReporter metricaDelegate;

    public InAppReviewMetrics(MetricaReporter metricaReporter) {
        Intrinsics.f("metricaDelegate", metricaReporter);
        this.metricaDelegate = metricaReporter;
    }
}
