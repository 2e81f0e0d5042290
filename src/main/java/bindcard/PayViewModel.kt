package bindcard

import payment.kit.PaymentAction

/**
 * The bind-and-pay screen's model: the entered card goes to the host, which pays with it.
 */
class PayViewModel(callback: (PaymentAction) -> Unit) : BindCardViewModel(CustomPaymentViewModel(callback))
