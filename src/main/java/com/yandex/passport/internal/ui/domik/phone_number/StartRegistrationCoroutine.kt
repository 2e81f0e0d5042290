/*
 * Starts registration with a phone number: the launcher runs the suspend extension on
 * Dispatchers.IO, and the extension hands the track, the phone and the view model's sendLimit to
 * smsRequestRunner.
 */
package com.yandex.passport.internal.ui.domik.phone_number

import com.yandex.passport.internal.ui.domik.RegTrack as RegistrationTrack
import com.yandex.passport.internal.usecase.StartRegistrationUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun PhoneNumberViewModel.startRegistrationCoroutine(track: RegistrationTrack, phoneNumber: String) {
    smsRequestRunner.execute(StartRegistrationUseCase.StartRegistrationParams(track, phoneNumber, sendLimit))
}

/**
 * Starts the registration with the entered phone in the view model's scope.
 */
fun launchStartRegistration(viewModel: PhoneNumberViewModel, track: RegistrationTrack, phoneNumber: String) {
    // Tied to viewModelScope, so the request is cancelled when the view model is cleared.
    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.startRegistrationCoroutine(track, phoneNumber) }
}
