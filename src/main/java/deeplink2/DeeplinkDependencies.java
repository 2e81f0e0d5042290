/*
 * Immutable holder that passes a deeplink resolver and an analytics object around as one value.
 * The constructor hands each argument with its parameter name to l_2.f before storing it, so both
 * calls run before any field is assigned.
 */
package deeplink2;

import ii.l_2;

import deeplink.DeeplinkAnalytics;
import deeplink.DeeplinkResolver;

public final class DeeplinkDependencies {
    public final DeeplinkResolver deeplinkValidator;
    public final DeeplinkAnalytics deeplinkHandlerAnalytics;

    public DeeplinkDependencies(
            DeeplinkResolver deeplinkValidator,
            DeeplinkAnalytics deeplinkHandlerAnalytics
    ) {
        l_2.f("deeplinkValidator", deeplinkValidator);
        l_2.f("deeplinkHandlerAnalytics", deeplinkHandlerAnalytics);
        this.deeplinkValidator = deeplinkValidator;
        this.deeplinkHandlerAnalytics = deeplinkHandlerAnalytics;
    }
}
