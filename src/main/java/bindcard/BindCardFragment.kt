/*
 * Builds the card screen in one of two modes chosen from fragment arguments. The private factory
 * creates either a pay view model or a bind view model, and a form delegate created from the same
 * flag reports validation back to it. The host's PaymentCallbacks then drive the shared submit
 * button. Observers on status, validation and UI state switch the button between submit and no-op,
 * enable or disable it, and swap the form for a progress or result panel.
 */
package bindcard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payments.PaymentApi
import base.BindingFragment
import payment2.PaymentMode as CardBindingMode
import com.yandex.passport.api.x_2
import bindings.PaymentMethod
import payment.kit.PaymentAction as PaymentResult
import com.yandex.payment.sdk.ui.view.ProgressResultView
import com.yango.eats.R
import componenthost.ComponentHost
import di.AppComponent
import payment.ui.binding.BindFragmentBinding
import app.payment2.CvnCallbackHolder
import viewmodel.ResultViewModel
import payment.webview.PaymentViewBinding as CardDelegate
import payment.webview.WebViewEntry as ScreenCallbacks

/**
 * Fragment that is responsible for the display of bind *and* pay card screens.
 * Depending on startPaymentAfterSelect arg displays either a bind-card only or bind-card plus pay screen.
 * */
internal class BindCardFragment : BindingFragment<BindFragmentBinding>() {
    /**
     * Scoped to the activity, so the close and exit buttons reach a confirm dialog on a model
     * shared with anything else in that activity.
     */
    private val sharedViewModel by activityViewModels<ResultViewModel>()
    private lateinit var delegate: CardDelegate
    private lateinit var viewModel: BindCardViewModel
    /**
     * Must be assigned by the host before onViewCreated, which calls it directly. The view model's
     * result lambda reads it only when a result arrives, so reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callbacks: PaymentCallbacks
    private var isBackButtonEnabled: Boolean = false
    private var startPaymentAfterSelect: Boolean = false

    interface PaymentCallbacks : ScreenCallbacks {
        fun showMessage(message: String)
        fun onProcessingStarted()
        fun onResult(result: PaymentResult)
        fun onPaymentMethodsLoaded(paymentMethods: List<PaymentMethod>)
        fun onClose()
    }

    /**
     * requireArguments throws if no bundle was set, and a missing key reads as false. That gives a
     * bind-only screen without a back button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isBackButtonEnabled = requireArguments().getBoolean("ARG_IS_BACK_BUTTON_ENABLED")
        startPaymentAfterSelect = requireArguments().getBoolean("START_PAYMENT_AFTER_SELECT")
        // Each lookup casts the host to ComponentHost and its component to AppComponent, and a
        // wrong host fails with ClassCastException.
        val paymentApi = ((x_2.z(this) as ComponentHost).getComponentHolder().getComponent() as AppComponent).getPaymentApi()
        val paymentCallbacksHolder = ((x_2.z(this) as ComponentHost).getComponentHolder().getComponent() as AppComponent).getCvnCallbackHolder()
        viewModel = ViewModelProvider(viewModelStore, PaymentViewModelFactory(paymentApi, paymentCallbacksHolder, Handler(Looper.getMainLooper()), { callbacks.onResult(it) }))
            .run {
                // The flag decides which class the factory builds. True gives PayViewModel and
                // false gives BindViewModel, and both are held through the BindCardViewModel type.
                if (startPaymentAfterSelect) {
                    get(PayViewModel::class.java)
                } else {
                    get(BindViewModel::class.java)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BindFragmentBinding.inflate(inflater, container).apply {
            // Stored so that binding can be used later in onResume, onViewCreated and the helpers
            // below.
            _binding = this
        }.root
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the card number view exposes no focusable input.
        binding.cardNumberView.getFocusableInput()?.let { com.facebook.x_2.n(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupInitialViews()
        // The delegate reports validation through viewModel::onValidationEnd. isCardBinding and
        // mode both come from the same flag, so they always agree.
        delegate = CardDelegate(
            view,
            viewModel::onValidationEnd,
            ((x_2.z(this) as ComponentHost).getComponentHolder().getComponent() as AppComponent).getSettings(),
            isCardBinding = !startPaymentAfterSelect,
            mode = if (startPaymentAfterSelect) CardBindingMode.PayAndBind else CardBindingMode.BindOnly
        )
        callbacks.bindLayout(getPayButtonTitle())
        // Default action, which the uiState observer replaces while loading and restores on Idle.
        callbacks.setButtonAction {
            viewModel.submit(delegate.getPaymentInfo())
        }
        with(viewModel) {
            paymentStatus.k(BindCardViewModel.PaymentStatus.Idle)
            validationResult.k(BindCardViewModel.ValidationResult.Invalid)
            // Processing, Error and Success hide the form behind the progress view. BindingWebView
            // only notifies the host, and any other status leaves the screen unchanged.
            paymentStatus.observe(viewLifecycleOwner) {
                when (it) {
                    BindCardViewModel.PaymentStatus.Processing -> showProgressResult(ProgressResultView.State.Progress())
                    BindCardViewModel.PaymentStatus.BindingWebView -> callbacks.onProcessingStarted()
                    BindCardViewModel.PaymentStatus.Error -> showProgressResult(ProgressResultView.State.Error(R.string.paymentsdk_error_title))
                    BindCardViewModel.PaymentStatus.Success -> showProgressResult(ProgressResultView.State.Success(R.string.paymentsdk_bind_success_title))
                    else -> Unit
                }
            }
            validationResult.observe(viewLifecycleOwner) {
                // Only Valid enables the button, and every other result disables it.
                callbacks.setButtonEnabled(it == BindCardViewModel.ValidationResult.Valid)
            }
            uiState.observe(viewLifecycleOwner) {
                // Both loading states install an empty action so that taps during loading submit
                // nothing. Only Loading also shows the progress view, and Hidden changes nothing.
                when (it.state) {
                    is ScreenState.Loading -> {
                        callbacks.setButtonAction {}
                        showProgressResult(ProgressResultView.State.Progress())
                    }

                    is ScreenState.LoadingDisplay -> {
                        callbacks.setButtonAction {}
                    }

                    ScreenState.Idle -> {
                        callbacks.setButtonAction {
                            viewModel.submit(delegate.getPaymentInfo())
                        }
                    }

                    ScreenState.Hidden -> Unit
                }
            }
        }
    }

    private fun setupInitialViews() = with(binding) {
        // The back button needs both the argument and more than one back stack entry. For example,
        // a count of 1 hides it even when the argument is true.
        if (isBackButtonEnabled && parentFragmentManager.backStackEntryCount > 1) {
            paymethodBackButton.visibility = View.VISIBLE
            paymethodBackButton.setOnClickListener {
                parentFragmentManager.popBackStack()
            }
        } else {
            headerView.setBackButton(false)
            paymethodBackButton.visibility = View.GONE
        }
        headerView.setTitleText(null)
        personalInfoBackButton.visibility = View.GONE
        personalInfoTitle.visibility = View.GONE
        personalInfoView.visibility = View.GONE
        paymethodTitle.visibility = View.VISIBLE
        paymethodTitle.setText(R.string.paymentsdk_bind_card_title)
        // The save checkbox is shown only in pay-and-bind mode.
        saveCheckbox.visibility = if (startPaymentAfterSelect) View.VISIBLE else View.GONE
        // Exit and close both route to the same confirm dialog.
        progressResultView.setExitButtonCallback(sharedViewModel::showConfirmDialog)
        headerView.setCloseButton(true, sharedViewModel::showConfirmDialog)
    }

    /**
     * Each call notifies the host first, then hides the header and form so that only the progress
     * or result panel stays visible.
     */
    private fun showProgressResult(progressState: ProgressResultView.State) {
        callbacks.onProcessingStarted()
        binding.progressResultView.visibility = View.VISIBLE
        binding.progressResultView.setState(progressState)
        binding.headerView.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
    }

    private fun getPayButtonTitle(): String {
        return when {
            startPaymentAfterSelect -> getString(R.string.paymentsdk_pay_title)
            else -> getString(R.string.paymentsdk_bind_card_button)
        }
    }

    /**
     * PayViewModel gets only the result lambda, while BindViewModel gets the API, the holder and
     * the main-thread handler. Any other requested class throws IllegalStateException through
     * error.
     */
    private class PaymentViewModelFactory(
        private val paymentApi: PaymentApi,
        private val paymentCallbacksHolder: CvnCallbackHolder,
        private val handler: Handler,
        private val viewModelCallback: (PaymentResult) -> Unit,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return when (modelClass) {
                PayViewModel::class.java -> PayViewModel(viewModelCallback) as T
                BindViewModel::class.java -> BindViewModel(paymentApi, paymentCallbacksHolder, handler) as T
                else -> error("Unknown view model")
            }
        }
    }

    private companion object {
        private const val DEFAULT_FLAG = 0
    }
}
