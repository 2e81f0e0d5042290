/*
 * Error handler attached by CardBindingPresenter.verifyCode: a failed sbp code check is posted to
 * Dispatcher as an ErrorResultAction, which hands the VerifyCallback a PaymentError.
 */
package app.card.bind;

import bindings.TokenData;
import challenger.VerifyCallback;
import app.async.ExceptionEvent;
import ixvolia.Callback;
import ixvolia.Dispatcher;
import payment.kit.PaymentError;

public final class DispatchFailure extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final Callback<TokenData, PaymentError> completion;

    public DispatchFailure(VerifyCallback callback) {
        super(1);
        completion = callback;
    }

    @Override
    public final Object invoke(Object o) {
        ExceptionEvent error = (ExceptionEvent) o;
        ii.l_2.f("it", error);
        Dispatcher.post(new ErrorResultAction(completion, error));
        return uh.u_2.a;
    }
}
