/*
 * Sizes and spaces an ImageView that sits in a LinearLayout. It asks the shared layout container
 * for fresh params, overwrites their values, and assigns them to the view.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDimensions;

public final class AvatarLayoutParamsSetter extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final layout.LayoutContainer paramsFactory;

    public AvatarLayoutParamsSetter(layout.LayoutContainer layoutContainer) {
        super(1);
        this.paramsFactory = layoutContainer;
    }

    @Override
    public final Object invoke(Object o) {
        ImageView imageView = (ImageView) o;
        ii.l_2.f("$this$invoke", imageView);
        // The -2, -2 (WRAP_CONTENT) request is only a starting point, because every size below
        // replaces it. The cast assumes the container produces LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.paramsFactory.createLayoutParams(-2, -2);
        // Width and height both take the title height, so the avatar is a square as tall as a
        // title row.
        int i = RoundaboutDimensions.titleHeight;
        layoutParams.width = i;
        layoutParams.height = i;
        layoutParams.setMarginStart(RoundaboutDimensions.horizontalMargin);
        layoutParams.setMarginEnd(dimens.DimenUtils.dp(16));
        layoutParams.bottomMargin = layoutParams.topMargin = dimens.DimenUtils.dp(16);
        imageView.setLayoutParams(layoutParams);
        return uh.u_2.a;
    }
}
