/*
 * An empty FrameLayout subclass: it has only the context constructor and adds no behaviour or
 * children of its own.
 */
package com.yandex.go.platform.ui.components;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The animated progress indicator of a web screen (a plain view: no animation renderer is built).
 */
public final class AnimationProgressView extends FrameLayout {
    public AnimationProgressView(Context context) {
        super(context);
    }
}
