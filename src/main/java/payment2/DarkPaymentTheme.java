/*
 * Theme that returns the dark payments style resource.
 */
package payment2;

import com.yango.eats.R;

public final class DarkPaymentTheme implements PaymentTheme {
    @Override
    public int getStyleRes() {
        return R.style.PaymentsdkYaTheme_Payments_Dark;
    }
}
