/*
 * Moves focus from the card number field to the expiration date field when invoked and
 * cardNumberView.b() returns null; otherwise focus stays put. The controller attaches it through a
 * TextChangeWatcher on the card number's edit text.
 */
package payment.webview;

import android.text.Editable;

import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CardNumberCompletionListener extends Lambda implements Function1 {

    public final PaymentCardFormController $form;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.f("it", (Editable) obj);
        PaymentCardFormController paymentCardFormController = this.$form;
        if (paymentCardFormController.cardNumberView.b() == null) {
            paymentCardFormController.expirationDateView.requestFocus();
        }
        return Unit.INSTANCE;
    }

    public CardNumberCompletionListener(PaymentCardFormController paymentCardFormController) {
        super(1);
        this.$form = paymentCardFormController;
    }
}
