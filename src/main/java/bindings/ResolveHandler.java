/*
 * Ignores its argument and starts status polling for the purchase's token, returning what
 * runCheckPolling returns.
 */
package bindings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Once a new SBP payment is supplied, polls its status for the session.
 */
public final class ResolveHandler extends Lambda implements Function1 {
    public final PaymentController controller;
    public final PurchaseData purchase;
    public final SessionCallback callback;

    public ResolveHandler(PaymentController controller, PurchaseData purchase, SessionCallback callback) {
        super(1);
        this.controller = controller;
        this.purchase = purchase;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // SbpTask gets no SbpStep, so no bank page is opened here. Each reply still reaches the
        // session callback through the bridge.
        return this.controller.runCheckPolling(this.purchase.purchaseToken, new SbpTask(null, new SessionCallbackBridge(this.callback)));
    }
}
