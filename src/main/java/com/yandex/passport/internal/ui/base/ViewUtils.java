/*
 * Static helpers that move focus and the soft keyboard between login fields, read a message out to
 * accessibility services, hide a field's error as soon as its text changes, and tint a field's
 * background for errors. The keyboard is reached through the input method service of the view's
 * context, and each helper skips silently when that service is missing.
 */
package com.yandex.passport.internal.ui.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

/**
 * Keyboard and input helpers of the login screens.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void showKeyboard(View view) {
        showSoftKeyboard(view, null);
    }

    public static void showKeyboard(View view, TextView message) {
        showSoftKeyboard(view, message);
    }

    /**
     * Focuses the field and opens the keyboard for it; the message, if any, is read out by
     * accessibility services.
     */
    public static void showSoftKeyboard(View view, TextView message) {
        view.requestFocus();
        // Opening the keyboard is posted to the view's queue, so it runs after requestFocus has
        // returned rather than in the same call.
        view.post(() -> {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        // The announcement runs at once, not in the posted task, so it can come before the
        // keyboard opens. A message view with null text is skipped.
        if (message != null && message.getText() != null) {
            message.announceForAccessibility(message.getText());
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flag 0 asks for no extra hide conditions; the keyboard is closed for the view's
            // window token.
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A screen without input: the keyboard the previous screen left open is closed.
     */
    public static void prepareView(View view) {
        hideKeyboard(view);
    }

    /**
     * The error view under the field is hidden as soon as the user edits the field.
     */
    public static void setupInput(EditText editText, View errorView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit, including clearing the field, hides the error. Nothing here shows it
                // again.
                errorView.setVisibility(View.GONE);
            }
        });
    }

    public static void setErrorTint(EditText editText, int color) {
        // One color is used for every state of the background, so focus and pressed states get the
        // same tint.
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color));
    }
}
