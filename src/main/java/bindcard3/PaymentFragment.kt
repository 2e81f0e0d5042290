/*
 * Shows a card-entry form for binding a card and starts the binding when the host's button is
 * pressed. The host supplies a BindCardCallbacks object, which this fragment uses to lay out that
 * button and to receive results. Screen, button and event state live in a fragment-scoped view
 * model whose observers pass each outcome to those callbacks. The form's validity sets the button
 * state, and pressing the button moves the screen to Loading before the entered card data goes to
 * the payment API.
 */
package bindcard3

import android.os.Bundle
import bindings.AnalyticsEvents
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import payment.kit.PaymentError
import payment.kit.BoundCard
import com.yandex.passport.api.x_2
import com.yango.eats.R
import payment.ui.binding.BindFragmentBinding
import di.AppComponent
import componenthost.ComponentHost as ComponentProvider
import payment2.BaseFragment
import payment.webview.PaymentViewBinding
import payment.webview.WebViewEntry
import viewmodel.ResultViewModel
import app.payment.PaymentViewCallbacks

class PaymentFragment : BaseFragment<BindFragmentBinding>() {

    private val paymentViewModel: ResultViewModel by activityViewModels()

    /**
     * The factory reads the payment API and the CVN callback holder from the app component, then
     * passes them on with this fragment and its arguments.
     */
    private val bindCardViewModel: PaymentState by viewModels(
        factoryProducer = {
            val flowEventLogger = (x_2.z(this) as ComponentProvider).getComponentHolder().getComponent() as AppComponent
            BindCardViewModelFactory(
                flowEventLogger.getPaymentApi(),
                flowEventLogger.getCvnCallbackHolder(),
                this,
                arguments
            )
        },
    )

    lateinit var delegate: PaymentViewBinding
    /**
     * Must be assigned before onViewCreated runs, because that method calls bindLayout on it right
     * away.
     */
    lateinit var callbacks: BindCardCallbacks

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View {
        // Stored in _binding so that the binding used in onViewCreated and the state setters
        // refers to this inflated view.
        val binding = BindFragmentBinding.inflate(inflater, container)
        this._binding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so coming back to this screen logs it again.
        AnalyticsEvents.EventFactory.screenShown(2).send()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        binding.headerView.setTitleText(null)
        with(binding) {
            progressResultView.setExitButtonCallback(paymentViewModel::showConfirmDialog)
            paymethodTitle.setText(R.string.paymentsdk_bind_card_title)
            personalInfoBackButton.isVisible = false
            personalInfoTitle.isVisible = false
            personalInfoView.isVisible = false
            paymethodTitle.isVisible = true
            paymethodBackButton.isVisible = false
            saveCheckbox.isVisible = false
        }

        // A valid form maps to Hidden, which setButtonState treats as enabled because only
        // Disabled turns the button off.
        delegate = PaymentViewBinding(view, { enabled, _ ->
            if (enabled) {
                bindCardViewModel.buttonState.value = PaymentState.ButtonState.Hidden.instance
            } else {
                bindCardViewModel.buttonState.value = PaymentState.ButtonState.Disabled.instance
            }
        }, ((x_2.z(this) as ComponentProvider).getComponentHolder().getComponent() as AppComponent).getSettings(), isCardBinding = true)

        callbacks.bindLayout(getString(R.string.paymentsdk_bind_card_button))
        callbacks.setButtonAction {
            // Starts binding the card entered in the form
            val paymentApi = bindCardViewModel
            val bindingState = delegate
            val config = bindingState.getPaymentInfo()
            // Loading shows the progress view and Disabled blocks a second press before the
            // request starts.
            paymentApi.screenState.value = PaymentState.ScreenState.Loading.instance
            paymentApi.buttonState.value = PaymentState.ButtonState.Disabled.instance
            val api = paymentApi.paymentApi
            // The result callback is subscribed before onPaymentResult is called with the form
            // data.
            api.getSettings().subscribe(CardResultCallback(paymentApi))
            (api as PaymentViewCallbacks).onPaymentResult(config)
        }

        // Focuses the card number only on first creation, not after a restore.
        if (savedInstanceState == null)
            binding.cardNumberView.getFocusableInput()?.let { com.facebook.x_2.n(it) }

        // These observers are tied to the view lifecycle, so they stop when the view is destroyed.
        bindCardViewModel.screenState.observe(viewLifecycleOwner, ::setScreenState)
        bindCardViewModel.buttonState.observe(viewLifecycleOwner, ::setButtonState)
        // Clear only drops a shown page as a result comes in; it asks for no step back.
        bindCardViewModel.eventState.observe(viewLifecycleOwner) { if (it !is PaymentState.EventState.Clear) markEvent((it as? PaymentState.EventState.ShowUrl)?.url) }

        binding.headerView.setBackButton(true, paymentViewModel::showConfirmDialog)
    }

    private fun setScreenState(state: PaymentState.ScreenState) {
        // Progress shows only for Loading; any other state hides it, and only Success or Failure
        // also reach the callbacks.
        binding.progressResultView.isVisible = state == PaymentState.ScreenState.Loading.instance
        if (state is PaymentState.ScreenState.Success) callbacks.onFinished(state.card)
        if (state is PaymentState.ScreenState.Failure) callbacks.onError(state.error)
    }

    private fun setButtonState(state: PaymentState.ButtonState) {
        // Any state other than Disabled, Hidden included, enables the button.
        callbacks.setButtonEnabled(state != PaymentState.ButtonState.Disabled.instance)
    }

    /**
     * A ShowUrl event passes its url; any other event that is not Clear arrives as null and
     * becomes a back press.
     */
    private fun markEvent(url: String?) {
        if (url != null) {
            callbacks.onUrlReceived(url)
        } else {
            callbacks.onBackPressed()
        }
    }

    /**
     * The host implements this to get the page URL, the error, the bound card or a back request.
     */
    interface BindCardCallbacks : WebViewEntry {
        fun onUrlReceived(url: String)
        fun onError(error: PaymentError)
        fun onFinished(boundCard: BoundCard)
        fun onBackPressed()
    }
}
