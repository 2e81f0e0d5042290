/*
 * Asks for an SMS code for a registration track through RequestSmsUseCase and routes its callbacks
 * into the view model. launchRequestSms runs that suspend call in the view model's scope on the IO
 * dispatcher.
 */
package com.yandex.passport.internal.ui.domik.suggestions

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.analytics.ZentavioAnalyticsEvent
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The callbacks report smsSent and open the code screen, authorize with the track's phone number
 * (the !! requires it to be set), post errors, and toggle loading.
 */
suspend fun AccountSuggestionsViewModel.requestSms(track: RegTrack) {
    requestSmsUseCase.execute(
        RequestSmsUseCase.Params(
            track,
            null,
            { requiredTrack, result ->
                statefulReporter.reportEvent(ZentavioAnalyticsEvent.smsSent)
                regRouter.showSmsCode(requiredTrack, result)
            },
            {
                loginInteraction.authorize(it, it.phoneNumber!!)
            },
            { postError(it) },
            { setLoading(it) },
        )
    )
}

/** Starts [requestSms] in the view model's scope, off the main thread. */
fun launchRequestSms(viewModel: AccountSuggestionsViewModel, track: RegTrack) {
    // Launching in viewModelScope cancels the request when the view model is cleared.
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.requestSms(track) }
}
