/*
 * Adds nothing to ThemedView. The one-argument constructor, for use from code, passes null attrs
 * and style 0 to the three-argument one.
 */
package slab;

import android.content.Context;
import android.util.AttributeSet;

import widgets.ThemedView;

/**
 * The slot host view as the bouncer screen names it.
 */
public class SlotView extends ThemedView {
    public SlotView(Context context) {
        this(context, null, 0);
    }

    public SlotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
