/*
 * Dagger factory whose get builds a new VerifyResultActor from three providers, cast in order to
 * the flag repository, the URL dispatcher and the current-account provider.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.BaseUrlDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the actor that verifies a result.
 */
public final class VerifyResultActorFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int selector;

    public VerifyResultActorFactory(Provider provider, Provider secondProvider, Provider thirdProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // There is only a default branch, so every selector value builds the same actor.
        switch (selector) {
            default:
                // A provider in the wrong position fails here, at get time, with a
                // ClassCastException rather than at construction.
                return new VerifyResultActor((FlagRepository) provider.get(), (BaseUrlDispatcher) secondProvider.get(), (CurrentAccountProvider) thirdProvider.get());
        }
    }
}
