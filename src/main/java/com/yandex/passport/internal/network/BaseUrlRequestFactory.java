/*
 * Builds a JsonHolder around the backend URL that the injected BaseUrlDispatcher resolves for an
 * environment, so each request starts from whichever override, flag value or default that
 * dispatcher picks.
 */
package com.yandex.passport.internal.network;

import com.yandex.passport.common.network.JsonHolder;
import com.yandex.passport.internal.Environment;

import kotlin.jvm.internal.Intrinsics;

public final class BaseUrlRequestFactory {
    public final BaseUrlDispatcher baseUrlDispatcher;

    public BaseUrlRequestFactory(BaseUrlDispatcher baseUrlDispatcher2) {
        Intrinsics.checkNotNullParameter(baseUrlDispatcher2, "baseUrlDispatcher");
        this.baseUrlDispatcher = baseUrlDispatcher2;
    }

    public final JsonHolder createRequest(Environment environment) {
        Intrinsics.checkNotNullParameter(environment, "environment");
        return new JsonHolder(this.baseUrlDispatcher.getBackendUrl(environment));
    }
}
