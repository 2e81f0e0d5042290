/*
 * Builds a fresh object graph on every call to create, so two calls share no state. Within one
 * call, the config updater, the health checker and the controller all get the same repository and
 * HTTP client instance. The workEnqueuer and metricaReporter come from the caller and are passed
 * through unchanged.
 */
package analytics;

import android.content.Context;

import com.yandex.go.features.bradenix.PlatformUrls;

import app.api.MetricaReporter;
import app.proxy.bradenix.PlatformUrlsHolder;
import app.proxy.bradenix.ProxyConfigUpdater;
import app.proxy.bradenix.ProxyControllerImpl;
import app.proxy.bradenix.ProxyHealthChecker;
import app.proxy.bradenix.ProxyHttpClient;
import app.proxy.bradenix.ProxyRepository;
import app.work.WorkEnqueuer;
import bradenix.BradeNixComponent;
import features.BlockBypassFeature;
import okhttp3.OkHttpClient;

/**
 * Builds the block-bypass feature: the stored platform urls and the controller that looks for a
 * working proxy, all of it over one proxy list store and one HTTP client.
 */
public final class AnalyticsComponent implements BradeNixComponent.BradeNixFactory {
    /**
     * Handed to the urls holder, the repository, the updater, the checker and the controller
     * alike.
     */
    public final Context context;

    public AnalyticsComponent(Context context) {
        this.context = context;
    }

    /**
     * userAgent is the app's user-agent string that the proxy requests send.
     */
    @Override
    public final BlockBypassFeature create(PlatformUrls platformUrls, WorkEnqueuer workEnqueuer, String userAgent, MetricaReporter metricaReporter) {
        PlatformUrlsHolder urlsHolder = new PlatformUrlsHolder(context, platformUrls);
        ProxyRepository repository = new ProxyRepository(context, metricaReporter);
        // A new OkHttpClient with default settings on each call, so its connection pool and
        // threads are not shared with other clients.
        ProxyHttpClient httpClient = new ProxyHttpClient(userAgent, new OkHttpClient(), metricaReporter);
        ProxyControllerImpl controller = new ProxyControllerImpl(context, urlsHolder, repository,
                new ProxyConfigUpdater(context, repository, httpClient, metricaReporter),
                new ProxyHealthChecker(context, repository, httpClient), workEnqueuer);
        // Of the parts built here, the feature gets only the urls holder and the controller; the
        // repository, client, updater and checker are passed only into constructors.
        return new BlockBypassFeature(urlsHolder, controller);
    }
}
