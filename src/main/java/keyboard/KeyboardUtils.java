/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers of the payment forms.
 */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** Focuses the field and asks for the soft keyboard on it. */
    public static void showKeyboard(View view) {
        view.requestFocus();
        // Without an InputMethodManager the field is still focused, but no keyboard is asked for.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
