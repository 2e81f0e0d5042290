/*
 * A ProgressBar switched to indeterminate mode in its constructor, so it spins without ever taking
 * a progress value.
 */
package com.yandex.go.platform.ui.components;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The spinner progress indicator of a web screen.
 */
public final class SpinnerProgressView extends ProgressBar {
    public SpinnerProgressView(Context context) {
        super(context);
        setIndeterminate(true);
    }
}
