/*
 * Handles a push whose data map holds a link. The link is parsed and resolved, then reported with
 * the deferred flag set, and the push counts as handled unless it was ignored.
 */
package deeplinkpush;

import android.net.Uri;

import java.util.Map;

import deeplink.DeeplinkAnalytics;
import deeplink.DeeplinkResolution;
import deeplink.DeeplinkResolver;

import pushprocessing.PushHandler;

/**
 * A push that carries a deeplink: the link is resolved against the app's schemes and reported as a
 * deferred deeplink.
 */
public final class DeeplinkPushHandler implements PushHandler {
    public final DeeplinkResolver resolver;
    public final DeeplinkAnalytics analytics;

    public DeeplinkPushHandler(DeeplinkResolver resolver, DeeplinkAnalytics analytics) {
        this.resolver = resolver;
        this.analytics = analytics;
    }

    @Override
    public final boolean handle(Map<String, String> data) {
        String deeplink = data.get("deeplink");
        // A push without the "deeplink" key returns false and reports nothing.
        if (deeplink == null) {
            return false;
        }
        DeeplinkResolution resolution = resolver.resolve(Uri.parse(deeplink));
        analytics.reportDeeplink(true, deeplink, resolution);
        // The identity comparison works because Ignored is a Kotlin object with a single INSTANCE.
        return resolution != DeeplinkResolution.Ignored.INSTANCE;
    }
}
