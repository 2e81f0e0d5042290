package com.yandex.passport.internal.network.client;

import android.net.Uri;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.network.BaseUrlDispatcher;

/**
 * The web pages of the frontend of one environment.
 */
public final class FrontendClient {
    public final Environment environment;
    public final BaseUrlDispatcher baseUrlDispatcher;

    public FrontendClient(Environment environment, BaseUrlDispatcher baseUrlDispatcher) {
        this.environment = environment;
        this.baseUrlDispatcher = baseUrlDispatcher;
    }

    /** Where the backend sends the browser back to once a token is issued. */
    public final Uri getRedirectUri() {
        return Uri.parse(this.baseUrlDispatcher.getCloseWebviewUrl(this.environment));
    }
}
