/*
 * Sets one margin on all four sides of margin layout params; the values are raw pixels, for
 * example from DimenUtils.dp.
 */
package extensions;

import android.view.ViewGroup;

/**
 * Layout helpers of the view kit.
 */
public final class ViewExtensionsKt {
    private ViewExtensionsKt() {
    }

    /** The same margin on all four sides. */
    public static void setMargins(ViewGroup.MarginLayoutParams params, int margin) {
        params.setMargins(margin, margin, margin, margin);
    }
}
