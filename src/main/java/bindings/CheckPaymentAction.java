/*
 * Deferred action that, when invoked, builds a check_payment call for the stored token against the
 * repository's payment service and hands it to PollingRequests.poll.
 */
package bindings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckPaymentAction extends Lambda implements Function0 {
    public final String token;
    public final CardRepository paymentRepo;

    public CheckPaymentAction(CardRepository paymentRepo, String token) {
        super(0);
        this.paymentRepo = paymentRepo;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        // A new call and request are created on each invoke, so calling it twice builds two
        // separate call objects.
        CheckPaymentCall checkPaymentCall = new CheckPaymentCall(this.paymentRepo.paymentService, new CheckPaymentRequest(this.token));
        return PollingRequests.poll("check_payment", checkPaymentCall);
    }
}
