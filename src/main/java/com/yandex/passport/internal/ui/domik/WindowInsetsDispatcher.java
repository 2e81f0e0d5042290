/*
 * Forwards window insets from the activity's root container to each of its children, after
 * reporting them to the keyboard visibility tracker, then consumes the system window insets.
 */
package com.yandex.passport.internal.ui.domik;

import android.view.View;
import android.view.WindowInsets;

import keyboard.KeyboardVisibility;

public final class WindowInsetsDispatcher implements View.OnApplyWindowInsetsListener {
    public final ZentavioActivity activity;

    public WindowInsetsDispatcher(ZentavioActivity zentavioActivity) {
        this.activity = zentavioActivity;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Keyboard visibility is updated from the raw insets before any child receives them.
        KeyboardVisibility.update(windowInsets);
        int i = 0;
        while (true) {
            ZentavioActivity zentavioActivity = this.activity;
            int i2 = i + 1;
            // The child count is re-read on every pass; with no children the insets are consumed
            // at once.
            if (i >= zentavioActivity.rootContainer.getChildCount()) {
                return windowInsets.consumeSystemWindowInsets();
            }
            zentavioActivity.rootContainer.getChildAt(i).dispatchApplyWindowInsets(windowInsets);
            i = i2;
        }
    }
}
