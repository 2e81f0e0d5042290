/*
 * Theme that returns the light payments style resource.
 */
package payment2;

import com.yango.eats.R;

public final class LightPaymentTheme implements PaymentTheme {
    @Override
    public int getStyleRes() {
        return R.style.PaymentsdkYaTheme_Payments_Light;
    }
}
