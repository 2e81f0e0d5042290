package bindings2;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root view of a layout and its {@link TextInputLayout}.
 */
public final class InputLayoutHolder implements ViewBinding {

    public final View view;

    public final TextInputLayout textInputLayout;

    /**
     * Stores both references as given, with no null checks; getRoot returns only the view, never
     * the text input layout.
     */
    public InputLayoutHolder(
        View view,
        TextInputLayout textInputLayout
    ) {
        this.view = view;
        this.textInputLayout = textInputLayout;
    }

    /**
     * Returns root view
     * @return root view
     */
    @Override
    public final View getRoot() {
        return view;
    }
}
