package com.yandex.passport.internal.ui.challenge;

import android.app.Activity;

import com.yandex.passport.internal.ui.bouncer.model.SlothNetworkStatusImpl;
import com.yandex.passport.internal.ui.sloth.SlothDebugInformationDelegateImpl;
import com.yandex.passport.internal.ui.sloth.SlothStringRepositoryImpl;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuOrientationLockerImpl;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothDependenciesFactory;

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
        switch (selector) {
            default:
                return new UserMenuSlothDependenciesFactory((Activity) provider.get(), (SlothStringRepositoryImpl) secondProvider.get(), (Object) thirdProvider.get(), (UserMenuOrientationLockerImpl) fourthProvider.get(), (SlothDebugInformationDelegateImpl) fifthProvider.get(), (SlothNetworkStatusImpl) sixthProvider.get());
        }
    }
}
