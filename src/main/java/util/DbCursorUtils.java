/*
 * Picks a dark or light payment theme from the context's current night mode and exposes that
 * theme's style resource.
 */
package util;

import android.content.Context;
import android.content.res.Configuration;

import payment2.DarkPaymentTheme;
import payment2.LightPaymentTheme;
import payment2.PaymentTheme;

/**
 * The payment theme that suits a context: dark in night mode, light otherwise.
 */
public final class DbCursorUtils {
    public final PaymentTheme theme;

    public DbCursorUtils(PaymentTheme theme) {
        this.theme = theme;
    }

    public static DbCursorUtils from(Context context) {
        // The mask keeps only the night bits, so an undefined night mode and night mode off both
        // give the light theme.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new DbCursorUtils(nightMode == Configuration.UI_MODE_NIGHT_YES ? new DarkPaymentTheme() : new LightPaymentTheme());
    }

    public final int themeResId() {
        // Returns the style resource of the theme chosen at construction.
        return theme.getStyleRes();
    }
}
