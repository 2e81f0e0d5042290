package com.yandex.passport.internal.ui.zentavio.identifier

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.usecase.StartAuthorizationUseCase

import kotlinx.coroutines.launch

/**
 * Suspends until the use case finishes.
 */
suspend fun startAuthorizationCoroutine(
    viewModel: IdentifierViewModel,
    track: com.yandex.passport.internal.ui.domik.AuthTrack,
    login: String
) {
    viewModel.apply {
        // Each lambda is a callback the use case may invoke for one outcome; SMS sending and SMS
        // registration launch on Dispatchers.IO, password authorization on the default one
        // of the viewModel's scope.
        val result = startAuthorizationUseCase.execute(
            StartAuthorizationUseCase.Params(
                track,
                login,
                magicLinkInteraction::sendMagicLink,
                { viewModel.viewModelScope.launch(Dispatchers.IO) { SendEnterBySmsLambda(viewModel, it)() } },
                { viewModel.viewModelScope.launch { AuthorizeByPasswordLambda(viewModel, it)() } },
                viewModel::showPassword,
                { viewModel.viewModelScope.launch(Dispatchers.IO) { RequestSmsRegistrationLambda(viewModel, it)() } },
                viewModel::onCanRegister,
                viewModel::onCanLiteRegister,
                viewModel::onSocialAuth,
                viewModel::onError
            )
        )

        // A failed result is only reported through eventReporter and not rethrown, so callers
        // never see the exception.
        result.exceptionOrNull()?.let {
            eventReporter.reportError(errorMapper.map(it))
        }
    }
}

/**
 * Starts the authorization of the track's login in the view model's scope.
 */
fun launchStartAuthorization(viewModel: IdentifierViewModel, track: AuthTrack) {
    viewModel.viewModelScope.launch(Dispatchers.IO) { startAuthorizationCoroutine(viewModel, track, track.login ?: "") }
}
