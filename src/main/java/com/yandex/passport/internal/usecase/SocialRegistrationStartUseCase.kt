/*
 * Prepares a social registration track by asking the backend whether the account still needs
 * registration. On success it fills the track with the suggested language, the names, login
 * suggestions and a country. execute wraps start in a LoadingScope and passes any failure to
 * handleException along with the shared error mapper. If the language or country lookup fails, the
 * code falls back to device values. If the start request or the login suggestions request fails,
 * the run ends with that failure.
 */
package com.yandex.passport.internal.usecase

import android.text.TextUtils
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.network.backend.requests.LoginSuggestionsRequest
import com.yandex.passport.internal.network.backend.requests.SocialRegistrationStartRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.exception.NetworkResponseException
import com.yandex.passport.internal.network.response.SocialRegistrationStartResponse
import com.yandex.passport.internal.ui.CommonErrors
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import com.yandex.passport.internal.ui.domik.social.copy
import logging.DebugLogger
import logging.LogLevel
import java.util.Locale

/**
 * Starts social registration process. Can finish immediately with error or skip registration (see [Result])
 */
internal class SocialRegistrationStartUseCase(
    coroutineDispatchers: DispatcherProvider,
    private val clientChooser: ClientChooser,
    private val errors: CommonErrors,
    private val contextUtils: ContextUtils,
    private val suggestedLanguageUseCase: SuggestedLanguageUseCase,
    private val countrySuggestionUseCase: GetCountrySuggestionUseCase,
    private val loginSuggestionsRequest: LoginSuggestionsRequest,
    private val socialRegistrationStartRequest: SocialRegistrationStartRequest,
) : LoadingUseCase<SocialRegistrationStartUseCase.Params, SocialRegistrationStartUseCase.Result>(
    coroutineDispatchers.unconfinedDispatcher
) {

    /**
     * The result from start is returned unchanged, because onFailure only adds error handling as a
     * side effect and the failure is still returned.
     */
    override suspend fun execute(params: Params): kotlin.Result<Result> {
        return LoadingScope().use {
            val result = start(params)
            result.onFailure {
                handleException(errors, it)
            }
        }
    }

    private suspend fun start(
        params: Params
    ): kotlin.Result<Result> {
        val socialRegistrationTrack = params.socialRegistrationTrack
        val environment = socialRegistrationTrack.environment
        clientChooser.getBackendClient(environment)

        // Any exception falls back to the device language from contextUtils. This includes a null
        // language, which the !! turns into an exception.
        val suggestedLanguage = try {
            suggestedLanguageUseCase.execute(SuggestedLanguageUseCase.Params(
                environment = environment,
                trackId = null
            )).getOrThrow()!!
        } catch (e: Exception) {
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(LogLevel.DEBUG, null, "Failed to receive suggested language", e)
            }
            contextUtils.getLanguage()
        }
        val track = socialRegistrationTrack.copy(suggestedLanguage = suggestedLanguage)
        // The start request is sent in the suggested language. If it fails, the failure is
        // returned as is, with no retry and no fallback.
        val response = try {
            socialRegistrationStartRequest.execute(
                SocialRegistrationStartRequest.Params(
                    environment = track.environment,
                    masterToken = track.masterToken,
                    language = suggestedLanguage
                )
            ).getOrThrow()
        } catch (e: Exception) {
            return kotlin.Result.failure(e)
        }

        // An empty account state means no registration is needed. The track is then returned with
        // only the suggested language set, and the track id and account state stay as they were.
        if (response.accountState == "") {
            return kotlin.Result.success(Result.RegNotRequired(track))
        }
        // Any non-empty state must be one of the states known to SocialRegistrationStartResponse.
        // An unrecognized value fails with unknown_state_complete_reg.
        if (!SocialRegistrationStartResponse.accountStates.contains(response.accountState)) {
            return kotlin.Result.failure(
                NetworkResponseException("unknown_state_complete_reg")
            )
        }

        var finalTrack = track.copy(
            trackId = response.trackId,
            accountState = response.accountState
        )
        // Login suggestions are requested only when both names are non-empty. If either name is
        // null or empty, the track keeps neither the names nor any suggestions.
        if (!TextUtils.isEmpty(response.firstName) && !TextUtils.isEmpty(response.lastName)) {
            val loginSuggestions = try {
                loginSuggestionsRequest.execute(
                    LoginSuggestionsRequest.Params(
                        environment = track.environment,
                        trackId = response.trackId,
                        login = null,
                        language = suggestedLanguage,
                        firstName = response.firstName,
                        lastName = response.lastName
                    )
                ).getOrThrow().logins
            } catch (e: Exception) {
                return kotlin.Result.failure(e)
            }

            finalTrack = finalTrack
                .copy(firstName = response.firstName, lastName = response.lastName)
                .withLoginSuggestions(loginSuggestions)
        }
        // The country lookup uses the track id returned by the start request. On any error it
        // falls back to the country of the default locale.
        val country = try {
            countrySuggestionUseCase.execute(
                GetCountrySuggestionUseCase.Params(
                    finalTrack.environment,
                    finalTrack.trackId
                )
            ).getOrThrow()
        } catch (e: Exception) {
            if (DebugLogger.isEnabled()) {
                DebugLogger.log(LogLevel.ERROR, null, "Error loading country suggestion", e)
            }
            Locale.getDefault().country
        }

        return kotlin.Result.success(Result.Success(finalTrack.withCountry(country)))
    }

    data class Params(val socialRegistrationTrack: SocialRegistrationTrack)

    /**
     * RegNotRequired carries the track with only the suggested language updated. Success also
     * carries the track id, the account state, the names and login suggestions when present, and
     * the country.
     */
    sealed class Result {
        data class RegNotRequired(val socialRegistrationTrack: SocialRegistrationTrack) : Result()
        data class Success(val socialRegistrationTrack: SocialRegistrationTrack) : Result()
    }
}
