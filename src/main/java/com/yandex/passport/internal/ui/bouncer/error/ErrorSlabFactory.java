package com.yandex.passport.internal.ui.bouncer.error;

import com.yandex.passport.common.analytics.AnalyticsTracker;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.clipboard.ClipboardController;
import com.yandex.passport.internal.ui.ActivityOrientationController;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;

/**
 * Provider-based factory. Each get call asks all six providers again and builds a fresh ErrorSlab.
 */
public final class ErrorSlabFactory implements rh.d_2 {
    public final th.a_2<AnalyticsTracker> analyticsProvider;
    public final th.a_2<ClientCredentials> configProvider;
    public final th.a_2<ClipboardController> clipboardProvider;
    public final th.a_2<ActivityOrientationController> navigatorProvider;
    public final th.a_2<ErrorSlabUi> slabProvider;
    public final th.a_2<BouncerWishSource> wishSourceProvider;

    /**
     * The parameter order differs from the field order. The providers are stored under the names
     * shown, and get passes them to ErrorSlab in the order ui, wish source, credentials,
     * analytics, clipboard, orientation controller.
     */
    public ErrorSlabFactory(th.a_2<ErrorSlabUi> provider, th.a_2<BouncerWishSource> provider2, th.a_2<ClientCredentials> provider3, th.a_2<AnalyticsTracker> provider4, th.a_2<ClipboardController> provider5, th.a_2<ActivityOrientationController> provider6) {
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
        return new ErrorSlab(this.slabProvider.get(), this.wishSourceProvider.get(), this.configProvider.get(), this.analyticsProvider.get(), this.clipboardProvider.get(), this.navigatorProvider.get());
    }
}
