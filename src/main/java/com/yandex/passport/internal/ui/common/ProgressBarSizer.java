/*
 * Applies layout params to a FancyProgressBar as it is added to a LayoutContainer. The params are
 * created by the container and then fixed at 50 dp on each side.
 */
package com.yandex.passport.internal.ui.common;

import layout.LayoutContainer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yandex.passport.common.ui.view.FancyProgressBar;

import kotlin.jvm.functions.Function1;

import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import dimens.DimenUtils;

import kotlin.Unit;

public final class ProgressBarSizer extends Lambda implements Function1 {
    public final LayoutContainer container;

    public ProgressBarSizer(LayoutContainer layoutContainer) {
        super(1);
        this.container = layoutContainer;
    }

    @Override
    public final Object invoke(Object p0) {
        View view = (FancyProgressBar) p0;
        Intrinsics.f("$this$invoke", view);
        // The -2 (WRAP_CONTENT) size is only a starting value and is replaced just below. The cast
        // throws if the container's params are not LinearLayout.LayoutParams.
        ViewGroup.LayoutParams layoutParams = this.container.createLayoutParams(-2, -2);
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
        linearLayoutParams.width = DimenUtils.dp(50);
        linearLayoutParams.height = DimenUtils.dp(50);
        view.setLayoutParams(layoutParams);
        return Unit.INSTANCE;
    }
}
