/*
 * Gives one view LinearLayout parameters that fill the parent's height and take a weight-1 share
 * of its width, with margins of 16 dp.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import dimens.DimenUtils;
import extensions.ViewExtensionsKt;
import layout.LayoutContainer;

public final class WeightedLayoutInitializer extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final LayoutContainer $owner;

    public WeightedLayoutInitializer(LayoutContainer layoutContainer) {
        super(1);
        this.$owner = layoutContainer;
    }

    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;
        ii.l_2.f("$this$invoke", view);
        // The cast throws ClassCastException unless $owner returns LinearLayout.LayoutParams. The
        // height and width requested here are overwritten by the next lines.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) $owner.createLayoutParams(-2, -2);
        ((ViewGroup.MarginLayoutParams) layoutParams).height = -1;
        ((ViewGroup.MarginLayoutParams) layoutParams).width = 0;
        // With width 0 and weight 1.0, LinearLayout splits the spare width by weight, so three
        // such siblings each get a third.
        layoutParams.weight = 1.0f;
        ViewExtensionsKt.setMargins(layoutParams, DimenUtils.dpToPx(16));
        view.setLayoutParams(layoutParams);
        return uh.u_2.a;
    }
}
