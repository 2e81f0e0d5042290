/*
 * Collects a first and last name for lite registration. authorize rejects an empty first name,
 * then an empty last name, by passing an AuthError to the view model's errorEvent. Otherwise it
 * reports usernameInput, puts both names on the track, and hands the track with
 * registrationInteraction to liteRegRouter.proceedOrRequestFields. onViewCreated prefills the
 * names from the track when they are present and binds a MenuHelper. The helper's callbacks, built
 * in the initializer, register the track, check usernameRequirement and report a screen event for
 * step 0x21.
 */
package com.yandex.passport.internal.ui.domik.litereg.username

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.yandex.passport.internal.analytics.RegistrationEvent
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.AuthError
import com.yandex.passport.internal.ui.domik.ZentavioTrack
import com.yandex.passport.internal.ui.domik.common.BaseNameFragment
import menu.MenuHelper

internal class LiteRegUsernameFragment : BaseNameFragment<UsernameViewModel, ZentavioTrack>() {
    private val menuHelper: MenuHelper

    override fun createViewModel(component: PassportProcessGlobalComponent): UsernameViewModel =
            zentavioComponent.newLiteRegUsernameInputViewModel()

    /**
     * 0x21 is 33, the step id after the phone step (31) and the SMS step (32).
     */
    override fun getStepId(): Int = 0x21

    override fun authorize(firstName: String, lastName: String) {
        // The first name is checked first, so when both names are empty only "first_name.empty" is
        // raised. Names made only of spaces are not empty and pass.
        when {
            firstName.isEmpty() -> viewModel.errorEvent.l(
                    AuthError("first_name.empty", 0)
            )
            lastName.isEmpty() -> viewModel.errorEvent.l(
                    AuthError("last_name.empty", 0)
            )
            else -> {
                viewModel.statefulReporter.reportEvent(RegistrationEvent.usernameInput)
                val currentTrack = currentTrack
                // withName produces the track that gets routed; currentTrack itself is not
                // reassigned in this method.
                val zentavioTrack = currentTrack.withName(firstName, lastName)
                viewModel.liteRegRouter.proceedOrRequestFields(viewModel.registrationInteraction, zentavioTrack)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        k0(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val currentTrack = currentTrack
        // Known names are prefilled; without them, accessibility focus moves to the message when
        // it is present.
        if (currentTrack.properties.personName != null) {
            val currentTrack2 = currentTrack
            // The non-null assertion follows the null check on the same property just above.
            // validateFields runs only after both fields have been filled.
            val personName = currentTrack2.properties.personName!!
            editFirstName.setText(personName.firstName)
            editLastName.setText(personName.lastName)
            validateFields()
        } else {
            textMessage?.let { fallbackView2 ->
                fallbackView2.performAccessibilityAction(64, null)
                fallbackView2.sendAccessibilityEvent(0x8000)
            }
        }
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
        val TAG = LiteRegUsernameFragment::class.java.canonicalName!!
    }

    init {
        val usernameSubmitAction: Function0<Unit> = {
            viewModel.registrationInteraction.register(currentTrack) }
        val usernameIsEnabledCondition: Function0<Boolean> = {
            currentTrack.authResponse!!.usernameRequirement != 3 }
        val usernameSetStepAction: Function0<Unit> = {
            statefulReporter.reportScreenEvent(0x21, 23) }
        menuHelper = MenuHelper(usernameSubmitAction, usernameIsEnabledCondition, usernameSetStepAction)
    }
}
