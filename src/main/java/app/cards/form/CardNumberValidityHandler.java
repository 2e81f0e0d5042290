/*
 * Reacts to the card number input's finish callback, which carries a validity flag.
 */
package app.cards.form;

import kotlin.jvm.internal.Lambda;

import formatting.CardNumberFormatter;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import cardstate.CardStateInfo.CardStateType;

public final class CardNumberValidityHandler extends Lambda implements Function1 {
    public final CardFormController controller;

    public CardNumberValidityHandler(CardFormController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object issuer) {
        // When valid, it emits CompleteEvent code 1, moves to CARD_NUMBER_VALID, then sends the
        // formatted card number to errorListener. When invalid, it returns to CARD_NUMBER and
        // sends errorListener null. Moving between the two number states never animates, so
        // transitionTo only notifies focusChangeListener.
        boolean valid = (Boolean) issuer;
        if (valid) {
            if (this.controller.stateListener != null) {
                this.controller.stateListener.invoke(new CardInputEvent.CompleteEvent(1));
            }
            this.controller.transitionTo(CardStateType.CARD_NUMBER_VALID);
            if (this.controller.errorListener != null) {
                this.controller.errorListener.invoke(CardNumberFormatter.format(this.controller.cardNumberInput.getCardNumber()));
            }
        } else {
            this.controller.transitionTo(CardStateType.CARD_NUMBER);
            if (this.controller.errorListener != null) {
                this.controller.errorListener.invoke(null);
            }
        }
        return Unit.INSTANCE;
    }
}
