/*
 * Intro screen that offers to send a magic link to the track's login. It puts the login into the
 * HTML intro text. The unsubscribe-mailing checkbox is shown only when the showUnsubscribeMailing
 * flag is on. The next button calls MagicLinkViewModel.sendMagicLink with the current track and
 * the checkbox state. The view model from newSendMagicLinkVewModel must be a MagicLinkViewModel,
 * and the track must be a ZentavioTrack.
 */
package com.yandex.passport.internal.ui.domik.lite

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.flags.ZentavioFlags
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.ZentavioTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.legacy.LegacyDrawables

class SendMagicLinkFragment : BaseDomikFragment<BaseViewModel, com.yandex.passport.internal.ui.domik.BaseTrack>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            zentavioComponent.zentavioDesignProvider.k,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The login goes through formatForHtml before it is put into the intro string, and
        // fromHtml then parses the string.
        @Suppress("DEPRECATION")
        val fromHtml = Html.fromHtml(
            getString(
                R.string.passport_lite_intro_text,
                LegacyDrawables.formatForHtml((currentTrack as ZentavioTrack).getLogin())
            )
        )
        view.findViewById<TextView>(R.id.text_message)!!
            .text = fromHtml

        val needUnsubscribeMailing = view.findViewById<CheckBox>(R.id.checkbox_unsubscribe_mailing)!!
        // The flag is read once, when the view is created.
        val subscribeSetting = flagRepository.get(ZentavioFlags.showUnsubscribeMailing)
        // A hidden checkbox is still read on click, so its state set in the layout is sent even
        // when the user cannot see it.
        needUnsubscribeMailing.visibility = if (subscribeSetting) View.VISIBLE else View.GONE
        // The track and checkbox are read when the button is clicked, so changes made after the
        // view was created are sent.
        nextButton.setOnClickListener {
            (viewModel as MagicLinkViewModel).sendMagicLink(
                currentTrack as ZentavioTrack,
                needUnsubscribeMailing.isChecked
            )
        }
    }

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        // The click handler casts this factory's result to MagicLinkViewModel.
        return zentavioComponent.newSendMagicLinkVewModel()
    }

    override fun isErrorHandled(errorCode: String): Boolean {
        return false
    }

    override fun getStepId(): Int {
        // Fixed id for the intro step.
        return 27
    }

    companion object {
        @JvmField val TAG: String = SendMagicLinkFragment::class.java.canonicalName
    }
}
