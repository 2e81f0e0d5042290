/*
 * A FrameLayout built from a context alone; addChild calls addView without an index, so each view
 * is appended after earlier children and drawn over them.
 */
package layouts;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose children are added in the order the layout code names them.
 */
public class ThemedFrameLayout extends FrameLayout {
    public ThemedFrameLayout(Context context) {
        super(context);
    }

    public final void addChild(View view) {
        addView(view);
    }
}
