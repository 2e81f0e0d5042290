/*
 * Runs the password step of registration. When the view is created it hides the legal text if the
 * track has a phone. It also shows the unsubscribe-mailing checkbox only when the flag is on and
 * the track's status is 1. On submit it builds a new registration track carrying the mailing
 * status, login and password, then runs registration off the main thread through the view model's
 * router. onViewCreated must run before submitCredentials, because the checkbox is assigned there.
 */
package com.yandex.passport.internal.ui.domik.password_creation

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.flags.ZentavioFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.interaction.RegistrationInteraction
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.RegTrack as RegistrationTrack
import com.yandex.passport.internal.ui.domik.common.BasePasswordCreationFragment
import com.yandex.passport.legacy.async.Task

class PasswordCreationFragment : BasePasswordCreationFragment() {

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var checkBoxUnsubscribeMailing: CheckBox

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        return passportComponent().newPasswordCreationViewModel()
    }

    override fun submitCredentials(login: String, password: String) {
        // Unsubscribe mailing status: 1 when the checkbox is hidden, 2 when checked, 3 when unchecked
        val registrationTrack = (track as RegistrationTrack)
            .withUnsubscribeMailing(
                if (checkBoxUnsubscribeMailing.getVisibility() !=
                    View.VISIBLE
                ) 1 else if (checkBoxUnsubscribeMailing.isChecked()) 2 else 3
            )
            .withLogin(login)
            .withPassword(password)
        val router: RegistrationInteraction = (viewModel as PasswordCreationViewModel).authRouter
        // Sets the router's context to true before the registration task is created.
        router.context.postValue(true)
        // The async task handle is passed to the router's addCanceller instead of being kept by
        // the fragment.
        router.addCanceller(
            Task.executeAsync { router.register(registrationTrack) }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val textViewLegal: TextView = view.findViewById<TextView>(R.id.text_legal)!!
        val flagsRepository: FlagRepository = flagRepository
        checkBoxUnsubscribeMailing = view.findViewById<CheckBox>(R.id.checkbox_unsubscribe_mailing)!!
        textViewLegal.setVisibility(if ((track as RegistrationTrack).hasPhone) View.GONE else View.VISIBLE)
        val unsubscribeMailingStatus: Int =
            (track as RegistrationTrack).unsubscribeMailingStatus
        // Example: flag on and track status 1 make the box visible, so submitting sends 2 or 3;
        // with the flag off the box is gone and submitting sends 1.
        checkBoxUnsubscribeMailing.setVisibility(
            if (flagsRepository.get(ZentavioFlags.UNSUBSCRIBE_MAILING) && unsubscribeMailingStatus == 1) View.VISIBLE else View.GONE
        )
    }

    override fun getScreenId(): Int {
        return 5
    }

    companion object {
        /**
         * Exposes TAG as a static field to Java callers.
         */
        @JvmField
        val TAG: String = PasswordCreationFragment::class.java.getCanonicalName()
    }
}
