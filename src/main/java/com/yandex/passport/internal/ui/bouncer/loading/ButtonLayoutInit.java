/*
 * Lays out the loading screen's button inside a LinearLayout container, stretching it to full
 * width while its height wraps its content.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import android.widget.Button;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import layout.LayoutContainer;

public final class ButtonLayoutInit extends Lambda implements Function1 {
    public final LayoutContainer container;

    public ButtonLayoutInit(LayoutContainer layoutContainer) {
        super(1);
        this.container = layoutContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        Button button = (Button) obj;
        LayoutContainer layoutContainer = this.container;
        // The cast needs the container to create LinearLayout params. The starting WRAP_CONTENT
        // (-2) width is then replaced with MATCH_PARENT (-1).
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutContainer.createLayoutParams(-2, -2);
        layoutParams.width = -1;
        layoutParams.height = -2;
        button.setLayoutParams(layoutParams);
        return Unit.INSTANCE;
    }
}
