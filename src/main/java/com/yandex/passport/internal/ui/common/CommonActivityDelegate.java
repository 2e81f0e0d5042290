/*
 * Builds a full-screen loading layout for a result-aware activity: a vertical container with the
 * roundabout background color, holding one FancyProgressBar in its center. The constructor creates
 * and tints the bar once and keeps it in a field. build later wraps it in the container and sizes
 * it through ProgressBarSizer.
 */
package com.yandex.passport.internal.ui.common;

import android.view.View;
import android.widget.LinearLayout;

import layout.LayoutContainer;

import com.yandex.passport.R;
import com.yandex.passport.common.ui.view.FancyProgressBar;
import com.yandex.passport.internal.ui.ResultAwareActivity;

import ii.Intrinsics;

import viewutils.ViewUtils;

import viewdsl.BaseLayoutBuilder;
import viewdsl.ChildAttachable;

public final class CommonActivityDelegate extends BaseLayoutBuilder<LinearLayout> {
    public final FancyProgressBar progressBar;

    public CommonActivityDelegate(ResultAwareActivity resultAwareActivity) {
        super(resultAwareActivity);
        // Both style ints are 0, so the factory takes its unstyled path. If the factory returns
        // some other view type, the cast below throws ClassCastException.
        View view = (View) ViewFactory.INSTANCE.invoke(this.context, 0, 0);
        if ((Object) this instanceof ChildAttachable) {
            ((ChildAttachable) (Object) this).attach(view);
        }
        FancyProgressBar fancyProgressBar = (FancyProgressBar) view;
        fancyProgressBar.setColorResource(R.color.passport_roundabout_text_primary);
        this.progressBar = fancyProgressBar;
    }

    @Override
    public final View build(BaseLayoutBuilder baseLayoutBuilder) {
        Intrinsics.f("<this>", baseLayoutBuilder);
        LayoutContainer layoutContainer = new LayoutContainer(baseLayoutBuilder.context);
        if (baseLayoutBuilder instanceof ChildAttachable) {
            ((ChildAttachable) baseLayoutBuilder).attach(layoutContainer);
        }
        // Orientation 1 is LinearLayout.VERTICAL and gravity 17 is Gravity.CENTER, so the bar sits
        // in the middle of the screen.
        layoutContainer.setOrientation(1);
        ViewUtils.setBackgroundColorRes(layoutContainer, R.color.passport_roundabout_background);
        layoutContainer.setGravity(17);
        layoutContainer.addChild(this.progressBar, new ProgressBarSizer(layoutContainer));
        return layoutContainer;
    }
}
