/*
 * Requests an SMS during relogin through the view model's requestSmsUseCase. It passes four
 * callbacks. A sent SMS is reported and routed to the code screen. An already confirmed phone is
 * only logged. Errors go to postError, and loading changes go to setLoading.
 */
package com.yandex.passport.internal.ui.domik.relogin

import com.yandex.passport.internal.analytics.AuthMethodEvent
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.usecase.RequestSmsUseCase
import logging.Logger

internal suspend fun ReloginViewModel.requestSmsCoroutine(track: AuthTrack, phoneNumber: String?, isResent: Boolean) {
    requestSmsUseCase.execute(
        RequestSmsUseCase.RequestSmsParams(
            track,
            phoneNumber,
            isResent,
            { smsSentTrack, resultState ->
                statefulReporter.reportEvent(AuthMethodEvent.smsSendingSuccess)
                authRouter.goToSmsCode(smsSentTrack, resultState, false)
            },
            { confirmedTrack ->
                if (Logger.isEnabled()) {
                    // The confirmed track is not routed anywhere; the only effect is this debug
                    // log when logging is enabled.
                    Logger.debug("phone already confirmed in relogin", null)
                }
            },
            { error -> postError(error) },
            { loading -> setLoading(loading) }
        )
    )
}
