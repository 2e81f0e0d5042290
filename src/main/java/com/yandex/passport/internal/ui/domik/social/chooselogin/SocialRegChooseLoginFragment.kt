/*
 * Handles the login a user picks during social registration and decides the next step from the
 * track. chooseLogin reads currentTrack as a SocialRegistrationTrack. If the track carries a
 * social token, registration continues through the view model's use case. Otherwise the fragment
 * reports the password method and routes to SocialRegChoosePasswordFragment, with the chosen login
 * stored in a copy of the track.
 */
package com.yandex.passport.internal.ui.domik.social.chooselogin

import com.yandex.passport.internal.analytics.RegistrationMethodEvent
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.network.requester.SocialRegRequester
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.base.NavigationEntry
import com.yandex.passport.internal.ui.domik.chooselogin.ChooseLoginContract
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack
import com.yandex.passport.internal.ui.domik.social.choosepassword.SocialRegChoosePasswordFragment

internal class SocialRegChooseLoginFragment : ChooseLoginContract<SocialRegChooseLoginViewModel, SocialRegistrationTrack>() {
    override fun getStepId(): Int = 20

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel =
        zentavioComponent.newSocialRegChooseLoginViewModel()

    override fun chooseLogin(chosenLogin: String) {
        val track = currentTrack as SocialRegistrationTrack
        // Only the token decides the branch. For example, a track with socialToken set goes
        // straight to the use case with withLogin(chosenLogin), its token and a null third
        // argument, and skips the password screen.
        if (track.socialToken != null) {
            (viewModel as SocialRegChooseLoginViewModel).socialRegChooseLoginUseCase.execute(
                track.withLogin(chosenLogin),
                track.requireSocialToken(),
                null
            )
        } else {
            statefulReporter.reportStep(RegistrationMethodEvent.password)
            // Without a token, the requester built from withLogin(chosenLogin) is handed to the
            // router for the choose-password screen. The chosen login exists only in that new
            // track copy.
            zentavioComponent.socialRegRouter.navigate(
                NavigationEntry(
                    SocialRegRequester((currentTrack as SocialRegistrationTrack).withLogin(chosenLogin), 3),
                    SocialRegChoosePasswordFragment.CLASS_NAME,
                    true,
                    1
                )
            )
        }
    }

    companion object {
        val CLASS_NAME: String = SocialRegChooseLoginFragment::class.java.canonicalName
    }
}
