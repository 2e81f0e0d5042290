package payment2;

import hi.l_2;
import uh.u_2;

public interface PaymentCardForm {
    PaymentMode getMode();
    void setOnStateChangeListener(l_2<? super CardFormState, u_2> listener);
    void validateInput();
    void clearInput();

    /**
     * Card entry stages, each with a matching validated state.
     */
    enum CardFormState {
        CARD_NUMBER,
        CARD_NUMBER_VALID,
        CARD_DETAILS,
        CARD_DETAILS_VALID,
    }
}
