/*
 * Interface through which payment screens control the activity's pay button, messages, dialogs and
 * card-saving choice; setButtonState accepts either of two PaymentButtonView state types.
 */
package payment2;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

/**
 * The payment activity as its screens drive it: the pay button, messages, dialogs and the
 * save-the-card choice.
 */
public interface PaymentCallbacks {
    void setButtonLoading(boolean loading);

    void setButtonEnabled(boolean enabled);

    void setButtonState(PaymentButtonView.State state);

    void setButtonState(PaymentButtonView.ButtonState state);

    void showMessage(String message, String title);

    void showDialog(String message, String positive, String negative);

    void setSaveCardOnPayment(boolean save);

    final class Defaults {
        public static void showMessage(PaymentCallbacks callbacks, String message, String title, int mask) {
            // Bit 2 of mask drops the title: mask 2 shows the message with a null title, while
            // mask 0 passes the title through.
            callbacks.showMessage(message, (mask & 2) != 0 ? null : title);
        }
    }
}
