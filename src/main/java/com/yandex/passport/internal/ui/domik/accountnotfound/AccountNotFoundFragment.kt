/*
 * Shows the account-not-found screen. The view comes from the design provider's layout, and
 * onViewCreated then sets up the unsubscribe checkbox, the next-button listener and the message
 * text. The message inserts the track's login, HTML-formatted, into a string resource. The current
 * track must be a RegTrack, or that cast throws.
 */
package com.yandex.passport.internal.ui.domik.accountnotfound

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.o_2
import com.yandex.passport.R
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.flags.ZentavioFlags
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.RegTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.UnsubscribeClickListener
import com.yandex.passport.legacy.LegacyDrawables

class AccountNotFoundFragment : BaseDomikFragment<BaseViewModel, com.yandex.passport.internal.ui.domik.BaseTrack>() {

    override fun getContentType(): Int {
        return 6
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(
            zentavioComponent.zentavioDesignProvider.layoutId,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val checkBox = view.findViewById<CheckBox>(R.id.checkbox_unsubscribe_mailing) as CheckBox
        o_2.c("unsubscribeMailingStatus", 1)
        // the checkbox is shown only when the unsubscribe-mailing flag is on
        var i2 = 0
        if (!this.flagRepository.get(ZentavioFlags.unsubscribeMailing)) {
            i2 = 8
        }
        checkBox.visibility = i2
        // The listener gets the checkbox so it can read its checked state when next is pressed.
        this.buttonNext.setOnClickListener(
            UnsubscribeClickListener(1, this, checkBox)
        )
        (view.findViewById<TextView>(R.id.text_message) as TextView).text =
            Html.fromHtml(getString(R.string.passport_account_not_found, LegacyDrawables.formatForHtml((this.currentTrack as RegTrack).login)))
    }

    /**
     * Returns false for every error code, so this fragment handles none of them.
     */
    override fun handleErrorCode(errorCode: String): Boolean {
        return false
    }

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        // The component argument is unused; the view model comes from zentavioComponent.
        return zentavioComponent.newAccountNotFoundViewModel()
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * canonicalName is non-null for this named class, so the !! does not throw.
         */
        val FRAGMENT_TAG: String = AccountNotFoundFragment::class.java.canonicalName!!
    }
}
