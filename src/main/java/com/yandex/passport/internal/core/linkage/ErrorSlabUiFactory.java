/*
 * Dagger factory that builds a new ErrorSlabUi on every get call from an activity, an error slab
 * view and a bouncer error view.
 */
package com.yandex.passport.internal.core.linkage;

import android.app.Activity;

import com.yandex.passport.internal.ui.bouncer.error.BouncerErrorView;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabUi;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlabView;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 2 builds the error slab view.
 */
public final class ErrorSlabUiFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    /**
     * The switch in get has only a default branch, so 2 and every other value build the same
     * object.
     */
    public final int selector;

    public ErrorSlabUiFactory(Provider provider, Provider secondProvider, Provider thirdProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            default:
                // Providers are cast by position, so a mismatched provider fails here with
                // ClassCastException.
                return new ErrorSlabUi((Activity) provider.get(), (ErrorSlabView) secondProvider.get(), (BouncerErrorView) thirdProvider.get());
        }
    }
}
