/*
 * Passes start-authorization callbacks to the view model's use case, so each result it reports
 * goes to a matching view-model handler. Those handlers cover magic link, SMS login, password, SMS
 * registration, registration offers, social login and errors. The instant-password branch is
 * turned into a mapped error that is shown.
 */
package com.yandex.passport.internal.ui.zentavio.turbo

import com.yandex.passport.internal.ui.domik.turbo.TurboAuthViewModel
import com.yandex.passport.internal.ui.domik.turbo.requestSmsAuthCoroutine
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.entities.ConfirmMethod
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts authorization for [authTrack] and routes each possible outcome
 * back to [viewModel].
 */
internal class TurboAuthStartCoroutine(
    private val viewModel: TurboAuthViewModel,
    private val authTrack: AuthTrack,
) {
    suspend fun run() {
        // Params takes its callbacks by position, so swapping two lambdas would silently send
        // outcomes to the wrong handler.
        viewModel.startAuthorizationUseCase.perform(
            StartAuthorizationUseCase.Params(
                authTrack, viewModel.authInteraction::sendMagicLink,
                { track ->
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // Launched in the view model's scope on the IO dispatcher, so the SMS
                        // request is not tied to this call and ends when that scope is cancelled.
                        viewModel.requestSmsAuthCoroutine(track, null, true)
                    }
                },
                { viewModel.showError(viewModel.authErrorMapper.map(RuntimeException("instant auth by a password not possible"))) },
                viewModel::showPassword,
                { regTrack ->
                    viewModel.requestSmsRegistration(
                        regTrack.withPhoneType(ConfirmMethod.BY_SMS).withRegType(
                            RegTrack.RegTrackType.TURBO_AUTH_AUTH
                        )
                    )
                },
                viewModel::onCanRegister,
                viewModel::onCanLiteRegister,
                viewModel::onSocialAuth,
                viewModel::onError
            )
        )
    }
}
