// Stands for the outlined screen helper that R8 merged under this name: beginTransition starts a delayed layout transition over a screen's container (as x_2.b).
package com.facebook;

import android.view.ViewGroup;

public final class UiUtils {
    private UiUtils() {
    }

    public static void beginTransition(ViewGroup root, ViewGroup container) {
        x_2.b(root, container);
    }
}
