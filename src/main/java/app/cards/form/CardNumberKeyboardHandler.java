/*
 * Handles the card number field's keyboard action by calling advanceFocus, which moves on only
 * when the form is already in CARD_NUMBER_VALID.
 */
package app.cards.form;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CardNumberKeyboardHandler extends Lambda implements Function0 {
    public final CardFormController controller;

    public CardNumberKeyboardHandler(CardFormController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        this.controller.advanceFocus();
        return Unit.INSTANCE;
    }
}
