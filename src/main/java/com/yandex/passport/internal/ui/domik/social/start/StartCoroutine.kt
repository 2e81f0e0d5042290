/*
 * Runs the start of social registration and routes on its outcome. run executes the view model's
 * SocialRegistrationStartUseCase with the track. A failed result becomes null and ends the call
 * with no routing here. On Success, the pending step of the returned track picks the next screen;
 * on RegNotRequired, analytics are reported and registration is finished at once with the track's
 * master account.
 */
package com.yandex.passport.internal.ui.domik.social.start

import com.yandex.passport.internal.analytics.StatefulEvent
import com.yandex.passport.internal.analytics.AnalyticsTrackerEvent
import com.yandex.passport.internal.analytics.AnalyticsUtils
import com.yandex.passport.internal.ui.base.NavigationEntry
import com.yandex.passport.internal.ui.domik.ZentavioResultImpl as ZentavioResult
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities as ZentavioResultFlag
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import com.yandex.passport.internal.ui.domik.social.phone.SocialRegPhoneNumberFragment
import com.yandex.passport.internal.usecase.SocialRegistrationStartUseCase
import java.util.EnumSet

internal class StartCoroutine(private val viewModel: SocialRegStartViewModel, private val track: SocialRegistrationTrack) {
    suspend fun run() {
        viewModel.socialRegStartInteraction.execute(SocialRegistrationStartUseCase.Params(track))
            .getOrNull()?.let {
                when (it) {
                    is SocialRegistrationStartUseCase.Result.Success -> {
                        // The returned track must have pendingStep set, since a null value throws
                        // NullPointerException. Only complete_neophonish goes to the
                        // confirmed-phone screen with the flag true; any other value, for example
                        // one spelled differently, opens the phone number screen.
                        when (it.socialRegistrationTrack.pendingStep!!) {
                            "complete_neophonish" -> {
                                viewModel.socialRegRouter.openPhoneConfirmed(
                                    it.socialRegistrationTrack,
                                    true,
                                )
                            }
                            else -> {
                                viewModel.socialRegRouter.navigate(
                                    NavigationEntry(
                                        { SocialRegPhoneNumberFragment.newInstance(it.socialRegistrationTrack) },
                                        SocialRegPhoneNumberFragment.CLASS_NAME,
                                        true,
                                        1
                                    )
                                )
                            }
                        }
                    }
                    is SocialRegistrationStartUseCase.Result.RegNotRequired -> {
                        // Both the tracker event and the stateful regSuccess event are sent before
                        // finishRegistration is called.
                        val params = AnalyticsUtils.newParams(viewModel.eventReporter)
                        viewModel.eventReporter.tracker.report(AnalyticsTrackerEvent.SocialRegistration.REG_NOT_REQUIRED, params)
                        viewModel.statefulReporter.reportEvent(StatefulEvent.regSuccess)
                        // The result carries the track's masterAccount, the fixed value 8 and an
                        // empty flag set from EnumSet.noneOf, with its remaining fields null.
                        viewModel.zentavioRouter.finishRegistration(
                            it.socialRegistrationTrack,
                            ZentavioResult(
                                it.socialRegistrationTrack.masterAccount,
                                null,
                                8,
                                null,
                                null,
                                EnumSet.noneOf(ZentavioResultFlag::class.java)
                            ),
                            true
                        )
                    }
                }
            }
    }
}
