/*
 * Handles the expiration date field's keyboard action by moving input focus straight to the CVN
 * field, whether or not the date is valid.
 */
package app.cards.form;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ExpirationDateKeyboardHandler extends Lambda implements Function0 {
    public final CardFormController controller;

    public ExpirationDateKeyboardHandler(CardFormController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        this.controller.cvnInput.requestInputFocus();
        return Unit.INSTANCE;
    }
}
