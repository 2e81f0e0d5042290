/*
 * Dagger factory whose get builds a new ChallengeHelper from six providers. Each provider is cast
 * to the constructor parameter in the same position: URL dispatcher, challenge use case,
 * authorization URL use case, UI language provider, challenge feature and reporter. The stored
 * selector is read only by the switch in get.
 */
package com.yandex.passport.internal.ui.challenge;

import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.features.ChallengeFeature;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.usecase.GetAuthorizationUrlUseCase;
import com.yandex.passport.internal.usecase.GetChallengeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the challenge helper.
 */
public final class ChallengeDelegate implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final int selector;

    public ChallengeDelegate(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int selector) {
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
        // Every selector value falls to the default branch, so the selector does not change what
        // is built.
        switch (selector) {
            default:
                // The provider order must match the constructor. A mismatch fails here, at get
                // time, with a ClassCastException rather than at construction, and each call
                // builds a new helper.
                return new ChallengeHelper((BaseUrlDispatcher) provider.get(), (GetChallengeUseCase) secondProvider.get(), (GetAuthorizationUrlUseCase) thirdProvider.get(), (UiLanguageProvider) fourthProvider.get(), (ChallengeFeature) fifthProvider.get(), (com.yandex.passport.internal.report.reporters.FeatureGatedReporterThree) sixthProvider.get());
        }
    }
}
