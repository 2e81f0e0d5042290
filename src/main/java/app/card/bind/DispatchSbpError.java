/*
 * Error handler attached by bindSbpToken: the ExceptionEvent of a failed sbp binding is posted to
 * Dispatcher as an SbpErrorResult, which gives the SbpCallback a PaymentError.
 */
package app.card.bind;

import app.async.ExceptionEvent;
import ixvolia.Callback;
import ixvolia.Dispatcher;
import payment.kit.PaymentError;
import paymentkit.SbpBindingResult;
import payment.sbp.SbpCallback;

public final class DispatchSbpError extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final Callback<SbpBindingResult, PaymentError> completion;

    public DispatchSbpError(SbpCallback callback) {
        super(1);
        completion = callback;
    }

    @Override
    public final Object invoke(Object o) {
        ExceptionEvent error = (ExceptionEvent) o;
        ii.l_2.f("it", error);
        Dispatcher.post(new SbpErrorResult(completion, error));
        return uh.u_2.a;
    }
}
