/*
 * Requests an SMS confirmation code for a track's phone number and reports the outcome only
 * through the callbacks in Params. The flow runs in a fixed order: resolve the language, resolve
 * the country, then send the code, routing an AlreadyConfirmed result to onPhoneConfirmed and any
 * other result to onSmsRequested. onProgress(true) is called at the start, and onProgress(false)
 * is called both on the early country-failure return and at the end. run only delegates to
 * request, so request can also be called directly.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.entities.ConfirmMethod
import com.yandex.passport.internal.network.response.SmsSendResult
import com.yandex.passport.internal.ui.AuthError
import com.yandex.passport.internal.ui.CommonErrors
import com.yandex.passport.internal.ui.domik.BaseTrack
import domain.UseCase

/**
 * T lets every callback receive the caller's own track subtype back unchanged.
 */
internal class RequestSmsUseCase<T : BaseTrack>(
    private val smsCodeSendingUseCase: SmsCodeSendingUseCase,
    private val contextUtils: ContextUtils,
    private val errors: CommonErrors,
    private val suggestedLanguageUseCase: SuggestedLanguageUseCase,
    private val countrySuggestionUseCase: GetCountrySuggestionUseCase,
    coroutineDispatchers: DispatcherProvider
) : UseCase<RequestSmsUseCase.Params<T>, Unit>(coroutineDispatchers.getUnconfinedDispatcher()) {

    override suspend fun run(params: Params<T>) {
        return request(params)
    }

    suspend fun request(params: Params<T>) {
        // Progress is turned on before the first suspending call, so the UI shows loading for the
        // whole flow.
        params.onProgress(true)
        val track = params.track
        // Falls back to the UI language when the suggestion cannot be obtained.
        val language = try {
            // A successful but null suggestion also falls back to the UI language, through the
            // elvis.
            suggestedLanguageUseCase.execute(
                SuggestedLanguageUseCase.Params(track.environment, track.trackId)
            ).getOrThrow() ?: contextUtils.getUiLanguage()
        } catch (e: Exception) {
            contextUtils.getUiLanguage()
        }

        val country: String
        try {
            // A non-null country skips the suggestion request entirely; unlike the language step,
            // a failure here reports an error and stops without sending any SMS.
            country = params.country ?: countrySuggestionUseCase.execute(
                GetCountrySuggestionUseCase.Params(track.environment, track.phoneNumber)
            ).getOrThrow()
        } catch (e: Exception) {
            params.onError(errors.exceptionToErrorCode(e))
            params.onProgress(false)
            return
        }

        // The confirm method is always BY_SMS, while authBySms comes from the caller.
        val result = smsCodeSendingUseCase.execute(
            SmsCodeSendingUseCase.Params(
                environment = track.environment,
                phoneNumber = track.phoneNumber,
                trackId = track.requireTrackId(),
                language = language,
                country = country,
                confirmMethod = ConfirmMethod.BY_SMS,
                authBySms = params.authBySms,
            )
        )

        // onSuccess and exceptionOrNull cannot both apply to one Result, so only one outcome
        // callback runs per send.
        result.onSuccess { sendResult ->
            if (sendResult is SmsSendResult.AlreadyConfirmed) {
                params.onPhoneConfirmed(params.track)
            } else {
                params.onSmsRequested(params.track, sendResult)
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            params.onError(errors.exceptionToErrorCode(error))
        }

        // Progress is cleared only after the outcome callback has run.
        params.onProgress(false)
    }

    data class Params<T : BaseTrack>(
        val track: T,
        val country: String?,
        val authBySms: Boolean,
        val onSmsRequested: (T, SmsSendResult) -> Unit,
        val onPhoneConfirmed: (T) -> Unit,
        val onError: (AuthError) -> Unit,
        val onProgress: (Boolean) -> Unit
    ) {
        /**
         * Shorthand for the ordinary flow: authBySms defaults to false, so the plain confirm
         * endpoint is used.
         */
        constructor(
            track: T,
            country: String?,
            onSmsRequested: (T, SmsSendResult) -> Unit,
            onPhoneConfirmed: (T) -> Unit,
            onError: (AuthError) -> Unit,
            onProgress: (Boolean) -> Unit
        ) : this(track, country, false, onSmsRequested, onPhoneConfirmed, onError, onProgress)
    }

    companion object {
        /**
         * Arguments map by position, so keepErrorMessage becomes country and allowMasterToken
         * becomes authBySms; for example, passing true for allowMasterToken sets authBySms to
         * true.
         */
        fun <T : BaseTrack> RequestSmsParams(
            authTrack: T,
            keepErrorMessage: String?,
            allowMasterToken: Boolean,
            smsRequestSuccessHandler: (T, SmsSendResult) -> Unit,
            phoneAlreadyConfirmedHandler: (T) -> Unit,
            errorHandler: (AuthError) -> Unit,
            loadingStateChangeHandler: (Boolean) -> Unit
        ) = Params(authTrack, keepErrorMessage, allowMasterToken, smsRequestSuccessHandler, phoneAlreadyConfirmedHandler, errorHandler, loadingStateChangeHandler)
    }
}
