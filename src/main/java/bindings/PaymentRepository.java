/*
 * Contract for card operations: binding a new card with or without a flow listener, verifying or
 * unbinding a card by id, and a cancel call.
 */
package bindings;

import app.async.Promise;
import payment.kit.BoundCard;
import app.card.bind.CardBindingRouter;
import kotlin.Unit;

public interface PaymentRepository {
    void cancel();

    Promise<Unit> unbind(String cardId);

    Promise<BoundCard> bindWithResult(NewCard card);

    Promise verify(String cardId, CardBindingRouter.BindingFlowListener bindingFlowListener);

    Promise bind(NewCard card, CardBindingRouter.BindingFlowListener bindingFlowListener);
}
