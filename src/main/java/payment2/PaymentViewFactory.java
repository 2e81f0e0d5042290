/*
 * Creates the base input form view for a context.
 */
package payment2;

import android.content.Context;

import payform.ui.input.InputFormView;

public interface PaymentViewFactory {
    InputFormView createView(Context context);
}
