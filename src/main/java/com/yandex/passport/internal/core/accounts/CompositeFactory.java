/*
 * Builds one of two bouncer UI pieces from three provider slots chosen by selector: the network
 * state collector for the loading screen, or the phonish slab item of the account list.
 */
package com.yandex.passport.internal.core.accounts;

import android.app.Activity;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingScreenView;
import com.yandex.passport.internal.ui.bouncer.loading.NetworkStateCollector;
import com.yandex.passport.internal.ui.bouncer.model.NetworkStatus;
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialog;
import com.yandex.passport.internal.ui.bouncer.roundabout.items.PhonishSlabItem;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 2 builds the slab shown while waiting for a connection, 3 the phonish item of the account list.
 */
public final class CompositeFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    /**
     * A value of 2 picks the collector; any other value, 3 or not, falls to the slab item.
     */
    public final int selector;

    public CompositeFactory(Provider provider, Provider secondProvider, Provider thirdProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 2:
                // Both branches read the second slot as a BouncerWishSource. The first and third
                // slots differ (view and network status here, activity and delete dialog below),
                // so each instance serves one selector.
                return new NetworkStateCollector((LoadingScreenView) provider.get(), (BouncerWishSource) secondProvider.get(), (NetworkStatus) thirdProvider.get());
            default:
                return new PhonishSlabItem((Activity) provider.get(), (BouncerWishSource) secondProvider.get(), (DeleteAccountDialog) thirdProvider.get());
        }
    }
}
