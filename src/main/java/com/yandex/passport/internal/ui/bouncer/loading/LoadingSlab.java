/*
 * Concrete loading slab whose single LoadingScreenView serves both as the slab's UI and as the
 * source of the button and progress bar that AbstractLoadingSlab binds.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

import viewdsl.UiSlab;

public final class LoadingSlab extends AbstractLoadingSlab {
    public final LoadingScreenView ui;

    public LoadingSlab(LoadingScreenView loadingScreenView, BouncerWishSource bouncerWishSource) {
        super(bouncerWishSource);
        this.ui = loadingScreenView;
    }

    @Override
    public final UiSlab getUi() {
        return this.ui;
    }

    @Override
    public final AbstractLoadingSlab.LoadingSlabViews getSlabViews() {
        return this.ui;
    }
}
