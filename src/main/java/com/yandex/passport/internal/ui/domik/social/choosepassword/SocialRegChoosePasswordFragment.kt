/*
 * Lets a social-registration user set a password by reusing the BaseChoosePasswordFragment screen
 * and overriding only the step id, the view-model factory and the submit action. On submit, the
 * current track, its socialToken and the typed password go to the view model's
 * SocialRegChoosePasswordInteraction.
 */
package com.yandex.passport.internal.ui.domik.social.choosepassword

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.interaction.SocialRegChoosePasswordInteraction
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.choosepassword.BaseChoosePasswordFragment
import com.yandex.passport.internal.ui.domik.social.SocialRegistrationTrack

internal class SocialRegChoosePasswordFragment : BaseChoosePasswordFragment<SocialRegChoosePasswordViewModel, SocialRegistrationTrack>() {
    override fun getStepId(): Int = 21

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel =
        zentavioComponent.newSocialRegChoosePasswordViewModel()

    /**
     * The login step opens this screen for a track without a social token, so the token goes on
     * as it is, null included.
     */
    override fun submitPassword(chosenPassword: String) {
        val interaction: SocialRegChoosePasswordInteraction =
            (viewModel as SocialRegChoosePasswordViewModel).socialRegChoosePasswordInteraction
        // The track and token are read from currentTrack at the moment of submit rather than
        // cached. The password is passed on exactly as typed, with no checks in this method.
        interaction
            .execute(currentTrack as SocialRegistrationTrack, (currentTrack as SocialRegistrationTrack).socialToken, chosenPassword)
    }

    companion object {
        val CLASS_NAME: String = SocialRegChoosePasswordFragment::class.java.canonicalName
    }
}
