/*
 * Adapts the payment fragment's callbacks onto a ChildSlab: message, close, error, step and retry
 * events go to the matching delegate handler, and the two state holders are served from the pair
 * given at construction.
 */
package payment.webview;

import ii.Intrinsics;
import payment.kit.PaymentError;
import app.payment2.CvnCallbackHolder;
import app.payment2.ResultStore;
import payment.ui.PaymentFragment;
import kotlin.Pair;

public final class PaymentSdkStateBridge
        implements PaymentFragment.PaymentCallbacks {

    public final ChildSlab delegate;

    public final Pair<CvnCallbackHolder, ResultStore> statePair;

    public PaymentSdkStateBridge(ChildSlab delegate, Pair<CvnCallbackHolder, ResultStore> statePair) {
        this.delegate = delegate;
        this.statePair = statePair;
    }

    @Override
    public final void onMessage(String str) {
        this.delegate.handleMessage(str);
    }

    @Override
    public final void onClose() {
        this.delegate.handleClose();
    }

    @Override
    public final void onPaymentMethod(PaymentError paymentError) {
        Intrinsics.f("error", paymentError);
        this.delegate.handleError(paymentError);
    }

    @Override
    public final CvnCallbackHolder getPaymentCallbacksHolder() {
        // Both getters read the same final pair, so every call returns the same holder objects.
        return this.statePair.getFirst();
    }

    @Override
    public final void onStep(int i) {
        this.delegate.handleStep(i);
    }

    @Override
    public final void onRetry() {
        // Retry passes false to handleRetry on every call.
        this.delegate.handleRetry(false);
    }

    @Override
    public final ResultStore getPaymentPollingHolder() {
        return this.statePair.getSecond();
    }
}
