/*
 * Receives the expiration date input's error callback and copies the message into the form's error
 * text. When the message is non-null, it also sends stateListener an ErrorEvent with input code 2.
 * A null message just hides the text.
 */
package app.cards.form;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ExpirationDateErrorHandler extends Lambda implements Function1 {
    public final CardFormController controller;

    public ExpirationDateErrorHandler(CardFormController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object issuer) {
        String error = (String) issuer;
        CardFormController.updateErrorText(this.controller, error);
        if (error != null && this.controller.stateListener != null) {
            this.controller.stateListener.invoke(new CardInputEvent.ErrorEvent(error, 2));
        }
        return Unit.INSTANCE;
    }
}
