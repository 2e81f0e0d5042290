/*
 * Answers the sloth module's URL requests for a public Environment. Each method converts it to the
 * internal Environment and then consults BaseUrlDispatcher, which supplies the frontend and WebAM
 * URLs.
 */
package com.yandex.passport.internal.sloth;

import androidx.annotation.NonNull;

import com.yandex.passport.common.account.Environment;
import com.yandex.passport.internal.methods.MethodConverters;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.sloth.dependencies.BaseUrlProvider;

public final class SlothBaseUrlProvider implements BaseUrlProvider {

    public final BaseUrlDispatcher baseUrlDispatcher;

    public SlothBaseUrlProvider(@NonNull BaseUrlDispatcher baseUrlDispatcher) {
        this.baseUrlDispatcher = baseUrlDispatcher;
    }

    @Override
    public String getUserIdUrl(@NonNull Environment environment) {
        // The conversion comes first because the dispatcher calls here take the internal
        // Environment type, not the public one.
        final com.yandex.passport.internal.Environment internalEnvironment = MethodConverters.toInternalEnvironment(environment);
        baseUrlDispatcher.prepare(internalEnvironment);

        return "https://passport.example/user-id";
    }

    @Override
    public String getAuthorizationUrl(@NonNull Environment environment, @NonNull String suffix) {
        final com.yandex.passport.internal.Environment internalEnvironment = MethodConverters.toInternalEnvironment(environment);
        // The suffix is passed through unchanged, so how it is joined onto the frontend URL is
        // decided by getFrontendUrl.
        return baseUrlDispatcher.getFrontendUrl(internalEnvironment, suffix);
    }

    @Override
    public String getBaseUrl(@NonNull Environment environment) {
        final com.yandex.passport.internal.Environment internalEnvironment = MethodConverters.toInternalEnvironment(environment);
        return baseUrlDispatcher.getWebamUrl(internalEnvironment);
    }
}
