/*
 * Runs the final social registration request on a background task and turns the response into a
 * master account plus a result object. execute sets the loading flag, then the task calls
 * register, which looks up client credentials, asks for a suggested language, sends the
 * registration request with the track's master token and login, and creates the master account
 * from the response. Both success and failure clear the loading flag before the outcome goes to
 * onSuccess or to the error data.
 */
package com.yandex.passport.internal.interaction

import com.yandex.passport.api.exception.MissingCredentialsException
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.analytics.AnalyticsFromValue
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.client.SimpleApiCall
import com.yandex.passport.internal.network.requester.SocialRegistrationRequest
import com.yandex.passport.internal.ui.domik.ZentavioErrors
import com.yandex.passport.internal.ui.domik.ZentavioResult
import com.yandex.passport.internal.ui.domik.ZentavioResultImpl
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import com.yandex.passport.legacy.async.AbstractTask
import kotlinx.coroutines.runBlocking
import java.util.EnumSet
import java.util.function.BiConsumer

/**
 * The social registration's last step: the social account gets the login chosen (and the password,
 * when one was asked for), in the language the backend suggests; the completed account is saved
 * and handed to [onSuccess], a failure goes to the error data.
 */
internal class SocialRegChoosePasswordInteraction(
    private val clientChooser: ClientChooser,
    private val loginController: LoginController,
    private val suggestedLanguageUseCase: SuggestedLanguageUseCase,
    private val errors: ZentavioErrors,
    private val onSuccess: BiConsumer<SocialRegistrationTrack, ZentavioResult>,
) : AuthInteraction() {

    fun execute(track: SocialRegistrationTrack, socialToken: String?, password: String?) {
        // Loading is set to true before the task is added, and each path inside the task sets it
        // back to false before reporting, so the loading state is cleared before onSuccess or the
        // error code is seen.
        loadingLiveData.l(true)
        addCallback(AbstractTask.fromRunnable {
            try {
                val result = register(track, password)
                loadingLiveData.l(false)
                onSuccess.accept(track, result)
            } catch (e: Throwable) {
                loadingLiveData.l(false)
                errorLiveData.l(errors.exceptionToErrorCode(e))
            }
        })
    }

    /** Blocking. */
    fun register(track: SocialRegistrationTrack, password: String?): ZentavioResult {
        val environment = track.environment
        // Missing client credentials for the track's environment stop registration before any
        // network call.
        val credentials = clientChooser.properties.getClientCredentials(environment)
            ?: throw MissingCredentialsException(environment)
        // runBlocking holds the task thread until the language lookup ends; getOrNull turns a
        // failed lookup into a null language, so registration still goes ahead without one.
        val language = runBlocking {
            suggestedLanguageUseCase.execute(SuggestedLanguageUseCase.Params(environment, track.trackId))
        }.getOrNull()
        val apiHolder = clientChooser.getApiHolder(environment)
        val response = apiHolder.execute(
            apiHolder.requestFactory.createRequest(
                SocialRegistrationRequest(track.masterToken.value, track.requireTrackId(), track.login, password,
                    track.firstName, track.lastName, language)
            ),
            SimpleApiCall(apiHolder, track.requireTrackId(), credentials.clientSecret)
        )
        val account = loginController.createMasterAccount(environment, response, null, AnalyticsFromValue.SOCIAL)
        return ZentavioResultImpl(account, response.accessToken, checkNotNull(AnalyticsFromValue.SOCIAL.requestCode),
            response.paymentAuthArguments, null, EnumSet.noneOf(FinishRegistrationActivities::class.java))
    }
}
