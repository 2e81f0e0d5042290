/*
 * Holds a ConstraintLayout root and the TextView passed as the last constructor argument; getRoot
 * returns that root, and nothing here checks either for null.
 */
package payment.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class PaymentTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView textView;

    public PaymentTextBinding(ConstraintLayout root, TextView child, TextView textView) {
        this.rootLayout = root;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
