/*
 * Continuation that forwards a CheckPaymentResponse to the captured client's execute method, held
 * under the PaymentApi type. It returns that call's result so the next stage of the chain waits on
 * it.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseAdapter extends Lambda implements Function1 {
    public final PaymentApi $tmp0_rcvr;

    public ResponseAdapter(PaymentApiClient paymentApiClient) {
        super(1);
        this.$tmp0_rcvr = paymentApiClient;
    }

    @Override
    public final Object invoke(Object obj) {
        CheckPaymentResponse response = (CheckPaymentResponse) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        return this.$tmp0_rcvr.execute(response);
    }
}
