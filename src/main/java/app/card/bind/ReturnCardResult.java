/*
 * Dispatcher task posted by DispatchPaymentResult: it builds a BoundCard from the binding response
 * and reports it as CardBindingResult.Bound, which a UriResultCallback unwraps to its completion.
 */
package app.card.bind;

import bindings.BindResponse;
import ixvolia.Callback;
import payment.kit.BoundCard;
import paymentkit.CardBindingResult;
import payment.kit.PaymentError;

public final class ReturnCardResult extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public final Callback<CardBindingResult, PaymentError> completion;
    public final BindResponse bindingResult;

    public ReturnCardResult(Callback<CardBindingResult, PaymentError> completion, BindResponse bindingResult) {
        super(0);
        this.completion = completion;
        this.bindingResult = bindingResult;
    }

    @Override
    public final Object invoke() {
        BindResponse response = this.bindingResult;
        // BoundCard takes bindId first and cardId second; swapping them would mix up the two ids
        // the caller receives.
        CardBindingResult.Bound result = new CardBindingResult.Bound(new BoundCard(response.bindId, response.cardId));
        completion.onSuccess(result);
        return uh.u_2.a;
    }
}
