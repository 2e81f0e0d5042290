/*
 * Creates a ComponentsFactory for a web view from an app manifest URL, a user agent and a metrics
 * reporter, adding the Context this provider was built with.
 */
package app.manifest;

import android.content.Context;

import app.api.MetricaReporter;
import app.webview.init.ComponentsFactory;

import ii.Intrinsics;

import webviewapi.ComponentsFactoryProvider;

public final class WebViewControllerFactory implements ComponentsFactoryProvider {
    public final Context context;

    public WebViewControllerFactory(Context context) {
        this.context = context;
    }

    @Override
    public final ComponentsFactory create(MetricaReporter metricaReporter, String appManifestUrl, String userAgent) {
        // The arguments are reordered: the reporter comes first in this method but last in the
        // ComponentsFactory constructor.
        Intrinsics.f("appManifestUrl", appManifestUrl);
        Intrinsics.f("userAgent", userAgent);
        Intrinsics.f("metricaDelegate", metricaReporter);
        return new ComponentsFactory(appManifestUrl, userAgent, this.context, metricaReporter);
    }
}
