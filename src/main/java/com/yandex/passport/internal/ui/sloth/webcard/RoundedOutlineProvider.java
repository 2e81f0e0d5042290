/*
 * Gives the slab root a rounded rectangle spanning the whole view. It reads the corner radius from
 * the slab's shared state on each call, so a changed radius shows after invalidateOutline.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import ii.Intrinsics;

public final class RoundedOutlineProvider extends ViewOutlineProvider {

    public final WebCardSlab slab;

    public RoundedOutlineProvider(WebCardSlab webCardSlab) {
        this.slab = webCardSlab;
    }

    public final void getOutline(View view, Outline outline) {
        Intrinsics.f("view", view);
        Intrinsics.f("outline", outline);
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), this.slab.state.cornerRadius);
    }
}
