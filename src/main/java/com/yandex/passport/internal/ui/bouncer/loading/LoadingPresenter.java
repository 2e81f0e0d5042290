/*
 * Binds a MainBackgroundLoadingView to AbstractLoadingSlab: the wish source goes to the
 * superclass, and the single ui object serves as both its UiSlab and its LoadingSlabViews.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

import viewdsl.UiSlab;

public final class LoadingPresenter extends AbstractLoadingSlab {
    public final MainBackgroundLoadingView ui;

    public LoadingPresenter(MainBackgroundLoadingView ui, BouncerWishSource wishSource) {
        super(wishSource);
        this.ui = ui;
    }

    @Override
    public final UiSlab getUi() {
        return ui;
    }

    @Override
    public final AbstractLoadingSlab.LoadingSlabViews getSlabViews() {
        return ui;
    }
}
