/*
 * addContent and a add a view with FrameLayout's default params, which match the parent on both
 * axes. addChild and d then run init on the already-added view so it can change them.
 */
package layouts;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

/**
 * The frame at the root of a passport screen; its content fills it.
 */
public class SlothRootLayout extends FrameLayout {
    public SlothRootLayout(Context context) {
        super(context);
    }

    public final Context getCtx() {
        return getContext();
    }

    public final FrameLayout.LayoutParams createLayoutParams(int width, int height) {
        // Builds params without setting them on any view; c makes the same call.
        return new FrameLayout.LayoutParams(width, height);
    }

    public final void addContent(View view) {
        addView(view);
    }

    public final void addChild(View view, Function1 init) {
        addView(view);
        init.invoke(view);
    }

    public final void d(View view, Function1 init) {
        addChild(view, init);
    }

    public final void a(View view) {
        addContent(view);
    }

    public final FrameLayout.LayoutParams c(int width, int height) {
        return createLayoutParams(width, height);
    }
}
