/*
 * Asks the server to send a registration SMS code for a RegTrack and reacts through four callbacks
 * handed to the use case: code sent, phone already confirmed, error, and loading change. Each
 * callback holds the view model and forwards to its reporter, router or UI state. The use case
 * decides which callbacks fire and in what order.
 */
package com.yandex.passport.internal.ui.zentavio.identifier

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel
import com.yandex.passport.internal.analytics.AuthEvent
import com.yandex.passport.internal.analytics.SmsEvent
import com.yandex.passport.internal.network.response.SmsSendResult
import com.yandex.passport.internal.ui.AuthError
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.usecase.RequestSmsUseCase

internal class RequestSmsRegistrationLambda(
    private val viewModel: IdentifierViewModel,
    private val registrationTrack: RegTrack,
) {
    suspend operator fun invoke() {
        // The registration track fills the authTrack slot, master tokens are not allowed, and
        // keepErrorMessage is left null.
        viewModel.requestSmsRegUseCase.execute(
            RequestSmsUseCase.RequestSmsParams(
                authTrack = registrationTrack,
                keepErrorMessage = null,
                allowMasterToken = false,
                smsRequestSuccessHandler = SuccessHandler(viewModel),
                phoneAlreadyConfirmedHandler = RegistrationConfirmedHandler(viewModel),
                errorHandler = ErrorHandler(viewModel),
                loadingStateChangeHandler = LoadingHandler(viewModel),
            )
        )
    }

    private class SuccessHandler(
        private val viewModel: IdentifierViewModel,
    ) : Function2<RegTrack, SmsSendResult, Unit> {
        override fun invoke(p1: RegTrack, p2: SmsSendResult) {
            viewModel.statefulReporter.reportEvent(SmsEvent.smsSendingSuccess)
            // Moves on to code entry with the track and send result that the use case supplied,
            // not the track this lambda was built with.
            viewModel.regRouter.showSmsCode(p1, p2, false)
        }
    }

    private class RegistrationConfirmedHandler(
        private val viewModel: IdentifierViewModel,
    ) : Function1<RegTrack, Unit> {
        override fun invoke(track: RegTrack) {
            viewModel.statefulReporter.reportEvent(AuthEvent.registrationPhoneConfirmed)
            viewModel.regRouter.showPhoneConfirmed(track, true)
        }
    }

    private class ErrorHandler(
        private val viewModel: IdentifierViewModel,
    ) : Function1<AuthError, Unit> {
        override fun invoke(error: AuthError) {
            viewModel.showError(error)
        }
    }

    private class LoadingHandler(
        private val viewModel: IdentifierViewModel,
    ) : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
            // The use case drives loading, so this lambda never sets isLoading itself.
            viewModel.setLoading(p1)
        }
    }
}

/**
 * Sends the registration code in the view model's scope.
 */
fun launchRequestSmsRegistration(viewModel: IdentifierViewModel, track: RegTrack) {
    // Runs on Dispatchers.IO, so the callbacks fire on whatever thread the use case calls them
    // from.
    viewModel.viewModelScope.launch(Dispatchers.IO) { RequestSmsRegistrationLambda(viewModel, track)() }
}
