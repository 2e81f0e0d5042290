/*
 * Zero-argument callback for the expiration date view; each call recomputes the whole form's
 * validity and sends it, with the current card data, through onValidityChanged.
 */
package payment.webview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ExpirationDateChangedAction extends Lambda implements Function0 {

    public final PaymentCardFormController $form;

    @Override
    public final Object invoke() {
        PaymentCardFormController.reportValidity(this.$form);
        return Unit.INSTANCE;
    }

    public ExpirationDateChangedAction(PaymentCardFormController paymentCardFormController) {
        super(0);
        this.$form = paymentCardFormController;
    }
}
