/*
 * Dispatcher task posted by DispatchSbpResult: it maps the stored SbpTokenResponse with
 * TokenMapper.toSbpToken and reports the result to the SbpCallback as an SbpBindingResult.Token
 * success.
 */
package app.card.bind;

import bindings.SbpTokenResponse;
import ixvolia.Callback;
import ixvolia.TokenMapper;
import payment.kit.PaymentError;
import paymentkit.SbpBindingResult;

public final class SbpTokenResult extends ii.m_2 implements kotlin.jvm.functions.Function0 {
    public final Callback<SbpBindingResult, PaymentError> completion;
    public final SbpTokenResponse response;

    public SbpTokenResult(Callback<SbpBindingResult, PaymentError> completion, SbpTokenResponse response) {
        super(0);
        this.completion = completion;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        // The mapping runs when Dispatcher runs the task, so anything the mapper throws surfaces
        // there and not in the service callback.
        SbpBindingResult.Token token = new SbpBindingResult.Token(TokenMapper.toSbpToken(response));
        completion.onSuccess(token);
        return uh.u_2.a;
    }
}
