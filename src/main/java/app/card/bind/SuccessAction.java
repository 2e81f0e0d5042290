/*
 * Dispatcher task posted by DispatchSuccess: it passes the TokenData of a passed sbp code check
 * unchanged to the VerifyCallback's onSuccess.
 */
package app.card.bind;

import bindings.TokenData;
import ixvolia.Callback;
import payment.kit.PaymentError;

public final class SuccessAction extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public final Callback<TokenData, PaymentError> completion;
    public final TokenData result;

    public SuccessAction(Callback<TokenData, PaymentError> completion, TokenData result) {
        super(0);
        this.completion = completion;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        completion.onSuccess(result);
        return uh.u_2.a;
    }
}
