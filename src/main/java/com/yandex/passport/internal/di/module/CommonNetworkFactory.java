package com.yandex.passport.internal.di.module;

import adapter.AdapterConfig;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;

import dagger.internal.Factory;

import intrinsics.Intrinsics;

import mobilebackend.Network;

import modules.AppModule;
import modules.NetworkModule;

import networking.FlagsRepository;
import networking.NetworkRequestHandler;

import paymentcore.LoggingMode;

import javax.inject.Provider;

import sdk.SdkConfig;

/**
 * Selector 0 builds the request use case, 1 the SDK object from config and logging mode, and any
 * other value the request handler.
 */
public final class CommonNetworkFactory implements Factory {

    // Picks which binding get() provides.
    public final int selector;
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
            case 0: {
                ModuleHolder moduleHolder = (ModuleHolder) module;
                // Both providers are called before the null checks, so both dependencies are
                // created even if the first is null.
                Object dispatchers = provider.get();
                Object useCase = secondProvider.get();
                moduleHolder.getClass();
                Intrinsics.checkNotNullParameter("coroutineDispatchers", (DispatcherProvider) dispatchers);
                Intrinsics.checkNotNullParameter("baseOkHttpUseCase", (BaseOkHttpUseCase) useCase);
                return new OkHttpRequestUseCase((DispatcherProvider) dispatchers, (BaseOkHttpUseCase) useCase);
            }
            case 1: {
                AppModule appModule = (AppModule) module;
                Object config = provider.get();
                Object loggingMode = secondProvider.get();
                appModule.getClass();
                Intrinsics.checkNotNullParameter("config", (AdapterConfig) config);
                Intrinsics.checkNotNullParameter("consoleLoggingMode", (LoggingMode) loggingMode);
                SdkConfig sdkConfig = appModule.sdkConfig;
                // Only the options and extras of the SDK config are passed; its enabled and active
                // flags are not used by this binding.
                return EmptySerializers.create((LoggingMode) loggingMode, (AdapterConfig) config, sdkConfig.options, sdkConfig.extras);
            }
            default: {
                NetworkModule networkModule = (NetworkModule) module;
                Object network = provider.get();
                Object flagsStore = secondProvider.get();
                networkModule.getClass();
                Intrinsics.checkNotNullParameter("network", (Network) network);
                Intrinsics.checkNotNullParameter("flagsStore", (FlagsRepository) flagsStore);
                return new NetworkRequestHandler((Network) network, (FlagsRepository) flagsStore);
            }
        }
    }
}
