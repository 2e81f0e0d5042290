/*
 * Dispatcher task posted by DispatchTokenAlt: it builds a BoundCard from the stored BindResponse
 * and reports it as CardBindingResult.Bound, which UriResultCallback unwraps.
 */
package app.card.bind;

import bindings.BindResponse;
import ixvolia.Callback;
import payment.kit.BoundCard;
import paymentkit.CardBindingResult;
import payment.kit.PaymentError;

public final class ReturnTokenResultAlt extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public final Callback<CardBindingResult, PaymentError> completion;
    public final BindResponse response;

    public ReturnTokenResultAlt(Callback<CardBindingResult, PaymentError> completion, BindResponse response) {
        super(0);
        this.completion = completion;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        BindResponse response = this.response;
        // bindId comes before cardId in the BoundCard constructor, the same order ReturnCardResult
        // uses.
        CardBindingResult.Bound result = new CardBindingResult.Bound(new BoundCard(response.bindId, response.cardId));
        completion.onSuccess(result);
        return uh.u_2.a;
    }
}
