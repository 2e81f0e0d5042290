/*
 * Card form contract covering its mode, a CardFormState listener, validation and clearing. The
 * states separate number entry from details entry, each with a valid variant.
 */
package payment2;

import kotlin.jvm.functions.Function1;
import uh.u_2;

public interface PaymentCardForm {
    PaymentMode getMode();
    void setOnStateChangeListener(Function1<? super CardFormState, kotlin.Unit> listener);
    void validateInput();
    void clearInput();

    enum CardFormState {
        CARD_NUMBER,
        CARD_NUMBER_VALID,
        CARD_DETAILS,
        CARD_DETAILS_VALID,
    }
}
