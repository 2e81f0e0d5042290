/*
 * Pairs a root view with one TextInputLayout; the constructor keeps both as passed, with no null
 * checks, and getRoot returns that root.
 */
package payment.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class CvnInputBinding implements ViewBinding {
    public final View rootView;
    public final TextInputLayout textInputLayout;

    public CvnInputBinding(View view, TextInputLayout textInputLayout) {
        this.rootView = view;
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
