/*
 * Exposes the bradenix config, the proxy controller and its holder; the nested factory builds a
 * BlockBypassFeature from platform URLs, a work enqueuer, a custom URL and a metrics reporter.
 */
package bradenix;

import app.api.MetricaReporter;

import com.yandex.go.features.bradenix.PlatformUrls;

import features.BlockBypassFeature;

import app.work.WorkEnqueuer;

public interface BradeNixComponent {
    public interface BradeNixFactory {
        BlockBypassFeature create(PlatformUrls platformUrls, WorkEnqueuer workEnqueuer, String customUrl, MetricaReporter metricaReporter);
    }
    BradeNixConfig getConfig();
    ProxyControllerHolder getProxyHolder();
    ProxyController getProxyController();
}
