/*
 * Sizes the loading screen's FancyProgressBar inside a LinearLayout container, giving it equal
 * fixed width and height.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import android.widget.LinearLayout;

import com.yandex.passport.common.ui.view.FancyProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import layout.LayoutContainer;
import dimens.DimenUtils;

public final class ProgressBarLayoutInit extends Lambda implements Function1 {
    public final LayoutContainer container;

    public ProgressBarLayoutInit(LayoutContainer layoutContainer) {
        super(1);
        this.container = layoutContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        FancyProgressBar fancyProgressBar = (FancyProgressBar) obj;
        LayoutContainer layoutContainer = this.container;
        // The params start as WRAP_CONTENT (-2) on both sides, and then both sides are overwritten
        // with DimenUtils.dp(50), so the bar is square whatever it draws. The cast needs the
        // container to create LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutContainer.createLayoutParams(-2, -2);
        layoutParams.width = DimenUtils.dp(50);
        layoutParams.height = DimenUtils.dp(50);
        fancyProgressBar.setLayoutParams(layoutParams);
        return Unit.INSTANCE;
    }
}
