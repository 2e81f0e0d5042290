package bindcard

import android.os.Handler
import app.payment2.CvnCallbackHolder
import app.payments.PaymentApi

/**
 * The bind-only screen's model: the card is bound through the payment API.
 */
class BindViewModel(paymentApi: PaymentApi, paymentCallbacksHolder: CvnCallbackHolder, handler: Handler) :
    BindCardViewModel(ApiPaymentViewModel(paymentApi, paymentCallbacksHolder, handler))
