/*
 * Makes a layout slab whose one view is the roundabout title TextView, built by a TitleViewFactory
 * created once from the given activity and returned from getViewFactory.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;
import android.widget.TextView;

import slab.LayoutSlab;
import viewdsl.UiSlab;

public final class RoundaboutTitle extends LayoutSlab<TextView, UiSlab<TextView>> {
    public final TitleViewFactory viewFactory;

    public RoundaboutTitle(Activity activity) {
        this.viewFactory = new TitleViewFactory(activity);
    }

    @Override
    public final UiSlab<TextView> getViewFactory() {
        return this.viewFactory;
    }
}
