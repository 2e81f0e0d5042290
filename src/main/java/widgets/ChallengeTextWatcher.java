/*
 * Forwards each edit of a challenge input field to ChallengerInputView.a as a string. The before
 * and on change hooks do nothing.
 */
package widgets;

import android.text.Editable;
import android.text.TextWatcher;

import com.yandex.payment.sdk.ui.view.ChallengerInputView;

public final class ChallengeTextWatcher implements TextWatcher {
    public final ChallengerInputView view;

    public ChallengeTextWatcher(ChallengerInputView challengerInputView) {
        this.view = challengerInputView;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null editable into the text "null" rather than failing.
        ChallengerInputView.a(this.view, String.valueOf(editable));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
