/*
 * Registration password screen with screen id 26. Besides the password, it records whether the
 * mailing opt-out checkbox was shown and ticked, then starts registration with the updated track.
 * The checkbox appears only when the turnMailingAcceptOn flag is on and the track's status is
 * still NOT_SHOWED. The legal text is hidden when the track asks for it.
 */
package com.yandex.passport.internal.ui.domik.choosepassword

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.flags.ZentavioFlags
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.UnsubscribeMailingStatus

internal class ChoosePasswordFragment : BaseChoosePasswordFragment<ChoosePasswordViewModel, RegTrack>() {
    private lateinit var checkBoxUnsubscribeMailing: CheckBox

    override fun getScreenId(): Int = 26

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        return zentavioComponent.newChoosePasswordViewModel()
    }

    override fun submitPassword(password: String) {
        // A hidden checkbox yields NOT_SHOWED, for example when the flag is off. A visible
        // checkbox yields UNSUBSCRIBED if ticked and SUBSCRIBED otherwise.
        val checkBoxUnsubscribeMailingState = when {
            checkBoxUnsubscribeMailing.visibility != View.VISIBLE -> UnsubscribeMailingStatus.NOT_SHOWED
            checkBoxUnsubscribeMailing.isChecked -> UnsubscribeMailingStatus.UNSUBSCRIBED
            else -> UnsubscribeMailingStatus.SUBSCRIBED
        }
        // The status is applied before the password, and both end up on the track passed to
        // registration.
        val track = currentTrack.withUnsubscribeMailingStatus(checkBoxUnsubscribeMailingState).withPassword(password)
        viewModel.registrationInteraction.register(track)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first and wires the submit paths; the checkbox is assigned here,
        // before any submit can reach submitPassword.
        super.onViewCreated(view, savedInstanceState)
        val textLegal = view.findViewById<TextView>(R.id.text_legal)!!
        checkBoxUnsubscribeMailing = view.findViewById<CheckBox>(R.id.checkbox_unsubscribe_mailing)!!
        textLegal.setVisibility(if (currentTrack.legalTextHidden) View.GONE else View.VISIBLE);
        val status = currentTrack.unsubscribeMailingStatus
        // The checkbox is shown only if the flag resolves true and the status is NOT_SHOWED; any
        // other combination hides it.
        checkBoxUnsubscribeMailing.setVisibility(if (flagRepository.resolve(ZentavioFlags.turnMailingAcceptOn) && status == UnsubscribeMailingStatus.NOT_SHOWED) View.VISIBLE else View.GONE)
    }

    companion object {
        val CANONICAL_NAME: String = ChoosePasswordFragment::class.java.canonicalName!!
    }
}
