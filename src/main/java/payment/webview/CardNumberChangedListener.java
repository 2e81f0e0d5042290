/*
 * Runs when the card number view reports a new masked number: it publishes that string to
 * UiStateHolder.PAYMENT_TOKEN and then recomputes form validity, so the shared value is already
 * updated when onValidityChanged fires.
 */
package payment.webview;

import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.payment2.UiStateHolder;
import kotlin.Unit;

public final class CardNumberChangedListener extends Lambda implements Function1 {

    public final PaymentCardFormController $form;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.f("maskedCardNumber", str);
        UiStateHolder.PAYMENT_TOKEN.setValue(str);
        PaymentCardFormController.reportValidity(this.$form);
        return Unit.INSTANCE;
    }

    public CardNumberChangedListener(PaymentCardFormController paymentCardFormController) {
        super(1);
        this.$form = paymentCardFormController;
    }
}
