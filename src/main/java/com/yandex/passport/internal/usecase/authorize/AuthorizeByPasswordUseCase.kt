/*
 * Signs a user in with a password within an existing track. It looks up client credentials for the
 * environment, sends the password request to the backend, and hands the backend result to the
 * account-saving use case. Unlike the token-based use cases, it derives from Continuation directly
 * rather than from AbstractAuthorizeUseCase. A failed request comes back as a failed Result, while
 * missing credentials are thrown as an exception.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.api.exception.MissingCredentialsException
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.network.backend.requests.AuthorizeByPasswordRequest
import com.yandex.passport.internal.properties.AuthProperties
import com.yandex.passport.internal.usecase.SaveAccountUseCase
import domain.Continuation

internal class AuthorizeByPasswordUseCase(
    coroutineDispatchers: DispatcherProvider,
    private val processAuthorizationResultUseCase: SaveAccountUseCase,
    private val authorizeByPasswordRequest: AuthorizeByPasswordRequest,
    private val properties: AuthProperties,
) : Continuation<AuthorizeByPasswordUseCase.Params, PassportAccount>(coroutineDispatchers.getDefaultDispatcher()) {

    /**
     * Both avatarUrl and captchaAnswer are optional and are forwarded to the request unchanged,
     * including when null.
     */
    data class Params(
        val environment: Environment,
        val trackId: String,
        val password: String,
        val avatarUrl: String?,
        val captchaAnswer: String?,
        val analyticFromValue: AnalyticsFromValue,
    )

    override suspend fun run(parameters: Params): Result<PassportAccount> {
        /**
         * An environment with no configured credentials throws MissingCredentialsException from
         * run instead of returning Result.failure.
         */
        val credentials = properties.getCredentials(parameters.environment)
            ?: throw MissingCredentialsException(parameters.environment)
        val requestParams: AuthorizeByPasswordRequest.Params = with(parameters) {
            AuthorizeByPasswordRequest.Params(
                environment = environment,
                trackId = trackId,
                password = password,
                avatarUrl = avatarUrl,
                captchaAnswer = captchaAnswer,
                clientId = credentials.clientId,
                analyticFromValue.fromValue,
            )
        }
        /**
         * A request failure ends the use case before anything is saved.
         */
        val authorizeResult = authorizeByPasswordRequest.execute(requestParams).getOrElse {
            return Result.failure(it)
        }
        /**
         * The original environment and analytics value are reused here, so the saved account is
         * tagged the same way as the request.
         */
        val saveAccountParams = SaveAccountUseCase.Params(
            parameters.environment,
            authorizeResult,
            parameters.analyticFromValue
        )
        /**
         * This result is used directly rather than unwrapped; the cast on the next line would
         * throw if it were not a PassportAccount.
         */
        val account = processAuthorizationResultUseCase.execute(saveAccountParams)
        return Result.success(account as PassportAccount)
    }
}
