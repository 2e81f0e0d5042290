package com.yandex.passport.internal.sloth

import com.yandex.passport.common.account.AccountInfoProvider
import com.yandex.passport.internal.analytics.AuthAnalytics
import com.yandex.passport.internal.entities.AuthParams
import com.yandex.passport.internal.methods.toInternalEnvironment
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import com.yandex.passport.sloth.data.SlothCookie
import com.yandex.passport.sloth.dependencies.SlothAuthDelegate

class SlothAuthDelegateImpl(
    private val authByCookieUseCase: AuthByCookieUseCase,
) : SlothAuthDelegate {

    /**
     * The returnUrl argument is passed on as contextUid, while AuthParams takes its return URL
     * from the cookie itself.
     */
    override suspend fun authorizeByCookie(cookie: SlothCookie, returnUrl: String): Result<AccountInfoProvider> {
        val authParams = AuthParams(
            environment = cookie.environment.toInternalEnvironment(),
            returnUrl = cookie.returnUrl,
            cookieInfo = cookie.cookies
        )

        // Failures from the cookie use case come back inside the Result and are not thrown here;
        // analytics are tagged as cookie authorization.
        return authByCookieUseCase(
            AuthByCookieUseCase.Params(
                authParams = authParams,
                authAnalytics = AuthAnalytics.COOKIE,
                contextUid = returnUrl
            )
        )
    }
}
