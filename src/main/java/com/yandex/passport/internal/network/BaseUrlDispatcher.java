/*
 * Contract for URL lookup: every getter except getYandexUrl is keyed by an Environment, app links
 * also by a client id and the frontend also by a top-level domain.
 */
package com.yandex.passport.internal.network;

import com.yandex.passport.internal.Environment;

/**
 * Gives the base URL of each kind of server (backend, frontend, social, app links, web AM) for an
 * environment.
 */
public interface BaseUrlDispatcher {
    void prepare(Environment environment);

    String getBackendUrl(Environment environment);

    String getAppLinkUrl(Environment environment, String clientId);

    String getFrontendUrl(Environment environment, String tld);

    String getSocialUrl(Environment environment);

    String getCloseWebviewUrl(Environment environment);

    String getYandexUrl();

    String getWebamUrl(Environment environment);
}
