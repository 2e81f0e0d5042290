package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDimensions;

/**
 * Sizes a slab avatar as a square of titleHeight, with a 16 dp margin above, below and at the end.
 */
public final class AvatarLayoutParamsSetter extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final a4.f_2 paramsFactory;

    public AvatarLayoutParamsSetter(a4.f_2 layoutContainer) {
        super(1);
        this.paramsFactory = layoutContainer;
    }

    @Override
    public final Object invoke(Object o) {
        ImageView imageView = (ImageView) o;
        ii.l_2.f("$this$invoke", imageView);
        // Params come from the factory as LinearLayout params; the cast fails in any other parent.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.paramsFactory.c(-2, -2);
        int i = RoundaboutDimensions.titleHeight;
        layoutParams.width = i;
        layoutParams.height = i;
        layoutParams.setMarginStart(RoundaboutDimensions.horizontalMargin);
        // o3.c_2.a converts 16 to pixels here, and in the lines that follow.
        layoutParams.setMarginEnd(o3.c_2.a(16));
        layoutParams.bottomMargin = layoutParams.topMargin = o3.c_2.a(16);
        imageView.setLayoutParams(layoutParams);
        return uh.u_2.a;
    }
}
