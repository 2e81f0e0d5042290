/*
 * Dagger factory whose get builds a new SlothDependenciesFactory from six providers, cast in order
 * to the activity, the string repository, the activity dispatchers, the orientation locker, the
 * debug info delegate and the network status. The stored selector is read only by the switch in
 * get.
 */
package com.yandex.passport.internal.ui.challenge;

import android.app.Activity;

import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.internal.ui.bouncer.model.NetworkStatus;
import com.yandex.passport.internal.ui.sloth.DebugInfoDelegate;
import com.yandex.passport.internal.ui.sloth.SlothDependenciesFactory;
import com.yandex.passport.internal.ui.sloth.SlothStringRepository;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuOrientationLockerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 1 builds the sloth dependencies of the user menu.
 */
public final class ChallengeProviderFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final int selector;

    public ChallengeProviderFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        // There is only a default branch, so the selector value never changes what is built.
        switch (selector) {
            default:
                // Each call builds a new instance; a provider in the wrong position fails here
                // with a ClassCastException.
                return new SlothDependenciesFactory((Activity) provider.get(), (SlothStringRepository) secondProvider.get(), (ActivityDispatchers) thirdProvider.get(), (UserMenuOrientationLockerImpl) fourthProvider.get(), (DebugInfoDelegate) fifthProvider.get(), (NetworkStatus) sixthProvider.get());
        }
    }
}
