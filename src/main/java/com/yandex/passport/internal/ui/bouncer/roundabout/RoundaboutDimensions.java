package com.yandex.passport.internal.ui.bouncer.roundabout;

import units.Dimens;

public final class RoundaboutDimensions {

    /**
     * Pixel sizes are computed once at class load from the density in effect then.
     */
    public static final int slabHeight = Dimens.dpToPx(44);

    /**
     * 4 dp taller than a slab; at density 2.0 this is 8 + 88 = 96 px.
     */
    public static final int titleHeight = Dimens.dpToPx(4) + slabHeight;

    public static final int horizontalMargin;

    static {
        // The result is discarded; only the next line sets a field.
        Dimens.dpToPx(24);
        horizontalMargin = Dimens.dpToPx(24);
    }
}
