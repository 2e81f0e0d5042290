/*
 * Handles the keyboard action key on the expiration field. Only action code 5 is consumed: it
 * invokes the input's onKeyboardAction callback and returns true. Any other action returns false,
 * so the TextView's default handling still runs.
 */
package payform.ui.input;

import android.view.KeyEvent;
import android.widget.TextView;

import com.yandex.payment.sdk.ui.view.card.ExpirationDateInput;

public final class ExpirationEditorActionListener implements TextView.OnEditorActionListener {
    public final ExpirationDateInput input;

    public ExpirationEditorActionListener(ExpirationDateInput input) {
        this.input = input;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = ExpirationDateInput.CODE;
        ExpirationDateInput this$0 = this.input;
        ii.l_2.f("this$0", this$0);
        // 5 is EditorInfo.IME_ACTION_NEXT
        if (i != 5) {
            return false;
        }
        this$0.getOnKeyboardAction().invoke();
        return true;
    }
}
