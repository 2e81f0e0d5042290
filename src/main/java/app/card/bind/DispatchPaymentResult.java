/*
 * Success handler for a card binding request: it hands the BindResponse to a ReturnCardResult
 * posted to Dispatcher, which reports a CardBindingResult.Bound and lets UriResultCallback deliver
 * the BoundCard.
 */
package app.card.bind;

import bindings.BindResponse;
import ixvolia.Callback;
import ixvolia.Dispatcher;
import paymentkit.CardBindingResult;
import payment.kit.PaymentError;

public final class DispatchPaymentResult extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final Callback<CardBindingResult, PaymentError> completion;

    public DispatchPaymentResult(CardBindingPresenter.UriResultCallback callback) {
        super(1);
        completion = callback;
    }

    @Override
    public final Object invoke(Object o) {
        BindResponse response = (BindResponse) o;
        ii.l_2.f("it", response);
        Dispatcher.post(new ReturnCardResult(completion, response));
        return uh.u_2.a;
    }
}
