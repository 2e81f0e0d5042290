/*
 * Holds pixel sizes for the roundabout screen, converted from dp once when the class loads: a 44dp
 * slab, a title 4dp taller, and a 24dp horizontal margin.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import dimens.DimenUtils;

public final class RoundaboutDimensions {

    public static final int slabHeight = DimenUtils.dpToPx(44);

    public static final int titleHeight = DimenUtils.dpToPx(4) + slabHeight;

    public static final int horizontalMargin;

    static {
        DimenUtils.dpToPx(24);
        horizontalMargin = DimenUtils.dpToPx(24);
    }
}
