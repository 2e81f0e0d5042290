/*
 * Builds a ComponentsFactory from a MetricaReporter and two strings.
 */
package webview;

import app.api.MetricaReporter;
import app.webview.init.ComponentsFactory;

public interface WebResourceFactory {
    ComponentsFactory createResponse(MetricaReporter metricaReporter, String str, String str2);
}
