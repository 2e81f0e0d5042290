/*
 * Gives a LinearLayout params from the factory with match_parent width (-1) and wrap_content
 * height (-2), leaving margins and visibility untouched, and returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import layout.LayoutContainer;

public final class ButtonContainerLayoutInit extends Lambda implements Function1 {
    public final LayoutContainer $layoutParamsFactory;

    public ButtonContainerLayoutInit(LayoutContainer layoutContainer) {
        super(1);
        this.$layoutParamsFactory = layoutContainer;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        LinearLayout linearLayout = (LinearLayout) obj;
        // Replaces any layout params the layout had before.
        linearLayout.setLayoutParams(this.$layoutParamsFactory.createLayoutParams(-1, -2));
        return Unit.INSTANCE;
    }
}
