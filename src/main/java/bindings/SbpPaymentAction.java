/*
 * First stage of an SBP payment once purchase data is ready. It builds an SbpRequest from the
 * merchant id in the controller's settings and the purchase's token and email, then polls the
 * supply_sbp_pay call until it settles. After that, SbpPaymentHandler takes the response and
 * starts status polling with the same step and callback.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SbpPaymentAction extends Lambda implements Function1 {
    public final PaymentController controller;
    public final SessionCallback callback;
    public final SbpStep step;

    public SbpPaymentAction(PaymentController paymentController, SbpStep sbpStep, SessionCallback sessionCallback) {
        super(1);
        this.controller = paymentController;
        this.step = sbpStep;
        this.callback = sessionCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        PurchaseData values = (PurchaseData) obj;
        Intrinsics.checkNotNullParameter(values, "values");
        PaymentController paymentController = this.controller;
        SbpRequest sbpRequest = new SbpRequest(paymentController.settings.merchantId, values.purchaseToken, values.email);
        PaymentService paymentService = paymentController.api;
        paymentService.getClass();
        // The handler is attached with then, so it runs only once the polled supply call has
        // resolved.
        return PollingRequests.pollUntilDone("supply_sbp_pay", new SupplySbpPayCall(paymentService, sbpRequest)).then(new SbpPaymentHandler(paymentController, values, this.step, this.callback));
    }
}
