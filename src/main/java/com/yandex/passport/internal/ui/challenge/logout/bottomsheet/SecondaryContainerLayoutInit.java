/*
 * Gives a LinearLayout match_parent width (-1) and wrap_content height (-2) from the factory, then
 * returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import layout.LayoutContainer;

public final class SecondaryContainerLayoutInit extends Lambda implements Function1 {
    public final LayoutContainer $layoutParamsFactory;

    public SecondaryContainerLayoutInit(LayoutContainer layoutContainer) {
        super(1);
        this.$layoutParamsFactory = layoutContainer;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        LinearLayout linearLayout = (LinearLayout) obj;
        // Visibility is left as it is, unlike HiddenLinearLayoutInit, which also hides its layout.
        linearLayout.setLayoutParams(this.$layoutParamsFactory.createLayoutParams(-1, -2));
        return Unit.INSTANCE;
    }
}
