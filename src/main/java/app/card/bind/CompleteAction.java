/*
 * Dispatcher task that reports Unit success to a completion; DispatchCompletion posts it once a
 * token removal succeeds, so the caller's success runs on the dispatcher.
 */
package app.card.bind;

import ixvolia.Callback;
import payment.kit.PaymentError;

public final class CompleteAction extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public final Callback<kotlin.Unit, PaymentError> completion;

    public CompleteAction(Callback<kotlin.Unit, PaymentError> completion) {
        super(0);
        this.completion = completion;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = uh.u_2.a;
        completion.onSuccess(unit);
        return unit;
    }
}
