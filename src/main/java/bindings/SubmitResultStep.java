/*
 * A chain step that ignores its input, pays with the stored new card through the controller using
 * the model's performer, and continues the chain with the given handler.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Pays the initiated payment with the card that the payment view sent, and hands the result on.
 */
public final class SubmitResultStep extends Lambda implements Function1 {
    public final PaymentModel model;
    public final NewCard card;
    public final String sessionId;
    public final Function1 handler;

    public SubmitResultStep(PaymentModel model, NewCard card, String sessionId, Function1 handler) {
        super(1);
        this.model = model;
        this.card = card;
        this.sessionId = sessionId;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        // The second argument of payWithNewCard is null here. The handler is attached through
        // then, and the combined promise is what the chain receives.
        return this.model.controller.payWithNewCard(this.card, null, this.model.performer).then(this.handler);
    }
}
