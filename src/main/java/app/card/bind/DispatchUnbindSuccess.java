/*
 * Ignores its argument; each call posts a fresh CompleteAction around the same completion instead
 * of calling the completion directly.
 */
package app.card.bind;

import ixvolia.Callback;
import ixvolia.Dispatcher;
import payment.kit.PaymentError;

/**
 * Success handler for unbinding a card; the completion's success is posted to the dispatcher.
 */
public final class DispatchUnbindSuccess extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final Callback<kotlin.Unit, PaymentError> completion;

    public DispatchUnbindSuccess(Callback<kotlin.Unit, PaymentError> completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object o) {
        Dispatcher.post(new CompleteAction(completion));
        return uh.u_2.a;
    }
}
