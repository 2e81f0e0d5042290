/*
 * Error handler for a card binding request whose completion is a UriResultCallback: it posts a
 * PostErrorAlt to Dispatcher, which turns the ExceptionEvent into a PaymentError and calls
 * onError.
 */
package app.card.bind;

import app.async.ExceptionEvent;
import ixvolia.Callback;
import ixvolia.Dispatcher;
import paymentkit.CardBindingResult;
import payment.kit.PaymentError;

public final class DispatchErrorAlt extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final Callback<CardBindingResult, PaymentError> completion;

    public DispatchErrorAlt(CardBindingPresenter.UriResultCallback callback) {
        super(1);
        completion = callback;
    }

    @Override
    public final Object invoke(Object o) {
        ExceptionEvent error = (ExceptionEvent) o;
        ii.l_2.f("it", error);
        Dispatcher.post(new PostErrorAlt(completion, error));
        return uh.u_2.a;
    }
}
