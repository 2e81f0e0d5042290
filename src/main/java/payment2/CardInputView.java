/*
 * Adds two listener setters to the card form contract: one receives the masked number string, the
 * other the detected CardScheme.
 */
package payment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import payment.kit.CardScheme;

/**
 * A card entry form that can be attached to a payment screen; besides the form state it reports the
 * masked card number and the detected payment system.
 */
public interface CardInputView extends PaymentCardForm {
    void setMaskedCardNumberListener(Function1<? super String, Unit> listener);

    void setCardPaymentSystemListener(Function1<? super CardScheme, Unit> listener);
}
