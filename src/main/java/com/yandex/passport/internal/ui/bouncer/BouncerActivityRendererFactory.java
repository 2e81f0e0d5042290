package com.yandex.passport.internal.ui.bouncer;

import android.app.Activity;

import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlab;
import com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlabBinding;
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingPresenter;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingSlab;
import com.yandex.passport.internal.ui.bouncer.loading.NetworkStateCollector;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab2;
import com.yandex.passport.internal.ui.bouncer.sloth.SlothUiHolder;
import com.yandex.passport.internal.ui.common.web.WebViewSlab;

/**
 * Builds a new BouncerActivityRenderer on every get, pulling each dependency from its provider at
 * that moment rather than caching one renderer.
 */
public final class BouncerActivityRendererFactory implements rh.d_2 {

    public final th.a_2<Activity> ActivityProvider;
    public final th.a_2<SlothUiHolder> SlothSlabProvider;
    public final th.a_2<BouncerView> bouncerViewUiProvider;
    public final th.a_2<BouncerWishSource> wishSourceProvider;
    public final th.a_2<RoundaboutSlab2> unoRoundaboutSlabProvider;
    public final th.a_2<LoadingSlab> loadingSlabProvider;
    public final th.a_2<LoadingPresenter> loadingWithBackgroundSlabProvider;
    public final th.a_2<ErrorSlab> errorSlabProvider;
    public final th.a_2<FallbackSlab> setupPinSlabProvider;
    public final th.a_2<WebViewSlab> webViewSlabProvider;
    public final th.a_2<WrongAccountSlabBinding> wrongAccountSlabProvider;
    public final th.a_2<NetworkStateCollector> waitConnectionSlabProvider;
    public final th.a_2<AccountReporter> reporterProvider;

    /**
     * Field names differ from what some providers supply. setupPinSlabProvider yields the
     * FallbackSlab, and unoRoundaboutSlabProvider yields the RoundaboutSlab2.
     */
    public BouncerActivityRendererFactory(th.a_2<Activity> activityProvider, th.a_2<SlothUiHolder> slothSlabProvider, th.a_2<BouncerView> bouncerViewUiProvider, th.a_2<BouncerWishSource> wishSourceProvider, th.a_2<RoundaboutSlab2> unoRoundaboutSlabProvider, th.a_2<LoadingSlab> loadingSlabProvider, th.a_2<LoadingPresenter> loadingWithBackgroundSlabProvider, th.a_2<ErrorSlab> errorSlabProvider, th.a_2<FallbackSlab> setupPinSlabProvider, th.a_2<WebViewSlab> webViewSlabProvider, th.a_2<WrongAccountSlabBinding> wrongAccountSlabProvider, th.a_2<NetworkStateCollector> waitConnectionSlabProvider, th.a_2<AccountReporter> reporterProvider) {
        this.ActivityProvider = activityProvider;
        this.SlothSlabProvider = slothSlabProvider;
        this.bouncerViewUiProvider = bouncerViewUiProvider;
        this.wishSourceProvider = wishSourceProvider;
        this.unoRoundaboutSlabProvider = unoRoundaboutSlabProvider;
        this.loadingSlabProvider = loadingSlabProvider;
        this.loadingWithBackgroundSlabProvider = loadingWithBackgroundSlabProvider;
        this.errorSlabProvider = errorSlabProvider;
        this.setupPinSlabProvider = setupPinSlabProvider;
        this.webViewSlabProvider = webViewSlabProvider;
        this.wrongAccountSlabProvider = wrongAccountSlabProvider;
        this.waitConnectionSlabProvider = waitConnectionSlabProvider;
        this.reporterProvider = reporterProvider;
    }

    @Override
    public final Object get() {
        // Argument positions map one-to-one onto the renderer constructor. Every provider has a
        // distinct type, so a swapped pair fails to compile instead of wiring the wrong slab.
        return new BouncerActivityRenderer(this.ActivityProvider.get(), this.SlothSlabProvider.get(), this.bouncerViewUiProvider.get(), this.wishSourceProvider.get(), this.unoRoundaboutSlabProvider.get(), this.loadingSlabProvider.get(), this.loadingWithBackgroundSlabProvider.get(), this.errorSlabProvider.get(), this.setupPinSlabProvider.get(), this.webViewSlabProvider.get(), this.wrongAccountSlabProvider.get(), this.waitConnectionSlabProvider.get(), this.reporterProvider.get());
    }
}
