package com.yandex.passport.internal.ui.domik.suggestions

import com.yandex.passport.internal.analytics.ZentavioAnalyticsEvent
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.usecase.RequestSmsUseCase

/**
 * This only wires callbacks into smsRequestRunner. Sending the SMS moves on to code entry, and an
 * expired code goes back through phone confirmation, which requires the track to carry a phone
 * number.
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
