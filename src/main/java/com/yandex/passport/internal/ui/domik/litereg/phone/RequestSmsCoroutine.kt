/*
 * Adds an SMS request to the phone registration view model. It runs on the IO dispatcher inside
 * viewModelScope, so it is cancelled when the view model is cleared. The use case reports back
 * through four callbacks: code sent, phone already confirmed, error, and loading state.
 */
package com.yandex.passport.internal.ui.domik.litereg.phone

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.analytics.LiteRegEvent
import com.yandex.passport.internal.ui.base.NavigationEntry
import com.yandex.passport.internal.ui.domik.ZentavioTrack
import com.yandex.passport.internal.ui.domik.litereg.PhoneConfirmationResultSetter
import com.yandex.passport.internal.ui.domik.litereg.sms.LiteRegSmsFragment
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Requests the SMS code for the phone on the track: a sent code opens the lite SMS step, a phone
 * that needs no code goes on to the next missing field or the registration itself.
 */
fun PhoneRegistrationViewModel.requestSms(track: ZentavioTrack) {
    viewModelScope.launch(Dispatchers.IO) {
        // The Params arguments are positional: track, null, then the sent, confirmed, error and
        // loading callbacks. Their order must match the constructor.
        requestSmsUseCase.execute(
            RequestSmsUseCase.Params(
                track,
                null,
                { smsTrack, result ->
                    statefulReporter.reportEvent(LiteRegEvent.smsSent)
                    // postValue rather than setValue lets this run from a background thread, such
                    // as the IO dispatcher this coroutine uses.
                    liteRegRouter.zentavioViewModel.showFragmentEvent.postValue(
                        NavigationEntry(PhoneConfirmationResultSetter(smsTrack, result), LiteRegSmsFragment.TAG, true, 1)
                    )
                },
                { confirmedTrack ->
                    statefulReporter.reportEvent(LiteRegEvent.phoneConfirmed)
                    // A phone that is already confirmed skips the SMS step entirely and moves on
                    // to whatever the router asks for next.
                    liteRegRouter.proceedOrRequestFields(registrationInteraction, confirmedTrack)
                },
                { showError(it) },
                { setLoading(it) }
            )
        )
    }
}
