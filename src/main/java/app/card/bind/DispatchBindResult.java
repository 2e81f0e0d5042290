/*
 * Error handler attached to card unbinding: it takes the ExceptionEvent of a failed unbindCard
 * request and posts an ErrorAction to Dispatcher. The completion then gets a PaymentError from the
 * dispatcher instead of from the failing call.
 */
package app.card.bind;

import app.async.ExceptionEvent;
import ixvolia.Callback;
import ixvolia.Dispatcher;
import payment.kit.PaymentError;

public final class DispatchBindResult extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final Callback<kotlin.Unit, PaymentError> completion;

    public DispatchBindResult(Callback<kotlin.Unit, PaymentError> completion) {
        super(1);
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object o) {
        ExceptionEvent error = (ExceptionEvent) o;
        ii.l_2.f("it", error);
        Dispatcher.post(new ErrorAction(completion, error));
        return uh.u_2.a;
    }
}
