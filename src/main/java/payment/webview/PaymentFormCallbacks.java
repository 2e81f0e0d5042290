/*
 * Callbacks a payment form uses to control its host: button enablement and state, back handling
 * and message display.
 */
package payment.webview;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public interface PaymentFormCallbacks {
    void setButtonEnabled(boolean z);

    void setOnBackPressed(Function0<Unit> callback);

    void setPaymentButtonState(PaymentButtonView.State state);

    void showMessage(String title, String content, String buttonTitle);

    public static final class DefaultImpls {
        /**
         * Bit 2 of i turns str2 into null, and the button title is null in every case. Example: i
         * = 2 shows str with no content.
         */
        public static void showMessage(PaymentFormCallbacks paymentFormCallbacks, String str, String str2, int i) {
            if ((i & 2) != 0) {
                str2 = null;
            }
            paymentFormCallbacks.showMessage(str, str2, null);
        }
    }
}
