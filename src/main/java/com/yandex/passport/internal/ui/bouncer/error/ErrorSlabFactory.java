/*
 * Dagger factory that builds an ErrorSlab from six injected providers. Each get call draws one
 * value from every provider and passes them to a new ErrorSlab, so nothing is cached here; whether
 * pieces are shared between slabs depends on how each provider is bound. Fields are declared in a
 * different order than the constructor takes them, so match them by type: the third parameter, a
 * ClientCredentials provider, lands in configProvider, and the fourth, an IdentifiersProvider
 * provider, lands in analyticsProvider.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import com.yandex.passport.common.analytics.IdentifiersProvider;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.clipboard.ClipboardController;
import com.yandex.passport.internal.ui.ActivityOrientationController;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

public final class ErrorSlabFactory implements dagger.internal.Factory {
    public final javax.inject.Provider<IdentifiersProvider> analyticsProvider;
    public final javax.inject.Provider<ClientCredentials> configProvider;
    public final javax.inject.Provider<ClipboardController> clipboardProvider;
    public final javax.inject.Provider<ActivityOrientationController> navigatorProvider;
    public final javax.inject.Provider<ErrorSlabUi> slabProvider;
    public final javax.inject.Provider<BouncerWishSource> wishSourceProvider;

    public ErrorSlabFactory(javax.inject.Provider<ErrorSlabUi> provider, javax.inject.Provider<BouncerWishSource> provider2, javax.inject.Provider<ClientCredentials> provider3, javax.inject.Provider<IdentifiersProvider> provider4, javax.inject.Provider<ClipboardController> provider5, javax.inject.Provider<ActivityOrientationController> provider6) {
        super();
        this.slabProvider = provider;
        this.wishSourceProvider = provider2;
        this.configProvider = provider3;
        this.analyticsProvider = provider4;
        this.clipboardProvider = provider5;
        this.navigatorProvider = provider6;
    }

    @Override
    public final Object get() {
        // Argument order is ui, wish source, client credentials, identifiers, clipboard,
        // orientation controller, and it must match ErrorSlab's constructor.
        return new ErrorSlab(this.slabProvider.get(), this.wishSourceProvider.get(), this.configProvider.get(), this.analyticsProvider.get(), this.clipboardProvider.get(), this.navigatorProvider.get());
    }
}
