/*
 * Success handler attached by bindSbpToken: the SbpTokenResponse is posted to Dispatcher inside an
 * SbpTokenResult, which maps it to a token and reports SbpBindingResult.Token to the SbpCallback.
 */
package app.card.bind;

import bindings.SbpTokenResponse;
import ixvolia.Callback;
import ixvolia.Dispatcher;
import payment.kit.PaymentError;
import paymentkit.SbpBindingResult;
import payment.sbp.SbpCallback;

public final class DispatchSbpResult extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final Callback<SbpBindingResult, PaymentError> completion;

    public DispatchSbpResult(SbpCallback callback) {
        super(1);
        completion = callback;
    }

    @Override
    public final Object invoke(Object o) {
        SbpTokenResponse response = (SbpTokenResponse) o;
        ii.l_2.f("it", response);
        Dispatcher.post(new SbpTokenResult(completion, response));
        return uh.u_2.a;
    }
}
