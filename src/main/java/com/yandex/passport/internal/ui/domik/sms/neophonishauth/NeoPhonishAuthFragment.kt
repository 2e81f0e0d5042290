/*
 * Registers a BaseSmsFragment step with id 37 whose view model comes from
 * zentavioComponent.newNeoPhonishAuthViewModel rather than from the component parameter; all other
 * SMS screen behaviour is inherited, and CLASS_NAME gives its canonical name.
 */
package com.yandex.passport.internal.ui.domik.sms.neophonishauth

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.common.BaseSmsFragment

internal class NeoPhonishAuthFragment : BaseSmsFragment<BaseViewModel, com.yandex.passport.internal.ui.domik.BaseTrack>() {
    override fun getStepId(): Int = 37

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel = zentavioComponent.newNeoPhonishAuthViewModel()

    companion object {
        @JvmField val CLASS_NAME: String = NeoPhonishAuthFragment::class.java.canonicalName
    }
}
