/*
 * Runs on each CVN callback. It emits CompleteEvent code 3 only when the CVN has no validation
 * error. Then, in every case, it recomputes the details state, so a CVN that becomes invalid drops
 * the form back to CARD_DETAILS.
 */
package app.cards.form;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class CvnCallback extends Lambda implements Function0 {
    public final CardFormController controller;

    public CvnCallback(CardFormController controller) {
        super(0);
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        if (this.controller.cvnInput.getValidationError() == null) {
            if (this.controller.stateListener != null) {
                this.controller.stateListener.invoke(new CardInputEvent.CompleteEvent(3));
            }
        }
        CardFormController.updateCompletionState(this.controller);
        return Unit.INSTANCE;
    }
}
