package themes;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads colours from the theme.
 */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolveColorAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 && value.type < TypedValue.TYPE_FIRST_COLOR_INT ? context.getColor(value.resourceId) : value.data;
    }
}
