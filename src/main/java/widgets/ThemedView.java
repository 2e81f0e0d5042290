/*
 * A FrameLayout whose one-argument constructor passes no attributes and style attribute 0. Only
 * the three-argument form applies a theme style.
 */
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose look comes from the theme attribute it is built with; slab slots show their slab
 * inside it.
 */
public class ThemedView extends FrameLayout {
    public ThemedView(Context context) {
        this(context, null, 0);
    }

    public ThemedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
