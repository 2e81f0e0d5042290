/*
 * A Dagger factory that builds a RoundaboutPresenter from five providers, one for each constructor
 * argument.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RoundaboutPresenter_Factory implements Factory {
    public final Provider<RoundaboutView> uiProvider;
    public final Provider<BouncerWishSource> wishSourceProvider;
    public final Provider<RoundaboutTitle> whiteLabelLogoSlabProvider;
    public final Provider<LogoRoundaboutItem> yandexLogoSlabProvider;
    public final Provider<AvatarSlab> customLogoSlabProvider;

    public RoundaboutPresenter_Factory(Provider<RoundaboutView> provider, Provider<BouncerWishSource> provider2, Provider<RoundaboutTitle> provider3, Provider<LogoRoundaboutItem> provider4, Provider<AvatarSlab> provider5) {
        this.uiProvider = provider;
        this.wishSourceProvider = provider2;
        this.whiteLabelLogoSlabProvider = provider3;
        this.yandexLogoSlabProvider = provider4;
        this.customLogoSlabProvider = provider5;
    }

    @Override
    public final Object get() {
        // Each get() asks every provider once, in constructor order, and returns a new presenter.
        // Nothing is cached here, so whether the parts are shared depends on the providers' own
        // scopes. A null from any provider is rejected by the presenter's constructor checks.
        return new RoundaboutPresenter(this.uiProvider.get(), this.wishSourceProvider.get(), this.whiteLabelLogoSlabProvider.get(), this.yandexLogoSlabProvider.get(), this.customLogoSlabProvider.get());
    }
}
