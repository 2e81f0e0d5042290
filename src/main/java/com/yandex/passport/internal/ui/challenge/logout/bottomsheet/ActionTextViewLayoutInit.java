/*
 * Sets the layout of a view inside a LinearLayout. `invoke` builds the layout params and returns
 * Unit, so the class can serve as a Kotlin Function1 wherever a view initializer is expected.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import dimens.DimenUtils;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import layout.LayoutContainer;

public final class ActionTextViewLayoutInit extends Lambda implements Function1 {
    public final LayoutContainer $layoutParamsFactory;

    public ActionTextViewLayoutInit(LayoutContainer layoutContainer) {
        super(1);
        this.$layoutParamsFactory = layoutContainer;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        android.view.View view = (android.view.View) obj;
        // The factory first gives wrap_content (-2) in both directions. It must return
        // LinearLayout.LayoutParams, or the cast below throws ClassCastException.
        ViewGroup.LayoutParams layoutParams = this.$layoutParamsFactory.createLayoutParams(-2, -2);
        // Width becomes match_parent (-1) and height 48dp. Bottom, right and left margins become
        // 24dp each, while the top margin keeps whatever the factory set.
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) layoutParams;
        ((ViewGroup.MarginLayoutParams) layoutParams2).width = -1;
        ((ViewGroup.MarginLayoutParams) layoutParams2).height = DimenUtils.dp(48);
        ((ViewGroup.MarginLayoutParams) layoutParams2).bottomMargin = DimenUtils.dp(24);
        layoutParams2.rightMargin = DimenUtils.dp(24);
        layoutParams2.leftMargin = DimenUtils.dp(24);
        view.setLayoutParams(layoutParams2);
        return Unit.INSTANCE;
    }
}
