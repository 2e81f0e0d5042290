/*
 * On the IO dispatcher, it reports the lookup as started, makes sure there is a track, validates
 * the phone number, then sends an SMS code in the backend's suggested language. run calls only
 * onAccountLookup, onSmsSent and onError. The track passed to onSmsSent carries the track id and
 * the phone number returned by validation, and onAccountLookup(false) always comes last.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.entities.ConfirmMethod
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.network.backend.requests.ValidatePhoneNumberRequest
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.client.TrackCreationParser
import com.yandex.passport.internal.network.requester.TrackCreationRequest
import com.yandex.passport.internal.network.response.SmsSendResult
import com.yandex.passport.internal.ui.AuthError
import com.yandex.passport.internal.ui.CommonErrors
import com.yandex.passport.internal.ui.domik.RegTrack
import domain.UseCase
import java.util.Locale

/**
 * Starts a registration by phone: checks the number with the backend, then sends the
 * confirmation code by SMS in the language the backend suggests. The outcome goes to the
 * callbacks of the params; the lookup flag is up while it runs.
 */
internal class StartRegistrationUseCase(
    @JvmField val clientChooser: ClientChooser,
    @JvmField val loginController: LoginController,
    private val commonErrors: CommonErrors,
    @JvmField val flagRepository: FlagRepository,
    private val smsCodeSendingUseCase: SmsCodeSendingUseCase,
    coroutineDispatchers: DispatcherProvider,
    private val suggestedLanguageUseCase: SuggestedLanguageUseCase,
    private val validatePhoneNumberRequest: ValidatePhoneNumberRequest,
) : UseCase<StartRegistrationUseCase.StartRegistrationParams, Unit>(coroutineDispatchers.ioDispatcher) {

    interface Callbacks {
        fun onAccountLookup(lookingUp: Boolean)

        fun onUsernameRequired(regTrack: RegTrack)

        fun onError(authError: AuthError)

        fun onSmsSendResult(regTrack: RegTrack, smsSendResult: SmsSendResult)

        fun onSmsSent(regTrack: RegTrack, smsSendResult: SmsSendResult)
    }

    class StartRegistrationParams(val track: RegTrack, val phoneNumber: String, val callbacks: Callbacks)

    override suspend fun run(params: StartRegistrationParams): Any? {
        val callbacks = params.callbacks
        callbacks.onAccountLookup(true)
        try {
            val environment = params.track.environment
            // A registration started from the identifier step has no track yet: one is opened first.
            val trackId = params.track.trackId ?: clientChooser.getApiHolder(environment).let { client ->
                val request = TrackCreationRequest(client.getAnalyticalDataProvider()
                    .getAnalyticalData(client.getClientCredentials().getKey(), client.getClientCredentials().getSecret()))
                // The new track id is what TrackCreationParser reads from the response; the client
                // key and secret feed the request's analytical data.
                client.execute(client.getRequestFactory().createRequest(request), TrackCreationParser.instance)
            }
            // getOrThrow sends a failed validation to the catch, so no SMS is sent for a rejected
            // number.
            val validation = validatePhoneNumberRequest.execute(
                ValidatePhoneNumberRequest.Params(environment, trackId, params.phoneNumber)
            ).getOrThrow()
            val track = params.track.withTrackId(trackId).withPhoneNumber(validation.phoneNumber)
            // If the suggestion fails or is null, the language of the device's default locale is
            // used, for example "en".
            val language = suggestedLanguageUseCase.execute(SuggestedLanguageUseCase.Params(environment, trackId))
                .getOrNull() ?: Locale.getDefault().language
            // A failed send likewise throws into the catch, so onSmsSent is not called.
            val result = smsCodeSendingUseCase.execute(
                SmsCodeSendingUseCase.Params(environment, trackId, track.phoneNumber, language, track.country, ConfirmMethod.BY_SMS, false)
            ).getOrThrow()
            callbacks.onSmsSent(track, result)
        } catch (e: Exception) {
            // An exception thrown by onSmsSent itself also lands here and is reported through
            // onError.
            callbacks.onError(commonErrors.map(e))
        } finally {
            // finally runs after onSmsSent or onError, so the lookup flag is lowered on every
            // path.
            callbacks.onAccountLookup(false)
        }
        return Unit
    }
}
