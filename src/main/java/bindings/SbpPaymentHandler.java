/*
 * Runs after the SBP supply call has answered. It wraps the session callback in a
 * SessionCallbackBridge and asks the controller to poll the purchase status through
 * runCheckPolling, using an SbpTask built from the captured step and bridge. It returns that
 * polling promise.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SbpPaymentHandler extends Lambda implements Function1 {
    public final PaymentController controller;
    public final PurchaseData purchase;
    public final SbpStep step;
    public final SessionCallback callback;

    public SbpPaymentHandler(PaymentController paymentController, PurchaseData purchase, SbpStep sbpStep, SessionCallback sessionCallback) {
        super(1);
        this.controller = paymentController;
        this.purchase = purchase;
        this.step = sbpStep;
        this.callback = sessionCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentResponse response = (PaymentResponse) obj;
        // The response is only null-checked, and the purchase token comes from the captured
        // purchase data instead.
        Intrinsics.checkNotNullParameter(response, "response");
        final String str = this.purchase.purchaseToken;
        final PaymentController paymentController = this.controller;
        SessionCallbackBridge bridge = new SessionCallbackBridge(this.callback);
        return paymentController.runCheckPolling(str, new SbpTask(this.step, bridge));
    }
}
