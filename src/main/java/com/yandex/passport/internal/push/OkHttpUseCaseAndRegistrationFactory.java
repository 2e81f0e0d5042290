/*
 * Dagger factory with two shapes, chosen by constructor. The three-argument form sets selector -1,
 * so get() builds a BaseOkHttpUseCase from a dispatcher provider and an OkHttpClient provider. The
 * four-argument form with selector 0 builds a PassportPushRegistrationUseCase. Every get() creates
 * a new instance.
 */
package com.yandex.passport.internal.push;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.internal.storage.PreferenceStorage;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Without a selector builds the base OkHttp use case; selector 0 builds the push registration use case.
 */
public final class OkHttpUseCaseAndRegistrationFactory implements Factory {
    public final Object module;
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int selector;

    public OkHttpUseCaseAndRegistrationFactory(Object module, Provider provider, Provider secondProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = null;
        this.selector = -1;
    }

    /**
     * Any selector other than 0 falls through to the base use case and leaves thirdProvider
     * unused.
     */
    public OkHttpUseCaseAndRegistrationFactory(Provider provider, Provider secondProvider, Provider thirdProvider, int selector) {
        this.module = null;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        if (module != null) {
            module.getClass();
        }
        switch (selector) {
            case 0:
                // DoubleCheck.lazy defers the third dependency until its first use and then reuses
                // that one instance.
                return new PassportPushRegistrationUseCase((DispatcherProvider) provider.get(), (PreferenceStorage) secondProvider.get(), DoubleCheck.lazy(thirdProvider));
            default:
                return new BaseOkHttpUseCase((DispatcherProvider) provider.get(), (OkHttpClient) secondProvider.get());
        }
    }
}
