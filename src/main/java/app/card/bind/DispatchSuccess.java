/*
 * Success handler attached by verifyCode: the TokenData from a passed code check is posted to
 * Dispatcher in a SuccessAction, which passes it on unchanged to the VerifyCallback.
 */
package app.card.bind;

import bindings.TokenData;
import challenger.VerifyCallback;
import ixvolia.Callback;
import ixvolia.Dispatcher;
import payment.kit.PaymentError;

public final class DispatchSuccess extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final Callback<TokenData, PaymentError> completion;

    public DispatchSuccess(VerifyCallback callback) {
        super(1);
        completion = callback;
    }

    @Override
    public final Object invoke(Object o) {
        TokenData tokenData = (TokenData) o;
        ii.l_2.f("it", tokenData);
        Dispatcher.post(new SuccessAction(completion, tokenData));
        return uh.u_2.a;
    }
}
