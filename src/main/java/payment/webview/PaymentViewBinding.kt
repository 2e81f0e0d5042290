/*
 * Builds a card form controller over the view and turns what it collects into a NewCard. Unless a
 * mode is passed in, it follows isCardBinding: a binding screen defaults to BindOnly and any other
 * screen to PayAndBind.
 */
package payment.webview

import android.view.View
import app.pelledex.ViewExtensionsKt
import bindings.NewCard
import payment.kit.PaymentInfo
import payment.kit.PaymentValidationConfig
import payment2.PaymentMode
import paymentsettings.PaymentSettings

/**
 * The card form of a bind or pay screen over its layout: reports the form's validity and reads the
 * entered card (a binding keeps it; a payment keeps it when its save box is ticked).
 */
class PaymentViewBinding(
    view: View,
    onValidityChanged: (Boolean, PaymentInfo?) -> Unit,
    settings: PaymentSettings,
    private val isCardBinding: Boolean = false,
    mode: PaymentMode = if (isCardBinding) PaymentMode.BindOnly else PaymentMode.PayAndBind,
) {
    private val form = PaymentCardFormController(
        view,
        onValidityChanged,
        ViewExtensionsKt.toValidationRules(PaymentValidationConfig()),
        null,
        // These screens keep the personal info hidden, so no email is asked.
        true,
        mode,
        // Bit 0x20: the controller's own default bank.
        0x20,
    )

    /** The card entered now; a binding screen always asks to keep it. */
    fun getPaymentInfo(): NewCard {
        val info = form.collectCardInfo()
        // The keep flag is isCardBinding || info.bindCard, so a payment with the box unticked
        // gives false, while a binding screen gives true whatever the box says.
        return NewCard(info.cardNumber, info.expirationMonth, info.expirationYear, info.cvn, isCardBinding || info.bindCard)
    }
}
