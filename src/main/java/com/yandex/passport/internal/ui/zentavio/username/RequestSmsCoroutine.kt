/*
 * Requests a registration SMS for a username input view model by passing a RegTrack to the SMS use
 * case together with callbacks bound to that view model. The callbacks report an analytics event
 * and route onward when an SMS is sent, authorize by SMS with the track's phone number, show
 * errors and toggle loading.
 */
package com.yandex.passport.internal.ui.zentavio.username

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.ui.domik.username.UsernameInputViewModel
import com.yandex.passport.internal.analytics.AnalyticsEvent2
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.usecase.RequestSmsUseCase

suspend fun UsernameInputViewModel.requestSms(track: RegTrack) {
    smsRequestRunner.execute(
        RequestSmsUseCase.Params(
            track,
            null,
            { smsTrack, result ->
                analyticsReporter.reportEvent(AnalyticsEvent2.smsSent)
                zentavioRouter.onSmsSent(smsTrack, result)
            },
            { smsTrack ->
                smsInteraction.authorize(smsTrack, smsTrack.phoneNumber!!)
            },
            { showError(it) },
            { setLoading(it) }
        )
    )
}

/**
 * Requests the SMS code for the registration in the view model's scope.
 */
fun launchRequestSms(viewModel: UsernameInputViewModel, track: RegTrack) {
    // Runs in viewModelScope on the IO dispatcher, so clearing the view model cancels a pending
    // request.
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.requestSms(track) }
}
