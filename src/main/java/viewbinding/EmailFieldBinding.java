/*
 * Holds the two views of the email field, set once at construction; the text is reached through
 * the text input layout.
 */
package viewbinding;

import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of the email field: its root and the layout that holds the text.
 */
public final class EmailFieldBinding {
    public final LinearLayout root;
    public final TextInputLayout textInputLayout;

    public EmailFieldBinding(LinearLayout root, TextInputLayout textInputLayout) {
        this.root = root;
        this.textInputLayout = textInputLayout;
    }
}
