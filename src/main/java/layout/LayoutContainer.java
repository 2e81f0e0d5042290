/*
 * add and its aliases put the view in first and then run init on it, so the view already has
 * LinearLayout's default params, which init can read or replace. attach and the one-argument
 * addChild skip init.
 */
package layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;

/**
 * A linear layout whose children are added together with a block that sets their layout params.
 */
public class LayoutContainer extends LinearLayout {
    public LayoutContainer(Context context) {
        super(context);
    }

    public final Context getCtx() {
        return getContext();
    }

    public final LinearLayout.LayoutParams createLayoutParams(int width, int height) {
        // Only builds the params; nothing uses them until init or a caller sets them on a view. c
        // does the same.
        return new LinearLayout.LayoutParams(width, height);
    }

    public final LinearLayout.LayoutParams c(int width, int height) {
        return createLayoutParams(width, height);
    }

    public final void add(View view, Function1 init) {
        addView(view);
        init.invoke(view);
    }

    public final void addChild(View view, Function1 init) {
        add(view, init);
    }

    public final void attachWithParams(View view, Function1 init) {
        add(view, init);
    }

    public final void attach(View view) {
        addView(view);
    }

    public final void addChild(View view) {
        addView(view);
    }

    public final void addChildWith(View view, Function1 init) {
        add(view, init);
    }
}
