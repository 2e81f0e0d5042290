/*
 * Builds one of two objects from three javax.inject providers and a module object. Id 0 makes a
 * LiteRegFlow for lite registration, and any other id makes a CardBindingPresenter for card
 * binding. Each get() call calls get() on all three providers and constructs a new object. What
 * each provider returns must match the cast used by the chosen branch.
 */
package com.yandex.passport.internal.ui.domik.di;

import app.card.bind.CardBindingPresenter;
import app.card.bind.CardBindingRouter;

import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.ui.domik.CommonViewModel;
import com.yandex.passport.internal.ui.domik.ZentavioRouter;
import com.yandex.passport.internal.ui.domik.litereg.LiteRegFlow;

import ii.l_2;

import paymentkit.BindingCallbacks;

import bindings.BindingService;

public final class ZentavioViewModelProvider implements dagger.internal.Factory {
    public final int switchId;
    public final Object otherSource;
    public final javax.inject.Provider source;
    public final javax.inject.Provider secondaryOtherSource;
    public final javax.inject.Provider secondarySource;

    /**
     * Unlike the other switching providers here, the id comes last, and three providers sit
     * between it and the source object.
     */
    public ZentavioViewModelProvider(Object obj, javax.inject.Provider dp2, javax.inject.Provider dp3, javax.inject.Provider dp4, int i) {
        this.switchId = i;
        this.otherSource = obj;
        this.source = dp2;
        this.secondaryOtherSource = dp3;
        this.secondarySource = dp4;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                ZentavioDependencies zentavioDependencies = (ZentavioDependencies) this.otherSource;
                // The three providers are read in the order source, secondaryOtherSource,
                // secondarySource, but LiteRegFlow takes flagRepository first, then
                // commonViewModel, then the router.
                CommonViewModel commonViewModel = (CommonViewModel) this.source.get();
                ZentavioRouter zentavioRouter = (ZentavioRouter) this.secondaryOtherSource.get();
                FlagRepository flagRepository = (FlagRepository) this.secondarySource.get();
                // getClass() discards its result; on a null otherSource it throws
                // NullPointerException after the three providers have already been called.
                zentavioDependencies.getClass();
                l_2.f("commonViewModel", commonViewModel);
                l_2.f("zentavioRouter", zentavioRouter);
                l_2.f("flagRepository", flagRepository);
                return new LiteRegFlow(flagRepository, commonViewModel, zentavioRouter);
            default:
                payment.injection.PaymentModule module = (payment.injection.PaymentModule) this.otherSource;
                CardBindingRouter bindingModel = (CardBindingRouter) this.source.get();
                BindingService sbpBindingService = (BindingService) this.secondaryOtherSource.get();
                BindingCallbacks paymentCallbacks = (BindingCallbacks) this.secondarySource.get();
                // The same pattern applies here: a null module throws only after all three payment
                // providers have been read.
                module.getClass();
                l_2.f("bindingModel", bindingModel);
                l_2.f("sbpBindingService", sbpBindingService);
                l_2.f("paymentCallbacks", paymentCallbacks);
                return new CardBindingPresenter(bindingModel, sbpBindingService, paymentCallbacks);
        }
    }
}
