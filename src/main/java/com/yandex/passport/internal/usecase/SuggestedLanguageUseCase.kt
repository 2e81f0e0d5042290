/*
 * Asks the backend which language it suggests for a given environment and track, sending the
 * device's current UI language as a language tag, and returns that suggestion or the request's
 * failure as a Result.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.common.ui.lang.UiLanguageUtils as LanguageFormatter
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.backend.requests.SuggestedLanguageRequest
import domain.UseCase

/**
 * Work runs on the unconfined dispatcher, which is handed to the base UseCase.
 */
internal class SuggestedLanguageUseCase(
    coroutineDispatchers: DispatcherProvider,
    private val uiLanguageProvider: UiLanguageProvider,
    private val suggestedLanguageRequest: SuggestedLanguageRequest,
) : UseCase<Any?, String?>(coroutineDispatchers.unconfinedDispatcher) {

    /**
     * Callers must pass a Params instance; any other argument, null included, makes the cast throw
     * a ClassCastException.
     */
    override suspend fun execute(params: Any?): Result<String?> {
        return fetchSuggestedLanguage(params as Params)
    }

    private suspend fun fetchSuggestedLanguage(
        params: Params,
    ): Result<String?> {
        val environment = params.environment
        // The UI language is sent as a language tag so the backend can weigh the device's current
        // setting against its own suggestion.
        val lang = LanguageFormatter.toLanguageTag(uiLanguageProvider.uiLanguage)
        val backendParams = SuggestedLanguageRequest.Params(environment, params.trackId, lang)
        // mapCatching passes a failed response through unchanged and turns an exception thrown
        // while reading language into a failure.
        val response = suggestedLanguageRequest.execute(backendParams)
        return response
            .mapCatching { it.language }
    }

    data class Params(
        val environment: Environment,
        val trackId: String?,
    )
}
