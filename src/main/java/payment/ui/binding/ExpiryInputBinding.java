/*
 * Stores a root view and one TextInputLayout exactly as passed, without null checks; getRoot
 * returns the stored root.
 */
package payment.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class ExpiryInputBinding implements ViewBinding {
    public final View rootView;
    public final TextInputLayout textInputLayout;

    public ExpiryInputBinding(View view, TextInputLayout textInputLayout) {
        this.rootView = view;
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
