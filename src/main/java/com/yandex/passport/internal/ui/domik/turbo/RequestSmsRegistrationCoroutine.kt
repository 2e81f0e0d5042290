/*
 * This is the registration counterpart of the auth SMS request: the RegTrack params go to the
 * registration SMS use case. A sent SMS reports the registration event and opens the registration
 * router's SMS-sent screen, while errors and loading go to postError and setLoading.
 */
package com.yandex.passport.internal.ui.domik.turbo

import com.yandex.passport.internal.analytics.ZentavioEvent
import com.yandex.passport.internal.network.response.SmsSendResult
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.usecase.RequestSmsUseCase

internal suspend fun TurboAuthViewModel.requestSmsRegistrationCoroutine(track: RegTrack, phoneNumber: String?) {
    val requestSmsParams = RequestSmsUseCase.Params(
        track,
        phoneNumber,
        { newTrack: RegTrack, smsResult: SmsSendResult ->
            // При успешной отправке смс переходим на экран подтверждения
            statefulReporter.report(ZentavioEvent.regSmsSendingSuccess)
            regRouter.showSmsSent(newTrack, smsResult, false)
        },
        {
            // A confirmed-phone callback is treated as a failure: a RuntimeException is mapped and
            // shown, which in TurboAuthViewModel opens the error screen.
            showError(errorMapper.map(RuntimeException("onPhoneConfirmed in TurboAuthViewModel")))
        },
        { postError(it) },
        { setLoading(it) }
    )
    requestSmsRegUseCase.execute(requestSmsParams)
}
