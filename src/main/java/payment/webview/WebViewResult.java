/*
 * A page report tied to an order id. Success also carries a Context, while Error carries nothing
 * beyond the id. Both set orderId through the shared constructor.
 */
package payment.webview;

import android.content.Context;

/**
 * What the payment page reported through its JavaScript bridge for an order.
 */
public abstract class WebViewResult {
    public final String orderId;

    public WebViewResult(String orderId) {
        this.orderId = orderId;
    }

    public static final class Success extends WebViewResult {
        public final Context context;

        public Success(String orderId, Context context) {
            super(orderId);
            this.context = context;
        }
    }

    public static final class Error extends WebViewResult {
        public Error(String orderId) {
            super(orderId);
        }
    }
}
