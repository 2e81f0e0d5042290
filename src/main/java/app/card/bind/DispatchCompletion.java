/*
 * Success handler attached by CardBindingPresenter.getToken: it posts a CompleteAction to
 * Dispatcher, so the RemoveMethodCallback learns of success as Unit when the dispatcher runs it.
 */
package app.card.bind;

import bindings.UnbindResult;
import ixvolia.Callback;
import ixvolia.Dispatcher;
import payment.kit.PaymentError;
import payment.select.RemoveMethodCallback;

/**
 * On token removal success, ignores the UnbindResult content and posts a plain completion.
 */
public final class DispatchCompletion extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final Callback<kotlin.Unit, PaymentError> completion;

    public DispatchCompletion(RemoveMethodCallback callback) {
        super(1);
        completion = callback;
    }

    @Override
    public final Object invoke(Object o) {
        // The cast still runs, so an incoming value that is not an UnbindResult throws
        // ClassCastException here and nothing is posted.
        ii.l_2.f("it", (UnbindResult) o);
        Dispatcher.post(new CompleteAction(completion));
        return uh.u_2.a;
    }
}
