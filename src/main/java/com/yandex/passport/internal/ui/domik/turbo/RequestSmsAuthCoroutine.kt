/*
 * Builds the SMS request for the auth track of turbo auth and runs the auth SMS use case with it,
 * so the passed callbacks drive the screen. A sent SMS reports the success event and opens the
 * SMS-sent screen, while errors go to postError and the loading flag to setLoading.
 */
package com.yandex.passport.internal.ui.domik.turbo

import com.yandex.passport.internal.analytics.ZentavioEvent
import com.yandex.passport.internal.network.response.SmsSendResult
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import logging.Logger

internal suspend fun TurboAuthViewModel.requestSmsAuthCoroutine(track: AuthTrack, phoneNumber: String?, isRelogin: Boolean) {
    val requestSmsParams = RequestSmsUseCase.RequestSmsParams(
        track,
        phoneNumber,
        isRelogin,
        { newTrack: AuthTrack, smsResult: SmsSendResult ->
            // При успешной отправке смс переходим на экран подтверждения
            statefulReporter.report(ZentavioEvent.authSmsSendingSuccess)
            authRouter.showSmsSent(newTrack, smsResult, false)
        },
        {
            // An already confirmed phone only writes a debug log line, and there is no navigation
            // or error.
            if (Logger.isEnabled()) {
                Logger.d("phone already confirmed in turboauth", null)
            }
        },
        { postError(it) },
        { setLoading(it) }
    )
    // The callbacks in the params are the only way the use case's outcome reaches the view model.
    requestSmsAuthUseCase.execute(requestSmsParams)
}
