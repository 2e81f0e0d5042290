/*
 * Declares suspending lookups for account, localized, login, flow and registration pages. Each
 * takes a Kotlin continuation and yields a Result wrapping a Url. Four of them take an environment
 * or environment holder to pick the target, while the flow URL depends only on an auth SDK
 * destination.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.common.account.Environment;
import com.yandex.passport.common.account.EnvironmentHolder;
import com.yandex.passport.common.url.Url;
import com.yandex.passport.sloth.data.Destination;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import java.util.Locale;

public interface UrlProvider {
    Object getAccountUrl(Environment environment, String str, Continuation<? super Result<Url>> continuation);

    Object getLocalizedUrl(EnvironmentHolder environmentHolder, Locale locale, String str, Continuation<? super Result<Url>> continuation);

    Object getLoginUrl(String str, EnvironmentHolder environmentHolder, Continuation<? super Result<Url>> continuation);

    Object getFlowUrl(Destination.AuthSdkDestination authSdkDestination, Continuation<? super Result<Url>> continuation);

    Object getRegistrationUrl(String str, EnvironmentHolder environmentHolder, Continuation<? super Result<Url>> continuation);
}
