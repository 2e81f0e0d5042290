/*
 * Continuation that only null-checks an arriving payment response and then starts the check stage.
 * It calls PaymentController.retryCheck with the captured purchase's token and method performer,
 * and returns whatever that call returns.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessResponseFunction extends Lambda implements Function1 {
    public final PaymentController controller;
    public final MethodPerformer performer;
    public final PurchaseData purchase;

    public ProcessResponseFunction(PaymentController controller, PurchaseData purchase, MethodPerformer method) {
        super(1);
        this.controller = controller;
        this.purchase = purchase;
        this.performer = method;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentResponse response = (PaymentResponse) obj;
        Intrinsics.checkNotNullParameter(response, "response");
        return PaymentController.retryCheck(this.controller, this.purchase.purchaseToken, this.performer);
    }
}
