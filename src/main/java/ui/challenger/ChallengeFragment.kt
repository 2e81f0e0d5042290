/*
 * Shows a code-entry challenge screen driven by the activity-scoped ChallengerViewModel.
 * onCreateView inflates the layout, builds the binding from looked-up child views, and then
 * observes the view model. Each challenge fills the input view and description. Each verification
 * result resets the input and publishes a follow-up message. Input handlers are forwarded to the
 * input view, and the back button asks the view model to cancel.
 */
package ui.challenger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import bindings.ChallengerBinding
import com.yandex.payment.sdk.ui.view.ChallengerInputView
import com.yango.eats.R
import payment2.BaseFragment
import payment.kit.ChallengeInfo

class ChallengeFragment : BaseFragment<ChallengerBinding>() {

    /**
     * Scoped to the activity, so other fragments of the same activity that request this type get
     * the same instance and its state.
     */
    val viewModel: ChallengerViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.paymentsdk_fragment_sbp_challenger, container, false)
        // A missing child view fails with its resource name, as generated view bindings do
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val backButton = requireView<ImageView>(R.id.closeButton)
        val descriptionTV = requireView<TextView>(R.id.descriptionTextView)
        val headerLayout = requireView<FrameLayout>(R.id.headerLayout)
        val input = requireView<ChallengerInputView>(R.id.inputView)
        val qr = requireView<TextView>(R.id.subtitleTextView)
        val title = requireView<TextView>(R.id.titleTextView)
        // headerLayout and title are still required to exist, but the binding does not keep them.
        binding = ChallengerBinding(view as ConstraintLayout, backButton, descriptionTV, input, qr)

        backButton.setOnClickListener {
            viewModel.cancel()
        }

        // The observed value is a pair; only its second part, the challenge, is used.
        viewModel.challenge.observe(viewLifecycleOwner) { (_, challenge) ->
            binding.inputView.showChallenger(
                SbpChallenger(
                    mask = challenge.codeFormat,
                    countCells = challenge.codeFormat?.length ?: 0,
                    otpInfo = OTPInfo(
                        number = challenge.maskedPhone,
                        bank = challenge.name
                    )
                )
            )
            // Only an SMS challenge makes the description visible; nothing in this file hides it
            // again.
            if (challenge.type == ChallengeInfo.Type.SmsChallenge) {
                binding.descriptionTextView.isVisible = true
            }

            // The text is set for every challenge kind, even while the view may stay hidden.
            binding.descriptionTextView.text = getString(R.string.paymentsdk_challenger_sms_subtitle, challenge.maskedPhone)
        }

        viewModel.verificationResult.observe(viewLifecycleOwner) { status ->
            binding.inputView.setState(VerificationState.Default)
            viewModel.resetState()
            // The right code ends the challenge; a wrong one is told by the challenge's kind.
            viewModel.messages.value = when {
                status == ChallengeInfo.Status.Correct -> ChallengerViewModel.Message.Finished.INSTANCE
                // Reads the latest challenge when the result arrives; if none has been set yet,
                // the value is null and WrongAmount is chosen.
                viewModel.challenge.value?.second?.type == ChallengeInfo.Type.SmsChallenge -> ChallengerViewModel.Message.TextMessage.WrongSms.INSTANCE
                else -> ChallengerViewModel.Message.TextMessage.WrongAmount.INSTANCE
            }
        }

        viewModel.inputHandlers.observe(viewLifecycleOwner) { input ->
            binding.inputView.setInputHandlers(input)
        }

        return binding.root
    }

    companion object {
        const val NO_VALUE = 0
    }
}
