/*
 * Supplies one fixed style resource as the payment theme and holds no state.
 */
package app.theme;

import com.yango.eats.R;

import payment2.PaymentTheme;

public final class CustomPaymentTheme implements PaymentTheme {
    public CustomPaymentTheme() {
    }

    @Override
    public final int getStyleRes() {
        return R.style.PrideTia_Theme_Payments_Custom;
    }
}
