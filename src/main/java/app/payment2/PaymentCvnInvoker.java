/*
 * Zero-argument function that, when run, hands the session's PaymentApi to the supplied
 * cvnHandler.
 */
package app.payment2;

import app.payments.PaymentApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PaymentCvnInvoker extends Lambda implements Function0 {
    public final Function1<PaymentApi, Unit> cvnHandler;
    public final PaymentSession session;

    public PaymentCvnInvoker(Function1<? super PaymentApi, Unit> cvnHandler, PaymentSession session) {
        super(0);
        this.cvnHandler = (Function1<PaymentApi, Unit>) cvnHandler;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        // PaymentSession uses this as the CVN-completed action, so cvnHandler runs once for each
        // onCvnCompleted that the matching CvnCallbacks receives.
        PaymentApi paymentService = session.paymentService;
        cvnHandler.invoke(paymentService);
        return Unit.INSTANCE;
    }
}
