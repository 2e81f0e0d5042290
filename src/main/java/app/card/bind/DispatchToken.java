/*
 * Success handler for a card binding request: the BindResponse is posted to Dispatcher inside a
 * ReturnTokenResult, which reports it as CardBindingResult.Bound to the UriResultCallback.
 */
package app.card.bind;

import bindings.BindResponse;
import ixvolia.Callback;
import ixvolia.Dispatcher;
import paymentkit.CardBindingResult;
import payment.kit.PaymentError;

public final class DispatchToken extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final Callback<CardBindingResult, PaymentError> completion;

    public DispatchToken(CardBindingPresenter.UriResultCallback callback) {
        super(1);
        completion = callback;
    }

    @Override
    public final Object invoke(Object o) {
        BindResponse response = (BindResponse) o;
        ii.l_2.f("it", response);
        Dispatcher.post(new ReturnTokenResult(completion, response));
        return uh.u_2.a;
    }
}
