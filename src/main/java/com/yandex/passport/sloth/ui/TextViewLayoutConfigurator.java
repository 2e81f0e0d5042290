/*
 * Kotlin lambda object that, applied to a TextView, sets LinearLayout parameters with full parent
 * width and content-wrapped height. It does for text views what ButtonLayoutConfigurator does for
 * buttons.
 */
package com.yandex.passport.sloth.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.LayoutContainer;

public final class TextViewLayoutConfigurator extends Lambda implements Function1 {
    public final LayoutContainer viewFactory;

    public TextViewLayoutConfigurator(LayoutContainer layoutContainer) {
        super(1);
        this.viewFactory = layoutContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Intrinsics.f("$this$invoke", textView);
        // Asks the container for wrap-content parameters and casts them to
        // LinearLayout.LayoutParams, which throws ClassCastException if the container yields
        // another type.
        ViewGroup.LayoutParams layoutParamsCreateLayoutParams =
            this.viewFactory.createLayoutParams(-2, -2);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutParamsCreateLayoutParams;
        // Width is reset to -1 (match-parent) on the same object before it is applied, while the
        // height stays wrap-content.
        layoutParams.width = -1;
        layoutParams.height = -2;
        textView.setLayoutParams(layoutParamsCreateLayoutParams);
        return Unit.INSTANCE;
    }
}
