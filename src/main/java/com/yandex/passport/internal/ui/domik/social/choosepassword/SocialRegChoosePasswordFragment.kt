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
     * requireSocialToken() throws when the track has no token, so this screen relies on being
     * reached only with a token present.
     */
    override fun submitPassword(chosenPassword: String) {
        val interaction: SocialRegChoosePasswordInteraction =
            (viewModel as SocialRegChoosePasswordViewModel).socialRegChoosePasswordInteraction
        interaction
            .execute(currentTrack as SocialRegistrationTrack, (currentTrack as SocialRegistrationTrack).requireSocialToken(), chosenPassword)
    }

    companion object {
        val CLASS_NAME: String = SocialRegChoosePasswordFragment::class.java.canonicalName
    }
}
