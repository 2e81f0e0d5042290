/*
 * Builds a BindPhoneHelper, handing it the account retriever and updater together with the network
 * client chooser, the language and country suggestion use cases, and a dispatcher provider.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.ui.bind_phone.BindPhoneHelper;
import com.yandex.passport.internal.usecase.GetCountrySuggestionUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 2 builds the phone binding helper.
 */
public final class BindPhoneHelperFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    /**
     * The switch has only a default branch, so any value, 2 or not, builds the helper.
     */
    public final int selector;

    public BindPhoneHelperFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int selector) {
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
                // Providers are read in declaration order, one per constructor argument, on every
                // get. A provider of the wrong type fails its cast with ClassCastException.
                return new BindPhoneHelper((ClientChooser) provider.get(), (AccountsRetriever) secondProvider.get(), (AccountsUpdater) thirdProvider.get(), (SuggestedLanguageUseCase) fourthProvider.get(), (GetCountrySuggestionUseCase) fifthProvider.get(), (DispatcherProvider) sixthProvider.get());
        }
    }
}
