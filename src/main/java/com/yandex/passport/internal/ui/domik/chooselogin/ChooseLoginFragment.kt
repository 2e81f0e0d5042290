/*
 * Plugs the registration track and view model into the shared choose-login screen. On submit, it
 * hands the view model a copy of the track that carries the chosen login, and it reports its
 * screen id as 25.
 */
package com.yandex.passport.internal.ui.domik.chooselogin

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.RegTrack

internal class ChooseLoginFragment : ChooseLoginContract<ChooseLoginViewModel, RegTrack>() {
    override fun getScreenId(): Int = 25

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        return zentavioComponent.newChooseLoginViewModel()
    }

    override fun chooseLogin(login: String) {
        viewModel.chooseLogin(currentTrack.withLogin(login))
    }

    companion object {
        val CANONICAL_NAME: String = ChooseLoginFragment::class.java.canonicalName!!
    }
}
