/*
 * Moves focus from the expiration date field to the CVN field when invoked and
 * expirationDateView.b() returns null; otherwise focus stays put. The controller attaches it
 * through a TextChangeWatcher on the expiration date's edit text.
 */
package payment.webview;

import android.text.Editable;

import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ExpirationDateCompletionListener extends Lambda implements Function1 {

    public final PaymentCardFormController $form;

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.f("it", (Editable) obj);
        PaymentCardFormController paymentCardFormController = this.$form;
        if (paymentCardFormController.expirationDateView.b() == null) {
            paymentCardFormController.cvnView.requestFocus();
        }
        return Unit.INSTANCE;
    }

    public ExpirationDateCompletionListener(PaymentCardFormController paymentCardFormController) {
        super(1);
        this.$form = paymentCardFormController;
    }
}
