package app.card.bind;

import ixvolia.Callback;
import payment.kit.PaymentError;

/**
 * Reports success with no value, passing the unit instance to the completion.
 */
public final class CompleteAction extends ii.m_2 implements hi.a_2 {
    public final Callback<uh.u_2, PaymentError> completion;

    public CompleteAction(Callback<uh.u_2, PaymentError> completion) {
        super(0);
        this.completion = completion;
    }

    @Override
    public final Object invoke() {
        uh.u_2 unit = uh.u_2.a;
        completion.onSuccess(unit);
        return unit;
    }
}
