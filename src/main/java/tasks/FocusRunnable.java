/*
 * run acts only for kind 4 and ignores every other kind. For kind 4, first must be the
 * CardNumberInput and second the CardFormController.
 */
package tasks;

import app.cards.form.CardFormController;

import cardstate.CardStateInfo.CardStateType;

import com.yandex.payment.sdk.ui.view.card.CardNumberInput;

/**
 * Posted work picked by kind; kind 4: the card number field got focus, so the form opens the
 * number again.
 */
public final class FocusRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public FocusRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4:
                // The state follows isValid at run time, not at posting: a valid number goes to
                // CARD_NUMBER_VALID, otherwise to CARD_NUMBER.
                CardNumberInput input = (CardNumberInput) this.first;
                ((CardFormController) this.second).transitionTo(input.isValid ? CardStateType.CARD_NUMBER_VALID : CardStateType.CARD_NUMBER);
                break;
        }
    }
}
