/*
 * Resolves per-environment URLs; getAuthorizationUrl also takes a suffix, and account pages start
 * from getBaseUrl.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.common.account.Environment;

/**
 * Base URLs of the web account pages per environment.
 */
public interface BaseUrlProvider {
    String getUserIdUrl(Environment environment);

    String getAuthorizationUrl(Environment environment, String suffix);

    String getBaseUrl(Environment environment);
}
