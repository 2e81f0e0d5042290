/*
 * getCtx and addChild forward directly to FrameLayout's getContext and addView. Added children
 * therefore get default layout params and are placed by FrameLayout's rules.
 */
package container;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame that takes the height of its content.
 */
public class FlexibleContainerView extends FrameLayout {
    public FlexibleContainerView(Context context) {
        super(context);
    }

    public final Context getCtx() {
        return getContext();
    }

    public final void addChild(View view) {
        addView(view);
    }
}
