/*
 * Scales integer design units by the system display metrics, which are read once when the class
 * loads. dp truncates to an int, while the float forms keep the fraction.
 */
package dimens;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Converts design units to pixels with the display metrics of the device.
 */
public final class DimenUtils {
    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    private DimenUtils() {
    }

    public static int dp(int value) {
        // The cast truncates: 3 at density 2.625 is 7.875, so dp gives 7 while dpToPxF gives
        // 7.875.
        return (int) (value * displayMetrics.density);
    }

    public static int dpToPx(int value) {
        return dp(value);
    }

    public static float dpToPxF(int value) {
        return value * displayMetrics.density;
    }

    public static float dpToPxFloat(int value) {
        return dpToPxExact(value);
    }

    public static float dpToPxExact(int value) {
        return dpToPxF(value);
    }

    public static float dpFloat(int value) {
        return dpToPxF(value);
    }

    public static float dpPrecise(int value) {
        return dpToPxF(value);
    }

    public static float sp(int value) {
        // Uses scaledDensity, which includes the user's font scale; at a scaled density of 3.0,
        // sp(14) is 42.0.
        return value * displayMetrics.scaledDensity;
    }

    public static float em(int value) {
        // Returns the value unscaled.
        return value;
    }
}
