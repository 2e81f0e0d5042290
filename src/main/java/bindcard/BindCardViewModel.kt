/*
 * Maps the card flow's states and effects onto this screen's paymentStatus, validationResult and
 * uiState. The flow is the PaymentViewModel the subclass passes in. submit starts a payment on it,
 * and the two observers added in init report back until onCleared removes them. BindViewModel
 * passes an API-backed flow, and PayViewModel passes one built on the host's callback.
 */
package bindcard

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.u_2
import bindings.BindCardRequest
import bindings.NewCard
import payment.kit.PaymentInfo

/**
 * The bind-and-pay screen's model: the form's validity, and the run of the card flow it submits
 * the card to (binding through the payment API, or handing the card to the host).
 */
abstract class BindCardViewModel(private val flow: PaymentViewModel) : ViewModel() {
    val paymentStatus = u_2<PaymentStatus>()
    val validationResult = u_2<ValidationResult>()
    val uiState = u_2<UiState>(UiState(ScreenState.Idle))

    sealed class PaymentStatus {
        object Idle : PaymentStatus()
        object Processing : PaymentStatus()
        object BindingWebView : PaymentStatus()
        object Error : PaymentStatus()
        object Success : PaymentStatus()
    }

    sealed class ValidationResult {
        object Valid : ValidationResult()
        object Invalid : ValidationResult()
    }

    class UiState(val state: ScreenState)

    /**
     * Loading shows LoadingDisplay, so the form stays up. Success and Failure change only
     * paymentStatus and leave uiState as it was. Any other state is ignored.
     */
    private val statusObserver = Observer<PaymentViewModel.PaymentStatus> {
        when (it) {
            is PaymentViewModel.PaymentStatus.Loading -> {
                uiState.k(UiState(ScreenState.LoadingDisplay))
                paymentStatus.k(PaymentStatus.Processing)
            }
            is PaymentViewModel.PaymentStatus.Success -> paymentStatus.k(PaymentStatus.Success)
            is PaymentViewModel.PaymentStatus.Failure -> paymentStatus.k(PaymentStatus.Error)
            // The result has been shown; the form takes its button back.
            is PaymentViewModel.PaymentStatus.Dismissed, is PaymentViewModel.PaymentStatus.Idle -> {
                uiState.k(UiState(ScreenState.Idle))
                paymentStatus.k(PaymentStatus.Idle)
            }
            else -> Unit
        }
    }

    // A bank page to confirm the card on means the binding goes on in the web view.
    private val effectObserver = Observer<PaymentViewModel.Effect> {
        if (it is PaymentViewModel.Effect.OpenUrl) {
            paymentStatus.k(PaymentStatus.BindingWebView)
        }
    }

    /**
     * observeForever binds the observers to no lifecycle, so onCleared has to remove both or the
     * flow would keep this model reachable.
     */
    init {
        flow.states.observeForever(statusObserver)
        flow.effects.observeForever(effectObserver)
    }

    fun onValidationEnd(valid: Boolean, info: PaymentInfo?) {
        validationResult.k(if (valid) ValidationResult.Valid else ValidationResult.Invalid)
    }

    /**
     * Sends the card's number, expiry month, expiry year and cvn, with null in the first two slots
     * and 0 in the last.
     */
    fun submit(card: NewCard) {
        flow.startPayment(BindCardRequest(null, null, card.number, card.expirationMonth, card.expirationYear, card.cvn, 0))
    }

    override fun onCleared() {
        flow.states.removeObserver(statusObserver)
        flow.effects.removeObserver(effectObserver)
    }
}
