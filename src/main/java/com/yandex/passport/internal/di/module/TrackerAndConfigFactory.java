package com.yandex.passport.internal.di.module;

import adapter.AdapterConfig;

import android.content.Context;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.network.BackendParser;

import dagger.internal.Factory;

import intrinsics.Intrinsics;

import modules.AppModule;

import paymentcore.LoggingMode;
import ixvolia.PaymentConfig;
import paymentcore.PaymentData;

import javax.inject.Provider;

import sdk.SdkConfig;

/**
 * Like the single-provider factories, but each binding takes two inputs, from provider and
 * secondProvider in that order.
 */
public final class TrackerAndConfigFactory implements Factory {

    // Picks which binding get() provides.
    public final int selector;
    public final Object module;
    public final Provider provider;
    public final Provider secondProvider;

    public TrackerAndConfigFactory(Object module, Provider provider, Provider secondProvider, int selector) {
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
                Object tracker = provider.get();
                Object clock = secondProvider.get();
                moduleHolder.getClass();
                Intrinsics.checkNotNullParameter("appAnalyticsTracker", (AnalyticsTracker) tracker);
                Intrinsics.checkNotNullParameter("clock", (TimeUtils) clock);
                return new BackendParser((AnalyticsTracker) tracker, (TimeUtils) clock);
            }
            default: {
                AppModule appModule = (AppModule) module;
                Object config = provider.get();
                Object loggingMode = secondProvider.get();
                appModule.getClass();
                Intrinsics.checkNotNullParameter("config", (AdapterConfig) config);
                Intrinsics.checkNotNullParameter("consoleLoggingMode", (LoggingMode) loggingMode);
                Context context = appModule.context;
                PaymentData paymentData = appModule.paymentData;
                PaymentConfig paymentConfig = appModule.paymentConfig;
                SdkConfig sdkConfig = appModule.sdkConfig;
                boolean enabled = sdkConfig.enabled;
                boolean active = sdkConfig.active;
                // The SDK config is split into its fields here; the enabled and active flags are
                // passed on unchanged.
                return EmptySerializers.createFromContext(context, (LoggingMode) loggingMode, paymentConfig, paymentData, (AdapterConfig) config, sdkConfig.options, sdkConfig.extras, enabled, active);
            }
        }
    }
}
