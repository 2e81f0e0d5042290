/*
 * Starts registration again for the track's phone number on a background thread. The job runs in
 * the view model's scope, so it is cancelled together with the view model, and its result reaches
 * the screen only through viewModel.callbacks.
 */
package com.yandex.passport.internal.ui.domik.call

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.usecase.StartRegistrationUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Asks for the code by SMS instead of the call; the view model's callbacks open the SMS step.
 */
internal fun useSms(viewModel: CallZentavioController, track: RegTrack) {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        viewModel.startRegistrationUseCase.execute(
            StartRegistrationUseCase.StartRegistrationParams(track, track.requirePhoneNumber(), viewModel.callbacks)
        )
    }
}
