/*
 * Dagger factory whose selector picks which use case get builds. The seven-argument constructor
 * stores an explicit selector and a sixth provider; the five-argument constructor, reached through
 * create, sets the sixth provider to null and the selector to -1, which falls into the default
 * branch. Each get call resolves the providers anew, so calls never share a result.
 */
package com.yandex.passport.internal.core.announcing;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.ui.lang.UiLanguageProvider;
import com.yandex.passport.internal.ContextUtils;
import com.yandex.passport.internal.common.TldResolver;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.helper.PersonProfileHelper;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.usecase.SuspiciousUrlUseCase;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.internal.usecase.GetCountrySuggestionUseCase;
import com.yandex.passport.internal.usecase.RequestSmsUseCase;
import com.yandex.passport.internal.usecase.SmsCodeSendingUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 1 builds the password change use case (SuspiciousUrlUseCase); the factories made by create build the SMS request use case.
 */
public final class AnnouncingUseCaseFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    /**
     * Only 1 is handled specially; every other value, including the -1 set by the five-argument
     * constructor, builds RequestSmsUseCase.
     */
    public final int selector;

    public AnnouncingUseCaseFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.selector = selector;
    }

    public AnnouncingUseCaseFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        // Left null because selector -1 never reaches the branch that reads sixthProvider.
        this.sixthProvider = null;
        this.selector = -1;
    }

    public static AnnouncingUseCaseFactory create(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider) {
        return new AnnouncingUseCaseFactory(provider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 1:
                // This branch needs all six providers; a factory built with selector 1 and a null
                // sixthProvider throws NullPointerException here.
                return new SuspiciousUrlUseCase((DispatcherProvider) provider.get(), (AccountsRetriever) secondProvider.get(), (ClientChooser) thirdProvider.get(), (UiLanguageProvider) fourthProvider.get(), (TldResolver) fifthProvider.get(), (PersonProfileHelper) sixthProvider.get());
            default:
                // Only five providers are read here, and CommonErrors is created directly, so
                // every call gets a new one; the providers map by position to SMS code sending,
                // context utilities, suggested language, country suggestion and dispatcher.
                return new RequestSmsUseCase((SmsCodeSendingUseCase) provider.get(), (ContextUtils) secondProvider.get(), new CommonErrors(), (SuggestedLanguageUseCase) thirdProvider.get(), (GetCountrySuggestionUseCase) fourthProvider.get(), (DispatcherProvider) fifthProvider.get());
        }
    }
}
