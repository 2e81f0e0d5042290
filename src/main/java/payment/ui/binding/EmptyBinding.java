/*
 * A binding that holds no views; getRoot returns null on every call.
 */
package payment.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class EmptyBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
