/*
 * Routes the keyboard's Done action from the CVN field to the input's keyboard-action callback and
 * consumes it; any other action returns false so the TextView applies its default handling.
 */
package payform.ui.input;

import android.view.KeyEvent;
import android.widget.TextView;

import com.yandex.payment.sdk.ui.view.card.CvnInput;

import runtime.Checks;

public final class CvnEditorActionListener implements TextView.OnEditorActionListener {
    public final CvnInput input;

    public CvnEditorActionListener(CvnInput cvnInput) {
        this.input = cvnInput;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int modeConstant = CvnInput.i;
        CvnInput cvnInput = this.input;
        Checks.checkParameter("this$0", cvnInput);
        boolean handled;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            cvnInput.getOnKeyboardAction().invoke();
            // Returning true suppresses the framework's default Done behaviour, such as closing
            // the keyboard.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
