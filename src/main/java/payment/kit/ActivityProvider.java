/*
 * Declares two calls: prepare, which takes and returns nothing, and obtainActivity, which takes
 * the result listener.
 */
package payment.kit;

import paymentui.PaymentActivity;

/**
 * Hands a Google Pay request the payment activity that starts the wallet and passes its results
 * back to the listener; null when no payment activity is shown.
 */
public interface ActivityProvider {
    PaymentActivity obtainActivity(ItemClickListener listener);

    void prepare();
}
