/*
 * Tells the user that a sign-in or registration link was sent to their login, and polls the link
 * status while the screen is visible. onResume cancels any stored pullingCanceller, starts a new
 * fetch and stores its canceller. onPause and each result event from the activity's common view
 * model cancel that stored canceller. The view also starts loading open-with items, whose results
 * are handled by AuthUiCallback. A browser button appears only when some activity can open the
 * browser client's URL.
 */
package com.yandex.passport.internal.ui.domik.lite

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.authbytrack.AuthUiCallback
import com.yandex.passport.internal.ui.domik.ZentavioStepClickListener
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.ZentavioActivity
import com.yandex.passport.internal.ui.domik.ZentavioTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.legacy.LegacyDrawables
import com.yandex.passport.legacy.async.Task

class AuthMessageSentFragment : BaseDomikFragment<BaseViewModel, com.yandex.passport.internal.ui.domik.BaseTrack>() {

    // The open-with button; hidden while no app can open the link.
    lateinit var itemsView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            zentavioComponent.zentavioDesignProvider.l,
            container,
            false
        )
    }

    override fun onPause() {
        super.onPause()
        val liteViewModel = viewModel as LiteRegistrationViewModel
        // Stops the status fetch while the screen is not in the foreground; the safe call does
        // nothing if no fetch has been stored yet.
        liteViewModel.magicLinkStatusInteractor.pullingCanceller?.cancel()
    }

    override fun onResume() {
        super.onResume()
        val liteViewModel = viewModel as LiteRegistrationViewModel
        val interaction = liteViewModel.magicLinkStatusInteractor
        // Cancelling the stored canceller first means a second resume does not leave the earlier
        // fetch running next to the new one.
        interaction.pullingCanceller?.cancel()
        val track = currentTrack as ZentavioTrack
        val canceller = Task.executeAsync { interaction.fetch(track) }
        interaction.addCanceller(canceller)
        // Stored so that onPause and the result observer cancel this fetch rather than an older
        // one.
        interaction.pullingCanceller = canceller
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val track = currentTrack as ZentavioTrack
        // Uses displayLogin when it is set and falls back to the track's plain login when it is
        // null.
        val login = track.toZentavioTrack().displayLogin ?: track.getLogin()
        // isRegistration picks the registration wording; any other track gets the sign-in wording.
        val message = if (track.isRegistration) {
            R.string.passport_reg_lite_message_sent_text
        } else {
            R.string.passport_lite_auth_message_sent_text
        }

        // The login goes through LegacyDrawables.formatForHtml before it is put into the string,
        // and Html.fromHtml turns the result into styled text; the one-argument form is
        // deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        val text: CharSequence = Html.fromHtml(
            getString(
                message,
                LegacyDrawables.formatForHtml(login)
            )
        )

        view.findViewById<TextView>(R.id.text_message)!!.text = text
        // The same styled text is announced, so screen readers speak the message when the view is
        // set up.
        @Suppress("DEPRECATION")
        view.announceForAccessibility(text)

        itemsView = nextButton
        nextButton.setOnClickListener(ZentavioStepClickListener(this))
        // Once the wizard has its result the link was used, so the polling stops.
        (requireActivity() as ZentavioActivity).commonViewModel.resultEvent.observe(viewLifecycleOwner) {
            (viewModel as LiteRegistrationViewModel).magicLinkStatusInteractor.pullingCanceller?.cancel()
        }

        val liteViewModel = viewModel as LiteRegistrationViewModel
        // Every openWithItems emission for the view's lifetime is passed to AuthUiCallback created
        // with 3 and this fragment.
        liteViewModel.openWithItems.observe(viewLifecycleOwner, AuthUiCallback(3, this))
        val openWithInteractor = liteViewModel.openWithInteractor
        // loadAuthMethods runs in the background, and its canceller is handed to the interactor.
        openWithInteractor.addCanceller(Task.executeAsync { openWithInteractor.loadAuthMethods() })

        val button = view.findViewById<Button>(R.id.button_browser)!!
        // The browser client, and so the URL checked below, depends on the track's environment.
        val client = PassportDi.getPassportProcessGlobalComponent().clientChooser
            .getBrowserClient(track.getEnvironment())
        // check browser available
        val pm = requireActivity().packageManager
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(client.urlProvider.getUrl()))
        // resolveActivity returns null when no activity matches the VIEW intent for that URL under
        // these flags, which sets browserAvailable to false.
        val browserAvailable = pm.resolveActivity(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_ALL
        ) != null

        // GONE rather than INVISIBLE, so a missing browser also frees the button's layout space.
        button.visibility = if (browserAvailable) View.VISIBLE else View.GONE

        // The click listener is set even when the button is hidden; it gets the same client whose
        // URL was checked above.
        button.setOnClickListener(OpenUrlClickListener(this, client))
    }

    override fun createViewModel(component: PassportProcessGlobalComponent): BaseViewModel {
        return zentavioComponent.newLiteAccountPullingViewModel()
    }

    override fun isErrorHandled(errorCode: String): Boolean {
        return false
    }

    override fun getStepId(): Int {
        // Fixed id for this screen, between SendMagicLink (27) and AccountPulling (30).
        return 29
    }

    companion object {
        @JvmField val TAG: String = AuthMessageSentFragment::class.java.canonicalName
    }
}
