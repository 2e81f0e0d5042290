/*
 * Asks the backend for suggested countries for a registration track and returns the first
 * suggestion.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.backend.requests.CountrySuggestionRequest
import domain.UseCase

internal class GetCountrySuggestionUseCase(
    coroutineDispatchers: DispatcherProvider,
    val countrySuggestionRequest: CountrySuggestionRequest,
) : UseCase<GetCountrySuggestionUseCase.Params, String>(coroutineDispatchers.getUnconfinedDispatcher()) {

    override suspend fun execute(params: Params): Result<String> {
        return getCountrySuggestion(params)
    }

    suspend fun getCountrySuggestion(params: Params): Result<String> {
        val countrySuggestion =
            countrySuggestionRequest.perform(CountrySuggestionRequest.Params(params.environment, params.trackId))
        // A failed request is passed on with its own exception. On success the first country is
        // taken inside runCatching, so an empty countries list gives a failed Result carrying
        // NoSuchElementException rather than a thrown exception.
        if (countrySuggestion.isSuccess) {
            return runCatching {
                val countrySuggestion = countrySuggestion.getOrThrow()
                val countryCode = countrySuggestion.countries.first()
                countryCode
            }
        } else {
            val exception = countrySuggestion.exceptionOrNull()!!
            return Result.failure(exception)
        }
    }

    /**
     * environment selects the backend; trackId identifies the track sent with the request.
     */
    data class Params(
        val environment: Environment,
        val trackId: String,
    )

}
