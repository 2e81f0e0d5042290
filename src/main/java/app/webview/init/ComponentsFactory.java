/*
 * Builds the web resources cache stack and exposes it as one WebResourcesProviderImpl. One
 * ResourceCache is shared by the update state, the update interactor and the provider. One
 * UpdateState also goes to both the interactor and the provider, so updates and reads work on the
 * same cache and state.
 */
package app.webview.init;

import android.content.Context;

import ii.l_2;

import app.api.MetricaReporter;

import web.cache.WebResourcesProviderImpl;

import webcache.ResourceCache;
import webcache.UpdateState;
import webcache.WebResourcesCacheRepository;
import webcache.WebResourcesCacheUpdateInteractor;

public final class ComponentsFactory {
    public final WebResourcesProviderImpl authEngine;

    public ComponentsFactory(String appManifestUrl, String userAgent, Context applicationContext,
            MetricaReporter metricaDelegate) {
        l_2.f("appManifestUrl", appManifestUrl);
        l_2.f("userAgent", userAgent);
        l_2.f("applicationContext", applicationContext);
        l_2.f("metricaDelegate", metricaDelegate);
        // The same metrica reporter goes to the cache, the repository and the interactor, so each
        // of them reports through one sink.
        ResourceCache cache = new ResourceCache(applicationContext, metricaDelegate);
        UpdateState cacheState = new UpdateState(cache);
        // The repository gets the user agent for fetching resources; only the provider gets the
        // manifest URL.
        WebResourcesCacheRepository cacheRepository = new WebResourcesCacheRepository(metricaDelegate, userAgent);
        WebResourcesCacheUpdateInteractor cacheUpdateInteractor = new WebResourcesCacheUpdateInteractor(cache,
                cacheState, cacheRepository, metricaDelegate);
        authEngine = new WebResourcesProviderImpl(appManifestUrl, cacheState, cacheUpdateInteractor, cache);
    }
}
