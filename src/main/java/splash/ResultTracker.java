/*
 * A plain FrameLayout with only the code constructor; without an attrs constructor it cannot be
 * inflated from XML.
 */
package splash;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view that the main screen puts into its content layout; the screen's content goes inside it.
 */
public final class ResultTracker extends FrameLayout {
    public ResultTracker(Context context) {
        super(context);
    }
}
