/*
 * A one-argument function that is called with the progress view and gives it layout params made by
 * the SlothRootLayout it was built with, centred there. It always returns Unit.
 */
package com.yandex.passport.internal.ui.router;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Lays the router's progress bar out in its root: wrap content, centred.
 */
public final class ProgressAttachment extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final layouts.SlothRootLayout root;

    public ProgressAttachment(layouts.SlothRootLayout root) {
        super(1);
        this.root = root;
    }

    @Override
    public final Object invoke(Object viewArg) {
        View view = (View) viewArg;
        FrameLayout.LayoutParams params = this.root.createLayoutParams(-2, -2);
        // Gravity is set on the params before they are applied, so the view is centred from its
        // first layout pass.
        params.gravity = Gravity.CENTER;
        view.setLayoutParams(params);
        return kotlin.Unit.INSTANCE;
    }
}
