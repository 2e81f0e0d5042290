package com.yandex.passport.internal.ui.domik.phone_number

import com.yandex.passport.internal.ui.domik.RegTrack as RegistrationTrack
import com.yandex.passport.internal.usecase.StartRegistrationUseCase

/**
 * Runs the registration start through smsRequestRunner, passing the view model's sendLimit along
 * with the track and phone number.
 */
internal suspend fun PhoneNumberViewModel.startRegistrationCoroutine(track: RegistrationTrack, phoneNumber: String) {
    smsRequestRunner.execute(StartRegistrationUseCase.StartRegistrationParams(track, phoneNumber, sendLimit))
}
