/*
 * Fits an ImageView into a LinearLayout parent. invoke takes the view, asks the captured
 * LayoutContainer for layout params, widens them to the parent's full width and sets them on the
 * view.
 */
package com.yandex.passport.sloth.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import layout.LayoutContainer;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ImageViewLayoutInitializer extends Lambda implements Function1 {
    public final LayoutContainer $this_layoutContainer;

    public ImageViewLayoutInitializer(LayoutContainer layoutContainer) {
        super(1);
        this.$this_layoutContainer = layoutContainer;
    }

    @Override // hi.Function1
    public final Object invoke(Object obj) {
        ImageView imageView = (ImageView) obj;
        Intrinsics.f("$this$invoke", imageView);
        ViewGroup.LayoutParams createLayoutParams = this.$this_layoutContainer.createLayoutParams(-2, -2);
        // This cast throws ClassCastException unless the container returns
        // LinearLayout.LayoutParams. It is the same object as createLayoutParams, so the edits
        // below change what setLayoutParams receives.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) createLayoutParams;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. The wrap-by-wrap request therefore ends up as
        // full width with the height of the content.
        layoutParams.width = -1;
        layoutParams.height = -2;
        imageView.setLayoutParams(createLayoutParams);
        return Unit.INSTANCE;
    }
}
