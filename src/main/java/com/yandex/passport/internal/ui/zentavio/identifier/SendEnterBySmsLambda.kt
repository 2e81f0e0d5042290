/*
 * Requests an SMS login code for an existing account's track, following the same steps as the
 * registration request but through the auth use case with master tokens allowed. On success it
 * opens the code screen through the auth router. An already confirmed phone is only logged, and
 * errors and loading changes go to the view model.
 */
package com.yandex.passport.internal.ui.zentavio.identifier

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.ui.domik.identifier.IdentifierViewModel
import com.yandex.passport.internal.analytics.SmsEvent
import com.yandex.passport.internal.network.response.SmsSendResult
import com.yandex.passport.internal.ui.AuthError
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import logging.DebugLog

internal class SendEnterBySmsLambda(
    private val viewModel: IdentifierViewModel,
    private val authTrack: AuthTrack,
) {
    suspend operator fun invoke() {
        // Master tokens are allowed for this request, unlike the registration request.
        viewModel.requestSmsAuthUseCase.execute(
            RequestSmsUseCase.RequestSmsParams(
                authTrack = authTrack,
                keepErrorMessage = null,
                allowMasterToken = true,
                smsRequestSuccessHandler = SuccessHandler(viewModel),
                phoneAlreadyConfirmedHandler = AlreadyConfirmedHandler,
                errorHandler = ErrorHandler(viewModel),
                loadingStateChangeHandler = LoadingHandler(viewModel),
            )
        )
    }

    private class SuccessHandler(
        private val viewModel: IdentifierViewModel,
    ) : Function2<AuthTrack, SmsSendResult, Unit> {
        override fun invoke(
            track: AuthTrack,
            smsSendResult: SmsSendResult,
        ) {
            viewModel.statefulReporter.reportEvent(SmsEvent.smsSendingSuccess)
            // The final flag is true here, where the registration flow passes false.
            viewModel.authRouter.showSmsCode(track, smsSendResult, true)
        }
    }

    /**
     * Holds no state, so one shared object serves every call; an already confirmed phone leads to
     * no navigation.
     */
    private object AlreadyConfirmedHandler : Function1<AuthTrack, Unit> {
        override fun invoke(track: AuthTrack) {
            DebugLog.d("phone already confirmed in identifier")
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
        override fun invoke(isLoading: Boolean) {
            viewModel.setLoading(isLoading)
        }
    }
}

/**
 * Sends the code for an SMS login in the view model's scope.
 */
fun launchSendEnterBySms(viewModel: IdentifierViewModel, track: AuthTrack) {
    // Launched on Dispatchers.IO like the registration request, while the password login runs on
    // the scope's main dispatcher.
    viewModel.viewModelScope.launch(Dispatchers.IO) { SendEnterBySmsLambda(viewModel, track)() }
}
