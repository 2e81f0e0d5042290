/*
 * An SMS code screen built entirely on BaseSmsFragment: it only supplies step id 35 and a view
 * model from zentavioComponent.newAuthBySmsViewModel, while the component parameter goes unused;
 * CLASS_NAME holds its canonical class name.
 */
package com.yandex.passport.internal.ui.domik.smsauth

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.common.BaseSmsFragment

internal class AuthBySmsFragment : BaseSmsFragment<BaseViewModel, com.yandex.passport.internal.ui.domik.BaseTrack>() {
    override fun getStepId(): Int = 35

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel =
        zentavioComponent.newAuthBySmsViewModel()

    companion object {
        @JvmField val CLASS_NAME: String = AuthBySmsFragment::class.java.canonicalName
    }
}
