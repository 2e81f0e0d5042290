/*
 * Sends a disable request built from the account's uid value and social profile code, and wraps
 * the outcome in a Result on the unconfined dispatcher; any Throwable thrown while building or
 * executing the request becomes a failure.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.account.PassportAccount
import com.yandex.passport.internal.network.backend.requests.DisablePhonishRequest
import domain.ResultUseCase

class DeletePhonishForeverUseCase(
    coroutineDispatchers: DispatcherProvider,
    private val disablePhonishRequest: DisablePhonishRequest
) : ResultUseCase<DeletePhonishForeverUseCase.Params, Unit>(
    coroutineDispatchers.getUnconfinedDispatcher()
) {

    /**
     * Success carries no value, so callers can only tell whether an exception was thrown.
     */
    override suspend fun run(params: Params): Result<Unit> = try {
        // Reading uid and socialProfile happens inside the try, so a throw from either also
        // becomes a failure.
        val albums = params.account
        // A failed request result is not reported; only thrown exceptions become a failure.
        disablePhonishRequest.execute(
            DisablePhonishRequest.Params(albums.uid.value, albums.socialProfile.code)
        )
        Result.success(Unit)
    } catch (throwable: Throwable) {
        Result.failure(throwable)
    }

    data class Params(val account: PassportAccount)
}
