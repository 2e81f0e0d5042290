/*
 * Has one factory method that builds a ComponentsFactory from a reporter, an app manifest url and
 * a user agent.
 */
package webviewapi;

import app.api.MetricaReporter;
import app.webview.init.ComponentsFactory;

/**
 * Makes the offline cache of the web front's resources for one manifest url and user agent.
 */
public interface ComponentsFactoryProvider {
    ComponentsFactory create(MetricaReporter metricaReporter, String appManifestUrl, String userAgent);
}
