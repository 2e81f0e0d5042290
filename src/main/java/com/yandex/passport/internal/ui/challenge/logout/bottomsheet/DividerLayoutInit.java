/*
 * Lays out a thin horizontal rule inside a LinearLayout: `invoke` sizes the view as a full-width
 * 1dp line, sets its margins, hides it and returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import dimens.DimenUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import layout.LayoutContainer;

public final class DividerLayoutInit extends Lambda implements Function1 {
    public final LayoutContainer $layoutParamsFactory;

    public DividerLayoutInit(LayoutContainer layoutContainer) {
        super(1);
        this.$layoutParamsFactory = layoutContainer;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        android.view.View view = (android.view.View) obj;
        ViewGroup.LayoutParams layoutParams = this.$layoutParamsFactory.createLayoutParams(-2, -2);
        // The factory must produce LinearLayout.LayoutParams, or this cast throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
        ((ViewGroup.LayoutParams) layoutParams2).width = -1;
        ((ViewGroup.LayoutParams) layoutParams2).height = DimenUtils.dp(1);
        layoutParams2.setMarginEnd(DimenUtils.dp(24));
        // The start inset is 84dp against an end inset of 24dp. Start and end follow layout
        // direction, so in right-to-left layouts the wider gap is on the right.
        layoutParams2.setMarginStart(DimenUtils.dp(84));
        layoutParams2.bottomMargin = DimenUtils.dp(4);
        layoutParams2.topMargin = DimenUtils.dp(4);
        view.setLayoutParams(layoutParams2);
        // 8 is View.GONE, so the divider takes no space until code sets it visible.
        view.setVisibility(8);
        return Unit.INSTANCE;
    }
}
