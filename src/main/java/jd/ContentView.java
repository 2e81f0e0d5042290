/*
 * A FrameLayout with no behavior added. It has only a Context constructor, so it can't be inflated
 * from XML.
 */
package jd;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The main screen's web content: the frame that holds the web view stack, inside the screen's root.
 */
public final class ContentView extends FrameLayout {
    public ContentView(Context context) {
        super(context);
    }
}
