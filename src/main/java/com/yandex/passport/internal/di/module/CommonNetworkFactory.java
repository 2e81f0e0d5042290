/*
 * Builds a new OkHttpRequestUseCase on each get() call, as a Dagger factory, from a coroutine
 * dispatcher provider and a base OkHttp use case. The switch has only a default branch, so every
 * selector value gives the same binding.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;

import dagger.internal.Factory;

import intrinsics.Intrinsics;

import javax.inject.Provider;


/**
 * Builds the request use case (the SDK object and the request handler of the payment module are
 * built by payment/injection/PaymentNetworkFactory).
 */
public final class CommonNetworkFactory implements Factory {

    // Picks which binding get() provides.
    public final int selector;
    /**
     * Cast to ModuleHolder in get(), so any other runtime type fails there with
     * ClassCastException.
     */
    public final Object module;
    public final Provider provider;
    public final Provider secondProvider;

    public CommonNetworkFactory(Object module, Provider provider, Provider secondProvider, int selector) {
        this.selector = selector;
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        Provider provider = this.provider;
        Object module = this.module;
        Provider secondProvider = this.secondProvider;
        switch (selector) {
            default: {
                ModuleHolder moduleHolder = (ModuleHolder) module;
                // provider must supply the DispatcherProvider and secondProvider the
                // BaseOkHttpUseCase. If they are swapped at construction, the casts below throw
                // ClassCastException.
                Object dispatchers = provider.get();
                Object useCase = secondProvider.get();
                // Throws NullPointerException when the module is null, after both providers have
                // already been called.
                moduleHolder.getClass();
                Intrinsics.checkNotNullParameter("coroutineDispatchers", (DispatcherProvider) dispatchers);
                Intrinsics.checkNotNullParameter("baseOkHttpUseCase", (BaseOkHttpUseCase) useCase);
                return new OkHttpRequestUseCase((DispatcherProvider) dispatchers, (BaseOkHttpUseCase) useCase);
            }
        }
    }
}
