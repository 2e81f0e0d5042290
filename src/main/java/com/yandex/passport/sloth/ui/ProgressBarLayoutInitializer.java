/*
 * Fits a FancyProgressBar into a LinearLayout parent. invoke asks the captured LayoutContainer for
 * wrap-content params, replaces both sides with the value DimenUtils.dp gives for 50, and sets the
 * result on the bar.
 */
package com.yandex.passport.sloth.ui;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import layout.LayoutContainer;
import com.yandex.passport.common.ui.view.FancyProgressBar;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import dimens.DimenUtils;
import kotlin.Unit;

public final class ProgressBarLayoutInitializer extends Lambda implements Function1 {
    public final LayoutContainer $this_layoutContainer;

    public ProgressBarLayoutInitializer(LayoutContainer layoutContainer) {
        super(1);
        this.$this_layoutContainer = layoutContainer;
    }

    @Override // hi.Function1
    public final Object invoke(Object obj) {
        FancyProgressBar fancyProgressBar = (FancyProgressBar) obj;
        Intrinsics.f("$this$invoke", fancyProgressBar);
        ViewGroup.LayoutParams createLayoutParams = this.$this_layoutContainer.createLayoutParams(-2, -2);
        // This is the same object as createLayoutParams, so the width and height set here reach
        // the bar. The cast throws ClassCastException if the container returns any other params
        // class.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) createLayoutParams;
        layoutParams.width = DimenUtils.dp(50);
        layoutParams.height = DimenUtils.dp(50);
        fancyProgressBar.setLayoutParams(createLayoutParams);
        return Unit.INSTANCE;
    }
}
