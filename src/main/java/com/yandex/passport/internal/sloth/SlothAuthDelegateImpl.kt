/*
 * Adapts the web flow's auth dependency to the cookie authorization use case. A SlothCookie is
 * rebuilt as an internal Cookie and handed over with a fixed analytics source, and the use case's
 * Result is returned unchanged.
 */
package com.yandex.passport.internal.sloth

import com.yandex.passport.common.account.AccountInfoProvider
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.methods.toInternalEnvironment
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import com.yandex.passport.sloth.data.SlothCookie
import com.yandex.passport.sloth.dependencies.SlothAuthDelegate

internal class SlothAuthDelegateImpl(
    private val authByCookieUseCase: AuthByCookieUseCase,
) : SlothAuthDelegate {

    /**
     * The returnUrl argument is passed on as the track id, while the Cookie takes its return URL
     * from the cookie itself.
     */
    override suspend fun fetchAccount(cookie: SlothCookie, returnUrl: String): Result<AccountInfoProvider> {
        // The environment is converted to the internal type, and the cookie's own return URL and
        // cookie string are copied across; the third argument is left null.
        val authParams = Cookie(cookie.environment.toInternalEnvironment(), cookie.returnUrl, null, cookie.cookies)

        return authByCookieUseCase.execute(
            AuthByCookieUseCase.Params(
                cookie = authParams,
                analyticsFromValue = AnalyticsFromValue.COOKIE_AUTHORIZATION,
                trackId = returnUrl
            )
        )
    }
}
