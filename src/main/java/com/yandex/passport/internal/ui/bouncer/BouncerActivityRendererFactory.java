/*
 * A dagger factory that assembles a BouncerActivityRenderer from thirteen injected providers. The
 * constructor only stores the providers. get() asks every provider for its value and passes the
 * values positionally to the renderer constructor, so each get() call builds a new renderer from
 * whatever instances the providers return at that moment.
 */
package com.yandex.passport.internal.ui.bouncer;

import android.app.Activity;

import com.yandex.passport.internal.report.reporters.AccountReporter;
import com.yandex.passport.internal.ui.bouncer.error.ErrorSlab;
import com.yandex.passport.internal.ui.bouncer.error.WrongAccountSlab;
import com.yandex.passport.internal.ui.bouncer.fallback.FallbackSlab;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingPresenter;
import com.yandex.passport.internal.ui.bouncer.loading.LoadingSlab;
import com.yandex.passport.internal.ui.bouncer.loading.NetworkStateCollector;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutSlab2;
import com.yandex.passport.internal.ui.bouncer.sloth.SlothUiHolder;
import com.yandex.passport.internal.ui.common.web.WebViewSlab;

public final class BouncerActivityRendererFactory implements dagger.internal.Factory {

    /**
     * Supplies the Activity that the renderer finishes with a result intent.
     */
    public final javax.inject.Provider<Activity> ActivityProvider;
    /**
     * Supplies the holder whose ui value gives the sloth slab.
     */
    public final javax.inject.Provider<SlothUiHolder> SlothSlabProvider;
    public final javax.inject.Provider<BouncerView> bouncerViewUiProvider;
    public final javax.inject.Provider<BouncerWishSource> wishSourceProvider;
    /**
     * Supplies the RoundaboutSlab2 shown for UiState.Roundabout.
     */
    public final javax.inject.Provider<RoundaboutSlab2> unoRoundaboutSlabProvider;
    /**
     * Supplies the slab for Loading states without a background.
     */
    public final javax.inject.Provider<LoadingSlab> loadingSlabProvider;
    /**
     * Supplies the LoadingPresenter used when a Loading state has showBackground set.
     */
    public final javax.inject.Provider<LoadingPresenter> loadingWithBackgroundSlabProvider;
    public final javax.inject.Provider<ErrorSlab> errorSlabProvider;
    /**
     * Supplies the FallbackSlab, which is bound for UiState.Fallback.
     */
    public final javax.inject.Provider<FallbackSlab> setupPinSlabProvider;
    /**
     * Supplies the slab bound to the challenge WebData.
     */
    public final javax.inject.Provider<WebViewSlab> webViewSlabProvider;
    /**
     * Supplies the slab presented for UiState.Idle.
     */
    public final javax.inject.Provider<WrongAccountSlab> wrongAccountSlabProvider;
    /**
     * Supplies the NetworkStateCollector presented for UiState.Closed.
     */
    public final javax.inject.Provider<NetworkStateCollector> waitConnectionSlabProvider;
    /**
     * Supplies the reporter that receives every render report.
     */
    public final javax.inject.Provider<AccountReporter> reporterProvider;

    /**
     * No get() runs here, so constructing the factory creates none of the dependencies.
     */
    public BouncerActivityRendererFactory(javax.inject.Provider<Activity> activityProvider, javax.inject.Provider<SlothUiHolder> slothSlabProvider, javax.inject.Provider<BouncerView> bouncerViewUiProvider, javax.inject.Provider<BouncerWishSource> wishSourceProvider, javax.inject.Provider<RoundaboutSlab2> unoRoundaboutSlabProvider, javax.inject.Provider<LoadingSlab> loadingSlabProvider, javax.inject.Provider<LoadingPresenter> loadingWithBackgroundSlabProvider, javax.inject.Provider<ErrorSlab> errorSlabProvider, javax.inject.Provider<FallbackSlab> setupPinSlabProvider, javax.inject.Provider<WebViewSlab> webViewSlabProvider, javax.inject.Provider<WrongAccountSlab> wrongAccountSlabProvider, javax.inject.Provider<NetworkStateCollector> waitConnectionSlabProvider, javax.inject.Provider<AccountReporter> reporterProvider) {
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
        // The argument order must follow the renderer's parameter order: activity, sloth holder,
        // view, wish source, roundabout, loading, loading with background, error, fallback, web
        // view, wrong account, wait connection, reporter.
        return new BouncerActivityRenderer(this.ActivityProvider.get(), this.SlothSlabProvider.get(), this.bouncerViewUiProvider.get(), this.wishSourceProvider.get(), this.unoRoundaboutSlabProvider.get(), this.loadingSlabProvider.get(), this.loadingWithBackgroundSlabProvider.get(), this.errorSlabProvider.get(), this.setupPinSlabProvider.get(), this.webViewSlabProvider.get(), this.wrongAccountSlabProvider.get(), this.waitConnectionSlabProvider.get(), this.reporterProvider.get());
    }
}
