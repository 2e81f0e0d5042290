/*
 * Re-runs the input's validation after each text change, passing false to validate; the before-
 * and on-change hooks are empty, so validation sees the text as it stands after the edit.
 */
package payform.ui.input;

import payform.InputView;

import android.text.Editable;
import android.text.TextWatcher;

public final class ValidationTextWatcher implements TextWatcher {
    public final InputView input;

    public ValidationTextWatcher(InputView validatedInput) {
        this.input = validatedInput;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.input.validate(false);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
