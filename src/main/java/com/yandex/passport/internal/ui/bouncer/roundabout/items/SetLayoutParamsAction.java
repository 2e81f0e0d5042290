/*
 * Gives a TextView layout params taken from the layout container, then sets them to WRAP_CONTENT
 * width and MATCH_PARENT height.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SetLayoutParamsAction extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final layout.LayoutContainer layoutFactory;

    public SetLayoutParamsAction(layout.LayoutContainer layoutContainer) {
        super(1);
        this.layoutFactory = layoutContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        ii.l_2.f("$this$invoke", textView);
        // The -2, -2 asked for here are overwritten below: width stays -2 and height becomes -1.
        // The casts need c to return LinearLayout.LayoutParams, or they throw ClassCastException.
        ViewGroup.LayoutParams c = this.layoutFactory.c(-2, -2);
        ((LinearLayout.LayoutParams) c).width = -2;
        ((LinearLayout.LayoutParams) c).height = -1;
        textView.setLayoutParams(c);
        return uh.u_2.a;
    }
}
