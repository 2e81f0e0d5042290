/*
 * Lays out a TextView in a LinearLayout row so that it takes the space left over by its siblings.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.widget.LinearLayout;
import android.widget.TextView;

import o9.c1_2;

public final class TextLayoutParamsSetter extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final layout.LayoutContainer paramsFactory;

    public TextLayoutParamsSetter(layout.LayoutContainer layoutContainer) {
        super(1);
        this.paramsFactory = layoutContainer;
    }

    @Override
    public final Object invoke(Object o) {
        TextView textView = (TextView) o;
        ii.l_2.f("$this$invoke", textView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.paramsFactory.createLayoutParams(-2, -2);
        // Zero width with weight 1 hands the text all leftover horizontal room, and height -1
        // (MATCH_PARENT) matches the row. The starting -2, -2 values are all overwritten.
        layoutParams.height = -1;
        layoutParams.width = 0;
        layoutParams.weight = 1.0f;
        c1_2.H(layoutParams, dimens.DimenUtils.dp(16));
        textView.setLayoutParams(layoutParams);
        return uh.u_2.a;
    }
}
