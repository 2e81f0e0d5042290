package payment.injection;

import adapter.AdapterConfig;

import com.yandex.passport.api.EmptySerializers;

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
 * The payment bindings of com.yandex.passport.internal.di.module.CommonNetworkFactory: selector 1
 * builds the SDK object from config and logging mode, and any other value the request handler.
 */
public final class PaymentNetworkFactory implements Factory {

    // Picks which binding get() provides.
    public final int selector;
    public final Object module;
    public final Provider provider;
    public final Provider secondProvider;

    public PaymentNetworkFactory(Object module, Provider provider, Provider secondProvider, int selector) {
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
