/*
 * Gives a LinearLayout match_parent width and wrap_content height from the factory, then hides it;
 * returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import layout.LayoutContainer;

public final class HiddenLinearLayoutInit extends Lambda implements Function1 {
    public final LayoutContainer $layoutParamsFactory;

    public HiddenLinearLayoutInit(LayoutContainer layoutContainer) {
        super(1);
        this.$layoutParamsFactory = layoutContainer;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        LinearLayout linearLayout = (LinearLayout) obj;
        linearLayout.setLayoutParams(this.$layoutParamsFactory.createLayoutParams(-1, -2));
        // 8 is View.GONE, so the container and all its children take no space until something
        // makes it visible.
        linearLayout.setVisibility(8);
        return Unit.INSTANCE;
    }
}
