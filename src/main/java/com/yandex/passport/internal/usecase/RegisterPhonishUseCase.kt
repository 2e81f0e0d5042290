/*
 * Registers a phone-number account for a track and turns the backend reply into a PhonishResponse.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.backend.requests.RegisterPhonishRequest
import com.yandex.passport.internal.network.response.PhonishResponse
import domain.UseCase

internal class RegisterPhonishUseCase(
    coroutineDispatchers: DispatcherProvider,
    val registerPhonishRequest: RegisterPhonishRequest
) : UseCase<RegisterPhonishUseCase.Params, PhonishResponse>(
    coroutineDispatchers.getUnconfinedDispatcher()
) {

    override suspend fun execute(params: Params): Result<PhonishResponse> {
        val accountResult = registerPhonishRequest.perform(
            RegisterPhonishRequest.Params(params.environment, params.trackId)
        )

        // A failed request is returned with its original exception.
        if (accountResult.isFailure) {
            return Result.failure(accountResult.exceptionOrNull()!!)
        }
        val response = accountResult.getOrThrow()
        // A null, empty or "-" token becomes a MasterToken holding null. A client token is built
        // only when phoneId is present, pairing it with the caller's clientId, and expirationTime
        // is always null.
        return Result.success(
            PhonishResponse(
                masterToken = MasterToken(response.token.takeIf { !it.isNullOrEmpty() && it != "-" }),
                uid = response.uid,
                clientToken = if (response.phoneId != null) ClientToken(
                    response.phoneId,
                    params.clientId
                ) else null,
                expirationTime = null
            )
        )
    }

    /**
     * trackId may be null and is passed to the request as is; clientId is used only to build the
     * client token.
     */
    data class Params(val environment: Environment, val trackId: String?, val clientId: String)
}
