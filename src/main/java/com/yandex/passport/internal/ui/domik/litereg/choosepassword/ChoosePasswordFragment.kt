/*
 * Password step of lite registration. submitPassword shows a "password.empty" error for an empty
 * password; otherwise it registers the track returned by withPassword. The options menu is
 * delegated to MenuHelper, built from three lambdas. The first registers the current track without
 * a password. The second allows the skip unless passwordRequirement is 3. The third reports the
 * skip.
 */
package com.yandex.passport.internal.ui.domik.litereg.choosepassword

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.AuthError
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.ZentavioTrack
import com.yandex.passport.internal.ui.domik.choosepassword.BaseChoosePasswordFragment
import menu.MenuHelper

internal class ChoosePasswordFragment : BaseChoosePasswordFragment<ChoosePasswordViewModel, ZentavioTrack>() {

    /**
     * The lambdas read viewModel and currentTrack when MenuHelper calls them, not when the field
     * is set up.
     */
    val menuHelper = MenuHelper(
        {
            val viewModel = viewModel as ChoosePasswordViewModel
            val currentTrack = currentTrack as ZentavioTrack
            viewModel.registrationInteraction.register(currentTrack)
        },
        {
            val track = currentTrack as ZentavioTrack
            // authResponse must be non-null here, or the assertion throws.
            track.authResponse!!.passwordRequirement != 3
        },
        {
            // Reports the skip on this step.
            statefulReporter.reportScreenEvent(getStepId(), 23)
        }
    )

    override fun submitPassword(password: String) {
        // Only the empty string is rejected; a password of spaces passes on to registration.
        if (password.isEmpty()) {
            showError(AuthError("password.empty", 0))
            return
        }
        val viewModel = viewModel as ChoosePasswordViewModel
        // The track returned by withPassword, not currentTrack, is what gets registered.
        val track = (currentTrack as ZentavioTrack).withPassword(password)
        viewModel.registrationInteraction.register(track)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menuHelper.createMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return menuHelper.onItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MenuHelper is bound to the view after the base class has set it up.
        menuHelper.bindView(view)
    }

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        return zentavioComponent.newLiteRegChoosePasswordViewModel()
    }

    override fun getStepId(): Int {
        // This id is also sent with screen event 23 when the step is skipped.
        return 34
    }

    companion object {
        @JvmField val TAG: String = ChoosePasswordFragment::class.java.canonicalName
    }
}
