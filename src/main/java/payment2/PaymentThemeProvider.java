/*
 * Chooses a PaymentTheme for a given Context.
 */
package payment2;

import android.content.Context;

public interface PaymentThemeProvider {
    PaymentTheme getTheme(Context context);
}
