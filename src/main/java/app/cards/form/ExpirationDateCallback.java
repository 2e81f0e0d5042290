/*
 * Handles the expiration date callback, reading its boolean argument as a focus flag.
 */
package app.cards.form;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ExpirationDateCallback extends Lambda implements Function1 {
    public final CardFormController controller;

    public ExpirationDateCallback(CardFormController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object issuer) {
        boolean focus = (Boolean) issuer;
        // A valid date moves focus to the CVN only when the flag is true, but it emits
        // CompleteEvent code 2 whenever the date is valid. The details state is then recomputed,
        // so an invalid date leaves the form in CARD_DETAILS.
        boolean isValid = this.controller.expirationDateInput.isValid();
        if (isValid && focus) {
            this.controller.cvnInput.requestInputFocus();
        }
        if (isValid && this.controller.stateListener != null) {
            this.controller.stateListener.invoke(new CardInputEvent.CompleteEvent(2));
        }
        CardFormController.updateCompletionState(this.controller);
        return Unit.INSTANCE;
    }
}
