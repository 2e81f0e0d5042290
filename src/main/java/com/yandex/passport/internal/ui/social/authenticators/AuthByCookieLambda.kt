/*
 * Wraps one cookie login as the two-argument function a coroutine launch runs; invoke forwards the
 * scope and continuation to a suspend lambda that calls authorize. authorize builds the use-case
 * params from the cookie, the SOCIAL analytics source and the authenticator's track id. It then
 * runs the use case and hands the account to onMasterAccount or the failure to onError.
 */
package com.yandex.passport.internal.ui.social.authenticators

import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.Cookie
import com.yandex.passport.internal.usecase.authorize.AuthByCookieUseCase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The web view's session cookie exchanged for the account on the authenticator's track; the
 * authenticator gets the account or the error. The launch's block.
 */
class AuthByCookieLambda(
    private val authenticator: WebViewSocialAuthenticator,
    private val cookie: Cookie,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = { authorize() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)

    private suspend fun authorize() {
        val params = AuthByCookieUseCase.Params(cookie, AnalyticsFromValue.SOCIAL, authenticator.baseTrack.trackId)
        authenticator.authByCookieUseCase.execute(params).fold(
            { authenticator.onMasterAccount(it) },
            { authenticator.onError(it) },
        )
    }
}
