/*
 * Click handler that turns the checkbox into a status and copies the fragment's current RegTrack
 * with it. It then starts StartRegistrationCoroutine for that track on the view model's scope.
 */
package com.yandex.passport.internal.ui

import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.accountnotfound.AccountNotFoundFragment
import com.yandex.passport.internal.ui.domik.accountnotfound.AccountNotFoundViewModel
import com.yandex.passport.internal.ui.domik.accountnotfound.StartRegistrationCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Continue on the account-not-found step (kind 1): keeps the mailing choice on the track (1 when
 * the checkbox is hidden, 2 checked, 3 not) and starts the registration for the login.
 */
internal class UnsubscribeClickListener(
    private val kind: Int,
    private val fragment: AccountNotFoundFragment,
    private val checkBox: CheckBox,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Visibility is checked before the checked flag, so a hidden but checked box still gives
        // 1.
        val status = if (checkBox.visibility != View.VISIBLE) 1 else if (checkBox.isChecked) 2 else 3
        // The current track must be a RegTrack or the cast throws. The track with the status is
        // only passed on; fragment.currentTrack is not reassigned here.
        val track = (fragment.currentTrack as RegTrack).withCheckboxState(status)
        val viewModel = fragment.viewModel as AccountNotFoundViewModel
        // The coroutine runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the
        // view model is cleared. The track's login must be non-null, or !! throws
        // NullPointerException.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            StartRegistrationCoroutine(viewModel, track, track.login!!).invoke()
        }
    }
}
