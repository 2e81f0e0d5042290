/*
 * Receives the card number input's error callback and mirrors the message into the form's error
 * text. A non-null message is also reported to stateListener as an ErrorEvent with input code 1. A
 * null message only hides the error text.
 */
package app.cards.form;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CardNumberErrorHandler extends Lambda implements Function1 {
    public final CardFormController controller;

    public CardNumberErrorHandler(CardFormController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object issuer) {
        String error = (String) issuer;
        CardFormController.updateErrorText(this.controller, error);
        if (error != null && this.controller.stateListener != null) {
            this.controller.stateListener.invoke(new CardInputEvent.ErrorEvent(error, 1));
        }
        return Unit.INSTANCE;
    }
}
