/*
 * Runs one login attempt on the IO dispatcher and reports its result only through the callbacks in
 * Params. It asks for a suggested language, calls the login controller's startAuthorization,
 * copies the new track id and the accepted auth methods into the track, and then picks exactly one
 * callback from the backend's answer in a fixed priority. Failures inside that sequence are mapped
 * to an AuthError, emitted on errors and handed to onError.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.network.response.ResponseType
import com.yandex.passport.common.coroutine.DispatcherProvider
import com.yandex.passport.internal.SocialConfiguration
import com.yandex.passport.internal.account.LoginController
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.ZentavioFlags
import com.yandex.passport.internal.ui.AuthError
import com.yandex.passport.internal.ui.CommonErrors
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.RegTrack
import kotlinx.coroutines.flow.StateFlow

/**
 * Starts the login of what the user typed on a new track and hands each answer of the backend to
 * one callback: the way to enter an existing account, registration, social login or an error.
 */
internal class StartAuthorizationUseCase(
    private val loginController: LoginController,
    private val flagRepository: FlagRepository,
    private val commonErrors: CommonErrors,
    private val suggestedLanguageUseCase: SuggestedLanguageUseCase,
    dispatchers: DispatcherProvider
) : LoadingUseCase<StartAuthorizationUseCase.Params, Unit>(dispatchers.getIoDispatcher()) {

    val resultFlow: StateFlow<Boolean> get() = loading
    val smsSendingState: StateFlow<Boolean> get() = loading

    suspend fun perform(params: Params) = execute(params)

    override suspend fun run(params: Params): Any? {
        LoadingScope().use {
            val track = params.track
            // This line is outside the try, so an exception thrown here is not caught below and
            // does not reach onError.
            val login = params.login ?: track.requireLogin()
            try {
                // A failed language lookup gives null, and the login goes on without a language.
                val language = suggestedLanguageUseCase.execute(
                    SuggestedLanguageUseCase.Params(track.environment, track.trackId)
                ).getOrNull()
                val result = loginController.startAuthorization(track.environment, track.trackId, login, language)
                // The track is copied with the new login only when the login changed. The track id
                // always becomes the backend's new one, and auth method ids that no ResponseType
                // has are dropped.
                val started = (if (login == track.login) track else track.withLogin(login)).withTrackId(result.trackId)
                    .withResponseTypes(result.authMethods.mapNotNull { id -> ResponseType.values().firstOrNull { it.id == id } })
                // Order decides the branch: a social provider wins over everything, then an
                // account that can log in, then registration by phone, lite registration and plain
                // registration. When no branch matches, no callback runs.
                when {
                    result.socialProvider != null ->
                        params.onSocialAuth(started, SocialConfiguration.SocialConfigurationFactory.create(result.socialProvider, null))
                    result.canAuthorize -> when {
                        started.password != null -> params.authorizeByPassword(started)
                        // Example: methods password and magic_link with turnMagiclinkForAll off is
                        // not a single method, so the check falls through to SMS and then to
                        // showPassword.
                        result.authMethods.singleOrNull() == "magic_link" || (flagRepository.get(ZentavioFlags.turnMagiclinkForAll) &&
                            "magic_link" in result.authMethods) -> params.sendMagicLink(started)
                        flagRepository.get(ZentavioFlags.turnAuthBySmsCodeOn) && "sms_code" in result.authMethods ->
                            params.sendEnterBySms(started)
                        else -> params.showPassword(started)
                    }
                    // The RegTrack takes the backend's new track id, the typed login and the
                    // started track's phone number.
                    result.canRegister && started.phoneNumber != null -> params.requestSmsRegistration(
                        RegTrack(track.properties, result.trackId, login, null, started.phoneNumber, null, null, null, null,
                            RegTrack.RegTrackType.REGISTRATION, null, null, null, null, false, false)
                    )
                    result.canLiteRegister -> params.onCanLiteRegister(started)
                    result.canRegister -> params.onCanRegister(started)
                }
            } catch (e: Exception) {
                val error = commonErrors.toAuthError(e)
                // The error is emitted on errors before onError runs, so observers of the flow see
                // it first.
                errors.emit(error)
                params.onError(error)
            }
        }
        return Unit
    }

    class Params(
        val track: AuthTrack,
        val login: String?,
        val sendMagicLink: (AuthTrack) -> Unit,
        val sendEnterBySms: (AuthTrack) -> Unit,
        val authorizeByPassword: (AuthTrack) -> Unit,
        val showPassword: (AuthTrack) -> Unit,
        val requestSmsRegistration: (RegTrack) -> Unit,
        val onCanRegister: (AuthTrack) -> Unit,
        val onCanLiteRegister: (AuthTrack) -> Unit,
        val onSocialAuth: (AuthTrack, SocialConfiguration) -> Unit,
        val onError: (AuthError) -> Unit
    ) {
        /**
         * Without a login, run falls back to the track's own login.
         */
        constructor(
            track: AuthTrack,
            sendMagicLink: (AuthTrack) -> Unit,
            sendEnterBySms: (AuthTrack) -> Unit,
            authorizeByPassword: (AuthTrack) -> Unit,
            showPassword: (AuthTrack) -> Unit,
            requestSmsRegistration: (RegTrack) -> Unit,
            onCanRegister: (AuthTrack) -> Unit,
            onCanLiteRegister: (AuthTrack) -> Unit,
            onSocialAuth: (AuthTrack, SocialConfiguration) -> Unit,
            onError: (AuthError) -> Unit
        ) : this(track, null, sendMagicLink, sendEnterBySms, authorizeByPassword, showPassword, requestSmsRegistration,
            onCanRegister, onCanLiteRegister, onSocialAuth, onError)
    }
}
