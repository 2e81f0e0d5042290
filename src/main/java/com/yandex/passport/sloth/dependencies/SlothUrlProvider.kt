/*
 * Every method suspends and wraps its URL in a Result, so a failure reaches the caller as a value.
 * SlothInitialUrlProvider unwraps these results with getOrThrow, which turns any failure there
 * into an exception thrown from its getUri.
 */
package com.yandex.passport.sloth.dependencies

import com.yandex.passport.common.account.Environment
import com.yandex.passport.common.account.EnvironmentHolder
import com.yandex.passport.common.url.Url
import com.yandex.passport.sloth.data.Destination
import java.util.Locale

/**
 * The host's URLs for each sloth destination.
 */
interface SlothUrlProvider {
    suspend fun getAuthorizationUrl(environment: EnvironmentHolder, locale: Locale, returnUrl: String): Result<Url>

    suspend fun getAuthCodeUrl(scope: String, environment: EnvironmentHolder): Result<Url>

    suspend fun getAuthSdkUrl(authSdkDestination: Destination.AuthSdkDestination): Result<Url>

    suspend fun getAuthQrUrl(url: String, environment: EnvironmentHolder): Result<Url>

    suspend fun getUserMenuUrl(environment: Environment, returnUrl: String): Result<Url>
}
