/*
 * Lets a screen drive the host's pay button through six calls, with DefaultImpls filling in an
 * omitted trailing argument.
 */
package paymentui;

import com.yandex.payment.sdk.ui.view.payment.PaymentButtonView;

import kotlin.jvm.functions.Function0;

/**
 * The host's pay button as a screen drives it: shown, enabled, its state, text and click action.
 */
public interface ButtonCallbacks {
    void setButtonVisible(boolean visible);

    void setButtonEnabled(boolean enabled);

    void setButtonState(PaymentButtonView.State state);

    void setButtonAction(Function0 action);

    void setButtonText(String text, String subtitle);

    void showError(String reason, String errorCode);

    final class DefaultImpls {
        public static void setButtonText$default(ButtonCallbacks callbacks, String text, String subtitle, int mask) {
            // Bit value 2 of mask marks subtitle as omitted: mask 2 passes null, mask 0 passes the
            // given subtitle, and other bits are ignored.
            callbacks.setButtonText(text, (mask & 2) != 0 ? null : subtitle);
        }

        public static void showError(ButtonCallbacks callbacks, String reason, String errorCode, int mask) {
            // Same rule for errorCode: mask 3 sends null, while mask 1 sends the given code.
            callbacks.showError(reason, (mask & 2) != 0 ? null : errorCode);
        }
    }
}
