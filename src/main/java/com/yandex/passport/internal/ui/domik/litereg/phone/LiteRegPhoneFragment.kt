/*
 * Drives the phone-number step of lite registration: on submit, the typed number is put onto the
 * current track and passed to the view model's requestSms. After the base view is created, the
 * message text comes from the track's social registration properties, and the view is bound to a
 * MenuHelper that also handles options-menu creation and item selection. The initializer builds
 * that helper from three callbacks: one registers the current track, one checks the auth
 * response's phone requirement, and one reports a screen event for step 31.
 */
package com.yandex.passport.internal.ui.domik.litereg.phone

import com.yandex.passport.internal.ui.domik.litereg.phone.PhoneRegistrationViewModel as LiteRegPhoneNumberViewModel
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.yandex.passport.R
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.domik.ZentavioTrack
import com.yandex.passport.internal.ui.domik.common.BasePhoneNumberFragment
import com.yandex.passport.legacy.LegacyDrawables
import menu.MenuHelper

internal class LiteRegPhoneFragment : BasePhoneNumberFragment<LiteRegPhoneNumberViewModel, ZentavioTrack>() {
    private val menuHelper: MenuHelper

    override fun createViewModel(component: PassportProcessGlobalComponent): LiteRegPhoneNumberViewModel =
        zentavioComponent.newLiteRegPhoneNumberViewModel()

    /**
     * Step id 31 is also the first argument of the screen event the menu callback reports.
     */
    override fun getStepId(): Int = 31

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val socialConfiguration = currentTrack.properties.socialRegistrationProperties.message
        // The track's message goes in together with R.string.passport_social_reg_default_message
        // as the alternative resource.
        LegacyDrawables.setTextOrResource(textMessage, socialConfiguration, R.string.passport_social_reg_default_message)
        menuHelper.bindView(view)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuHelper.createMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return menuHelper.onItemSelected(item)
    }

    fun isLiteRegistration(): Boolean = true

    /**
     * Returns true for every error code, so each one counts as handled by this step.
     */
    override fun isErrorHandled(errorCode: String): Boolean = true

    override fun onSubmitClicked() {
        // The raw input text is used as it is, with no trimming or format check here.
        val phone = phoneInput.text.toString()
        viewModel.requestSms(currentTrack.withPhoneNumber(phone))
    }

    companion object {
        @JvmField
        val TAG: String = LiteRegPhoneFragment::class.java.canonicalName!!
    }

    init {
        // These callback bodies run only when invoked, not while the fragment is constructed, so
        // viewModel and currentTrack are read at that later time.
        val phoneContinueAction = object : Function0<Unit> {
            override fun invoke() {
                viewModel.registrationInteraction.register(currentTrack)
            }
        }
        val phoneIsEnabledCondition = object : Function0<Boolean> {
            override fun invoke(): Boolean {
                // The skip item is disabled when the phone requirement equals 3; a null
                // authResponse throws here.
                return currentTrack.authResponse!!.phoneRequirement != 3
            }
        }
        val phoneSetStepAction = object : Function0<Unit> {
            override fun invoke() {
                statefulReporter.reportScreenEvent(31, 23)
            }
        }
        menuHelper = MenuHelper(phoneContinueAction, phoneIsEnabledCondition, phoneSetStepAction)
    }
}
