/*
 * Hosts an empty view whose only job is to build a PaymentViewModel from two holders supplied by
 * the host's callbacks and relay that view model's output back to the host. The host must assign
 * callbacks before onCreate runs, because onCreate takes both holders from it and returns early
 * without them. In that case viewModel stays uninitialised and onViewCreated does nothing.
 * Otherwise messages and retry/close events from the view model are forwarded to callbacks for as
 * long as the view lives.
 */
package payment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment2.CvnCallbackHolder
import app.payment2.ResultStore as PaymentPollingHolder
import base.BindingFragment
import payment.ui.binding.EmptyBinding
import com.yango.eats.R
import payment.kit.PaymentError
import viewmodel.ResultViewModel as SharedPaymentViewModel
import theming.ThemeUtils

class PaymentFragment : BindingFragment<EmptyBinding>() {

    /**
     * Scoped to the activity's store, so every fragment of the same activity gets one shared
     * instance, created on first access.
     */
    private val sharedViewModel: SharedPaymentViewModel by createViewModelLazy(SharedPaymentViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory })

    /**
     * Supplies the holders that the view model factory needs and receives everything the fragment
     * relays.
     */
    interface PaymentCallbacks {
        fun getPaymentCallbacksHolder(): CvnCallbackHolder
        fun getPaymentPollingHolder(): PaymentPollingHolder
        fun onRetry()
        fun onClose()
        fun onStep(height: Int)
        fun onMessage(message: String)
        fun onPaymentMethod(error: PaymentError)
    }

    lateinit var viewModel: PaymentViewModel
    /**
     * Read in onCreate, so assigning it any later means no view model is ever created.
     */
    var callbacks: PaymentCallbacks? = null

    var showFooterOnSelectOnly: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null callbacks or holder ends setup here, leaving viewModel uninitialised.
        val callbackHolder = callbacks?.getPaymentCallbacksHolder() ?: return
        val pollingHolder = callbacks?.getPaymentPollingHolder() ?: return

        val factory = PaymentViewModelFactory(callbackHolder, pollingHolder)
        // Keyed on the fragment's own store, so an existing instance is reused and the factory
        // runs only when none exists yet.
        viewModel = ViewModelProvider(viewModelStore, factory)[PaymentViewModel::class.java]
    }

    /**
     * No layout is inflated; the placeholder binding exists so that requireBinding succeeds.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context).also { binding = EmptyBinding() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This guard checks that onCreate built the view model, so viewModel is never touched while
        // uninitialised.
        if (!::viewModel.isInitialized) return

        // The value falls back to false when the theme does not define the attribute.
        showFooterOnSelectOnly = ThemeUtils.getBoolean(
            requireActivity().theme,
            R.attr.paymentsdk_showFooterOnSelectOnly,
            false
        )

        viewModel.messages.observe(viewLifecycleOwner) { message ->
            callbacks?.onMessage(message.text)
        }
        // Only RETRY and CLOSE reach the host; every other event is dropped.
        viewModel.events.observe(viewLifecycleOwner) { event ->
            when (event) {
                PaymentEvent.RETRY -> callbacks?.onRetry()
                PaymentEvent.CLOSE -> callbacks?.onClose()
                else -> Unit
            }
        }

        val binding = requireBinding()
        val sharedModel = sharedViewModel
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Can build only PaymentViewModel; asking it for any other class throws IllegalStateException.
     */
    class PaymentViewModelFactory(
        private val paymentCallbacksHolder: CvnCallbackHolder,
        private val paymentPollingHolder: PaymentPollingHolder
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            when {
                modelClass == PaymentViewModel::class.java ->
                    PaymentViewModel(paymentCallbacksHolder, paymentPollingHolder) as T
                else -> throw IllegalStateException("Unknown view model")
            }
    }
}
