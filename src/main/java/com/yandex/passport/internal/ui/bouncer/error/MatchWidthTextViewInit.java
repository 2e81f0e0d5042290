/*
 * A function object holding a layout container: invoking it on a TextView builds params through
 * that container and sets them on the view.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import uh.u_2;

/* Gives the text view full width and wrapped height inside its LinearLayout. */
public final class MatchWidthTextViewInit extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public final layout.LayoutContainer LayoutContainer;

    public MatchWidthTextViewInit(layout.LayoutContainer LayoutContainer) {
        super(1);
        this.LayoutContainer = LayoutContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        TextView view = (TextView) obj;
        ii.l_2.f("$this$invoke", view);
        // Requests WRAP_CONTENT (-2) on both axes, then casts to LinearLayout.LayoutParams, so any
        // other params type throws ClassCastException, and replaces the width with MATCH_PARENT
        // (-1).
        ViewGroup.LayoutParams params = LayoutContainer.createLayoutParams(-2, -2);
        ((LinearLayout.LayoutParams) params).width = -1;
        ((LinearLayout.LayoutParams) params).height = -2;
        view.setLayoutParams(params);
        return u_2.a;
    }
}
