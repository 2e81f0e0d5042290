/*
 * Drives the SMS-code step of lite registration on top of BaseSmsFragment, taking its view model
 * from zentavioComponent. onCreate calls k0(true) after the base setup. onViewCreated binds the
 * view to a MenuHelper, which also handles options-menu creation and item selection. The
 * initializer builds the helper from three callbacks: one registers the current track through the
 * view model, one reports whether the auth response's phone requirement differs from 3, and one
 * reports a screen event for step 32.
 */
package com.yandex.passport.internal.ui.domik.litereg.sms

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.domik.ZentavioTrack
import com.yandex.passport.internal.ui.domik.common.BaseSmsFragment
import menu.MenuHelper

internal class LiteRegSmsFragment : BaseSmsFragment<SmsCodeViewModel, ZentavioTrack>() {
    private val menuHelper: MenuHelper

    override fun createViewModel(component: PassportProcessGlobalComponent): SmsCodeViewModel =
        zentavioComponent.newLiteRegSmsViewModel()

    override fun getStepId(): Int = 32

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        k0(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuHelper.bindView(view)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuHelper.createMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return menuHelper.onItemSelected(item)
    }

    companion object {
        @JvmField
        val TAG: String = LiteRegSmsFragment::class.java.canonicalName!!
    }

    init {
        val smsContinueAction = object : Function0<Unit> {
            override fun invoke() {
                viewModel.registerInteraction.register(currentTrack)
            }
        }
        val smsIsEnabledCondition = object : Function0<Boolean> {
            override fun invoke(): Boolean {
                // The SMS step tests phoneRequirement rather than a code-specific field, so it
                // uses the same condition as the phone step.
                return currentTrack.authResponse!!.phoneRequirement != 3
            }
        }
        val smsSetStepAction = object : Function0<Unit> {
            override fun invoke() {
                // The arguments 32 and 23 match this step's getStepId and the second argument used
                // by the other lite-registration steps.
                statefulReporter.reportScreenEvent(32, 23)
            }
        }
        menuHelper = MenuHelper(smsContinueAction, smsIsEnabledCondition, smsSetStepAction)
    }
}
