/*
 * Declares the SMS code step as a BaseSmsFragment that reports step id 8 and takes its view model
 * from zentavioComponent.newSmsViewModel, leaving the component parameter unused; CLASS_NAME holds
 * its canonical class name.
 */
package com.yandex.passport.internal.ui.domik.sms

import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.common.BaseSmsFragment

internal class SmsStepFragment : BaseSmsFragment<BaseViewModel, com.yandex.passport.internal.ui.domik.BaseTrack>() {
    override fun getStepId(): Int = 8
    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel = zentavioComponent.newSmsViewModel()

    companion object {
        @JvmField val CLASS_NAME: String = SmsStepFragment::class.java.canonicalName
    }
}
