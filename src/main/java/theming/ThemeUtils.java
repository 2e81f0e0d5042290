/*
 * Reads one boolean attribute from a theme, and returns the supplied default when the attribute is
 * unset or holds another type.
 */
package theming;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Reads attributes of the payment screens' theme.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The boolean the theme gives the attribute, or defaultValue where the theme has none. */
    public static boolean getBoolean(Resources.Theme theme, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        // Passing true follows references, so an attribute that points at another boolean still
        // counts; a color or integer value gives the default.
        if (!theme.resolveAttribute(attr, value, true) || value.type != TypedValue.TYPE_INT_BOOLEAN) {
            return defaultValue;
        }
        return value.data != 0;
    }
}
