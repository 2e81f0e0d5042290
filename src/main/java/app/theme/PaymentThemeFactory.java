/*
 * Provides the payment theme, returning a new CustomPaymentTheme on every call whatever context is
 * passed.
 */
package app.theme;

import android.content.Context;

import ii.Intrinsics;

import payment2.PaymentThemeProvider;
import payment2.PaymentTheme;

public final class PaymentThemeFactory implements PaymentThemeProvider {
    public PaymentThemeFactory() {
    }

    @Override
    public final PaymentTheme getTheme(Context context) {
        Intrinsics.f("context", context);
        return new CustomPaymentTheme();
    }
}
