/*
 * Error handler attached by getToken to token removal: it wraps the ExceptionEvent in an
 * ErrorAction and posts it to Dispatcher, where it becomes a PaymentError for the
 * RemoveMethodCallback.
 */
package app.card.bind;

import app.async.ExceptionEvent;
import ixvolia.Callback;
import ixvolia.Dispatcher;
import payment.kit.PaymentError;
import payment.select.RemoveMethodCallback;

public final class DispatchError extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final Callback<kotlin.Unit, PaymentError> completion;

    public DispatchError(RemoveMethodCallback callback) {
        super(1);
        completion = callback;
    }

    @Override
    public final Object invoke(Object o) {
        ExceptionEvent error = (ExceptionEvent) o;
        ii.l_2.f("it", error);
        Dispatcher.post(new ErrorAction(completion, error));
        return uh.u_2.a;
    }
}
