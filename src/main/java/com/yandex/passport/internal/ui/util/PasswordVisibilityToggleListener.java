/*
 * Click listener for a checkable toggle that shows or masks a password field. Each click flips the
 * toggle's checked state, then sets the field's transformation from that new state.
 */
package com.yandex.passport.internal.ui.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;

public final class PasswordVisibilityToggleListener implements View.OnClickListener {

    public final EditText passwordField;

    public PasswordVisibilityToggleListener(EditText editText) {
        this.passwordField = editText;
    }

    @Override
    public final void onClick(View v) {
        // The clicked view must implement Checkable, or this cast throws.
        Checkable checkable = (Checkable) v;
        checkable.setChecked(!checkable.isChecked());
        EditText editText = this.passwordField;
        // The selection start is read before the transformation is swapped and set back after it,
        // so the cursor stays where it was.
        PasswordVisibilityToggleListener.showOrHidePassword(editText.getSelectionStart(), checkable, editText);
    }

    private static void showOrHidePassword(int position, Checkable checkable, EditText editText) {
        // Unchecked masks the text with PasswordTransformationMethod; checked shows it through
        // HideReturnsTransformationMethod.
        if (!checkable.isChecked()) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        editText.setSelection(position);
    }
}
