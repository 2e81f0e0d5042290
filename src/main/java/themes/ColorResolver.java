/*
 * resolveColorAttr resolves an attribute through the context's theme. A direct colour int is
 * returned as is, and a reference to a color resource is read with getColor. Anything else gives
 * 0; resolveColor only delegates.
 */
package themes;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads colours from the theme.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    /** An attribute that holds no colour (a drawable, say) gives transparent. */
    public static int resolveColorAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        // Passing true follows references to their final value; an attribute the theme cannot
        // resolve gives 0.
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        // A colour state list also has the type name color; getColor then returns its default
        // colour.
        boolean isColor = value.resourceId != 0 && "color".equals(context.getResources().getResourceTypeName(value.resourceId));
        return isColor ? context.getColor(value.resourceId) : 0;
    }

    public static int resolveColor(Context context, int attr) {
        return resolveColorAttr(context, attr);
    }
}
