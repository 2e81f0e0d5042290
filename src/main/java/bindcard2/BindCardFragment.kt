/*
 * Shows a card-binding screen. It hides the personal-info and save-card parts of the layout,
 * builds a bind-only card input view, attaches that view to an adapter held by a view model, and
 * wires the host's main button to the mediator's current action. The view model comes from a
 * saved-state factory fed by the app component's payment API and CVN callback holder, plus this
 * fragment's mediator and adapter. Card state, mode and error streams are observed on the view
 * lifecycle, and the input is detached again in onDestroyView. callbacks must be assigned before
 * onViewCreated runs.
 */
package bindcard2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cardpayment.CardInputAdapter
import cardpayment.CardPaymentViewModel
import app.cards.state.ParcelableCardState
import com.yandex.passport.api.x_2
import com.yandex.passport.internal.ui.authsdk.a0_2
import com.yandex.passport.internal.ui.authsdk.b0_2
import com.yandex.passport.internal.ui.authsdk.z_2
import com.yango.eats.R
import component.ComponentHolder
import payment.ui.binding.NewBindFragmentBinding
import di.AppComponent
import bindings.AnalyticsEvents
import app.payments.PaymentApi
import app.payment2.CvnCallbackHolder
import payment2.BaseBindingFragment
import payment2.DefaultPaymentViewFactory
import payment2.PaymentMode
import payment.kit.BoundCard
import payment.kit.PaymentError
import paymentresult.ResultViewModel
import theme.ThemeResolver
import webview.WebViewEntry

public class BindCardFragment : BaseBindingFragment<NewBindFragmentBinding>() {

    /**
     * The view model keeps the adapter and mediator it received when it was first created. A
     * recreated fragment builds new ones here, so later code reaches them through
     * bindCardViewModel instead of these fields.
     */
    val cardInputBridge: CardInputAdapter = CardInputAdapter(PaymentMode.BindOnly)
    val mediator: CardPaymentViewModel = CardPaymentViewModel()

    /**
     * Scoped to the activity, so the confirm-dialog state is shared with other fragments of the
     * same activity.
     */
    val confirmationViewModel: ResultViewModel by activityViewModels()
    /**
     * Created lazily on first access, so arguments and the component must be available by then.
     */
    val bindCardViewModel: BindCardViewModel by viewModels {
        BindCardViewModelFactory(
            ((x_2.z(this) as ComponentHolder).container().component() as AppComponent).paymentApi,
            ((x_2.z(this) as ComponentHolder).container().component() as AppComponent).cvnCallbackHolder,
            mediator,
            cardInputBridge,
            this,
            arguments,
        )
    }

    lateinit var callbacks: BindCardCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws when the fragment has no arguments; a missing entry under this
        // key only skips prepare.
        requireArguments().getParcelable<ParcelableCardState>("CAMERA_CARD_SCANNER_PROVIDER")?.prepare()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return NewBindFragmentBinding.inflate(inflater, container).apply {
            // Stored so the base class's binding accessor works until the view is destroyed.
            _binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching in onDestroyView drops the reference to the destroyed card input view; the
        // adapter lives as long as the view model and would otherwise keep the old view after a view
        // rebuild.
        bindCardViewModel.cardInputBridge.attachCardInput(null)
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, including returns from the background, not only on first display.
        AnalyticsEvents.EventFactory.screenShown(2).send()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.headerView.setTitleText(null)
        binding.paymethodTitle.setText(R.string.paymentsdk_bind_card_title)
        // Visibility 8 and 0 are the platform's GONE and VISIBLE, leaving only the payment-method
        // title shown.
        binding.personalInfoBackButton.setVisibility(8)
        binding.personalInfoTitle.setVisibility(8)
        binding.personalInfoView.setVisibility(8)
        binding.paymethodTitle.setVisibility(0)
        binding.paymethodBackButton.setVisibility(8)
        binding.saveCheckbox.setVisibility(8)
        callbacks.showButton(getString(R.string.paymentsdk_bind_card_next_button))
        // buttonAction is read at click time, so whichever action the mediator holds at that
        // moment runs; when it is null, a click does nothing.
        callbacks.setButtonAction {
            bindCardViewModel.mediator.buttonAction?.invoke()
        }
        val context = requireContext()
        val theme: Int = ThemeResolver.from(context).themeRes()
        val cardInput = DefaultPaymentViewFactory(theme).createConfiguredView(
            requireContext(),
            PaymentMode.BindOnly,
            ((x_2.z(this) as ComponentHolder).container().component() as AppComponent).config().settings,
        )
        cardInput.setPaymentApi(((x_2.z(this) as ComponentHolder).container().component() as AppComponent).paymentApi)
        bindCardViewModel.cardInputBridge.attachCardInput(cardInput)
        binding.cardInputContainer.addView(cardInput)
        // Focus is requested only on a fresh start, so a restored screen keeps its restored focus.
        if (savedInstanceState == null) {
            cardInput.focus()
        }
        // The header back button and the result view's exit button both open the same confirm
        // dialog instead of leaving directly.
        binding.headerView.showBackButton(true, confirmationViewModel::showConfirmDialog)
        binding.progressResultView.setExitButtonCallback(confirmationViewModel::showConfirmDialog)
        // Each stream comes from the view model itself or, when it has no own state, from the mediator
        val cardStateViewModel: BindCardViewModel = bindCardViewModel
        (if (cardStateViewModel.useOwnState) cardStateViewModel.cardStateLiveData else cardStateViewModel.mediator.cardStateLiveData)
            .observe(viewLifecycleOwner, z_2(7, this))
        // useOwnState is read once per view creation, so a later change does not move an existing
        // observer to the other source.
        val modeViewModel: BindCardViewModel = bindCardViewModel
        (if (modeViewModel.useOwnState) modeViewModel.modeLiveData else modeViewModel.mediator.modeLiveData)
            .observe(viewLifecycleOwner, a0_2(8, this))
        val errorViewModel: BindCardViewModel = bindCardViewModel
        (if (errorViewModel.useOwnState) errorViewModel.errorLiveData else errorViewModel.mediator.errorLiveData)
            .observe(viewLifecycleOwner, b0_2(5, this))
    }

    /**
     * The when covers both ButtonType values, so every mode maps to one string resource.
     */
    fun getButtonLabel(mode: ButtonType): String {
        return getString(
            when (mode) {
                ButtonType.NEXT -> R.string.paymentsdk_bind_card_next_button
                ButtonType.BIND -> R.string.paymentsdk_bind_card_button
            }
        )
    }

    class BindCardViewModelFactory(
        val paymentApi: PaymentApi,
        val paymentCallbacksHolder: CvnCallbackHolder,
        val mediator: CardPaymentViewModel,
        val cardInputBridge: CardInputAdapter,
        owner: BindCardFragment,
        defaultArgs: Bundle?,
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * Ignores key and modelClass and always builds a BindCardViewModel, whose handle is seeded
         * from defaultArgs on first creation.
         */
        public override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return BindCardViewModel(paymentApi, paymentCallbacksHolder, mediator, cardInputBridge, handle) as T
        }
    }

    /**
     * Implemented by the host, which also acts as a WebViewEntry.
     */
    public interface BindCardCallbacks : WebViewEntry {
        public abstract fun onBackPressed()
        public abstract fun onPaymentMethodSelected(paymentMethod: BoundCard?)
        public abstract fun onResultReceived(result: PaymentError?)
        public abstract fun onTextSubmitted(text: String)
    }

    public companion object {
        public const val INITIAL_VALUE: Int = 0
    }
}
