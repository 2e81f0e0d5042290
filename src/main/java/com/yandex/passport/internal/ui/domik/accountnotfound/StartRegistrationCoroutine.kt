/*
 * Starts registration: it builds StartRegistrationParams from regTrack.copy(), the email and the
 * view model's current action, then passes them to the view model's SMS request runner.
 */
package com.yandex.passport.internal.ui.domik.accountnotfound

import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.usecase.StartRegistrationUseCase

class StartRegistrationCoroutine(val viewModel: AccountNotFoundViewModel, val regTrack: RegTrack, val email: String) {

    suspend fun invoke() {
        val smsRequestRunner = viewModel.smsRequestRunner
        val copy = regTrack.copy()
        val action = viewModel.action
        smsRequestRunner.execute(StartRegistrationUseCase.StartRegistrationParams(copy, email, action))
    }
}
