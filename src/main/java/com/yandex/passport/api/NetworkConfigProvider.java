/*
 * Supplies error message texts keyed by request source and int holder; the nested variant also
 * builds base-URL overrides for a sub-URL.
 */
package com.yandex.passport.api;

import com.yandex.passport.internal.network.BaseUrlOverrides;
import java.util.Map;

public interface NetworkConfigProvider {

    public interface NetworkConfigProviderWithRequest extends NetworkConfigProvider {
        BaseUrlOverrides.Builder createNetworkRequest(
                String suburl, kotlin.Pair tuneParams
        );
    }

    Map<kotlin.Pair<RequestSource, IntValueHolder>, String> getErrorMessages();
}
