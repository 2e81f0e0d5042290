/*
 * Shows an error screen after a challenge and picks its description from the error code carried in
 * the shared view model's messages. onCreateView inflates the layout, binds the close button and
 * description, and listens for ErrorMessage values; it ignores other message types.
 */
package ui.challenger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import payment.ui.binding.PaymentTextBinding
import com.yango.eats.R
import payment2.BaseFragment
import com.yandex.passport.internal.push.ScreensNextButtonClickListener

class NoAttemptsErrorFragment : BaseFragment<PaymentTextBinding>() {

    @JvmField
    val viewModelLazy: Lazy<ChallengerViewModel> = activityViewModels()
    private val viewModel: ChallengerViewModel by viewModelLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.paymentsdk_fragment_sbp_challenger_no_attemts, container, false)
        // A missing child view fails with its resource name, as generated view bindings do
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val backButton = requireView<TextView>(R.id.errorCloseButton)
        val errorDescription = requireView<TextView>(R.id.errorDescription)
        val errorImage = requireView<ImageView>(R.id.errorImage)
        val title = requireView<TextView>(R.id.errorTitle)
        // errorImage and title are only checked for presence; the binding keeps the root, close
        // button and description.
        binding = PaymentTextBinding(view as ConstraintLayout, backButton, errorDescription)

        backButton.setOnClickListener(ScreensNextButtonClickListener(11, this))

        // An ErrorMessage whose error or code is null leaves the text unchanged.
        viewModel.messages.observe(viewLifecycleOwner) { state ->
            (state as? ChallengerViewModel.Message.ErrorMessage)?.error?.code?.let { updateErrorText(it) }
        }

        return binding.root
    }

    // 11: withdraw error, 10: no attempts left; other codes leave the text unchanged
    fun updateErrorText(code: Int) {
        when (code) {
            11 -> {
                binding.textView.setText(R.string.paymentsdk_challenger_withdraw_error_desc)
            }

            10 -> {
                binding.textView.setText(R.string.paymentsdk_challenger_no_attempts_error_desc)
            }
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
