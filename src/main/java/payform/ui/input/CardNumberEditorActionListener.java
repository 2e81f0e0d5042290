/*
 * Forwards the keyboard's Next action from the card number field to the input's keyboard-action
 * callback and reports it as handled; every other action is left unhandled.
 */
package payform.ui.input;

import android.view.KeyEvent;
import android.widget.TextView;

import com.yandex.payment.sdk.ui.view.card.CardNumberInput;

import runtime.Checks;

public final class CardNumberEditorActionListener implements TextView.OnEditorActionListener {
    public final CardNumberInput input;

    public CardNumberEditorActionListener(CardNumberInput cardNumberInput) {
        this.input = cardNumberInput;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int modeConstant = CardNumberInput.m;
        CardNumberInput cardNumberInput = this.input;
        Checks.checkParameter("this$0", cardNumberInput);
        boolean handled;
        // 5 is EditorInfo.IME_ACTION_NEXT
        if (actionId == 5) {
            cardNumberInput.getOnKeyboardAction().invoke();
            handled = true;
        } else {
            handled = false;
        }
        // Returning false for other actions lets the TextView fall back to its default handling of
        // them.
        return handled;
    }
}
