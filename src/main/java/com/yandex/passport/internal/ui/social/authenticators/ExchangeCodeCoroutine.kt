/*
 * Wraps one code exchange as the two-argument function a coroutine launch runs; invoke forwards to
 * a suspend lambda that calls exchange. exchange builds the AuthCode for the login's primary
 * environment, runs the authorize-by-code use case, and hands the account to onMasterAccount or
 * the failure to onError.
 */
package com.yandex.passport.internal.ui.social.authenticators

import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.entities.AuthCode
import com.yandex.passport.internal.usecase.authorize.AuthorizeByCodeUseCase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The browser's code exchanged for the account (the code challenge is the verifier the exchange
 * sends); the authenticator gets the account or the error. The launch's block.
 */
class ExchangeCodeCoroutine(
    private val authenticator: BrowserSocialAuthenticator,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val block: suspend CoroutineScope.() -> Unit = { exchange() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as Function2<CoroutineScope, Continuation<Unit>, Any?>).invoke(scope, continuation)

    private suspend fun exchange() {
        // The environment is read from the login filter when the exchange runs, so the code is
        // redeemed in the login's primary environment.
        val environment = authenticator.loginProperties.filter.primaryEnvironment
        val params = AuthorizeByCodeUseCase.Params(
            AuthCode(0, environment, code), authenticator.codeChallenge, AnalyticsFromValue.SOCIAL,
        )
        authenticator.authByCodeUseCase.execute(params).fold(
            { authenticator.onMasterAccount(it) },
            { authenticator.onError(it) },
        )
    }
}
