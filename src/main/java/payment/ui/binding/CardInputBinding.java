/*
 * Pairs a root view with one TextInputLayout; the constructor stores both exactly as given,
 * without null checks, and getRoot returns the stored root.
 */
package payment.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class CardInputBinding implements ViewBinding {
    public final View rootView;
    public final TextInputLayout textInputLayout;

    public CardInputBinding(View view, TextInputLayout textInputLayout) {
        this.rootView = view;
        this.textInputLayout = textInputLayout;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
