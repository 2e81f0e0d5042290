/*
 * Holds a module object, two providers and a selector, and get() branches on the selector.
 * Selector 1 casts the module to PaymentArguments and passes both provider values and two SDK
 * config fields to EmptySerializers.create. Any other value casts the module to NetworkModule and
 * wraps the two provider values in a new NetworkRequestHandler. What provider and secondProvider
 * must yield changes with the branch, so a factory has to be built with providers that match its
 * selector.
 */
package payment.injection;

import com.yandex.passport.api.EmptySerializers;

import dagger.internal.Factory;

import intrinsics.Intrinsics;

import app.flags.FlagsRepository;

import ixvolia.EnvironmentConfig;

import mobilebackend.MobileBackend;

import modules.NetworkModule;

import networking.NetworkRequestHandler;

import payment.kit.ConsoleLoggingMode;

import paymentmodule.PaymentArguments;

import javax.inject.Provider;

import sdk.SdkConfig;

/**
 * The payment bindings of com.yandex.passport.internal.di.module.CommonNetworkFactory: selector 1
 * builds the Diehard API client from config and logging mode, and any other value the request
 * handler.
 */
public final class PaymentNetworkFactory implements Factory {

    // Picks which binding get() provides.
    public final int selector;
    public final Object module;
    public final Provider provider;
    public final Provider secondProvider;

    /**
     * selector comes last in the argument list, unlike the field order. Nothing is checked here,
     * so a module or provider of the wrong type fails only when get() casts it, as a
     * ClassCastException.
     */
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
                PaymentArguments appModule = (PaymentArguments) module;
                // Both providers are queried before either value is cast or checked, and before
                // getClass() runs on the module.
                Object config = provider.get();
                Object loggingMode = secondProvider.get();
                appModule.getClass();
                Intrinsics.checkNotNullParameter("config", (EnvironmentConfig) config);
                Intrinsics.checkNotNullParameter("consoleLoggingMode", (ConsoleLoggingMode) loggingMode);
                SdkConfig sdkConfig = appModule.sdkConfig;
                // Only the options and extras of the SDK config are passed; its enabled and active
                // flags are not used by this binding.
                return EmptySerializers.create((ConsoleLoggingMode) loggingMode, (EnvironmentConfig) config, sdkConfig.options, sdkConfig.extras);
            }
            default: {
                NetworkModule networkModule = (NetworkModule) module;
                Object network = provider.get();
                Object flagsStore = secondProvider.get();
                networkModule.getClass();
                Intrinsics.checkNotNullParameter("network", (MobileBackend) network);
                Intrinsics.checkNotNullParameter("flagsStore", (FlagsRepository) flagsStore);
                return new NetworkRequestHandler((MobileBackend) network, (FlagsRepository) flagsStore);
            }
        }
    }
}
