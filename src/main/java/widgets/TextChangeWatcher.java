/*
 * Adapts a Function1 to TextWatcher: after each change the edited text goes to the callback, and
 * the other two hooks are empty.
 */
package widgets;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;

public final class TextChangeWatcher implements TextWatcher {
    public final Function1 callback;

    public TextChangeWatcher(Function1 editableCallback) {
        this.callback = editableCallback;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable is skipped, so the callback never receives null.
        if (editable != null) {
            this.callback.invoke(editable);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
