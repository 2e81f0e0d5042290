/*
 * Passes each card type reported by the card number view on to the CVN view. It does not call
 * reportValidity itself, so validity is refreshed only by the other callbacks.
 */
package payment.webview;

import bindings.CardType;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CardTypeChangedListener extends Lambda implements Function1 {

    public final PaymentCardFormController $form;

    @Override
    public final Object invoke(Object obj) {
        CardType cardType = (CardType) obj;
        Intrinsics.f("cardType", cardType);
        this.$form.cvnView.setCardType(cardType);
        return Unit.INSTANCE;
    }

    public CardTypeChangedListener(PaymentCardFormController paymentCardFormController) {
        super(1);
        this.$form = paymentCardFormController;
    }
}
