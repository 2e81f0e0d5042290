/*
 * Holds the MetricaReporter passed in at construction, for the web screen's event reports.
 */
package webanalytics;

import app.api.MetricaReporter;

/**
 * Reports the web screen's events.
 */
public final class WebViewAnalytics {
    public final MetricaReporter metrica;

    public WebViewAnalytics(MetricaReporter metrica) {
        this.metrica = metrica;
    }
}
