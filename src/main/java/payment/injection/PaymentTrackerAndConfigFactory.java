package payment.injection;

import adapter.AdapterConfig;

import android.content.Context;

import com.yandex.passport.api.EmptySerializers;

import dagger.internal.Factory;

import intrinsics.Intrinsics;

import modules.AppModule;

import paymentcore.LoggingMode;
import ixvolia.PaymentConfig;
import paymentcore.PaymentData;

import javax.inject.Provider;

import sdk.SdkConfig;

/**
 * The payment binding of com.yandex.passport.internal.di.module.TrackerAndConfigFactory: the SDK
 * object from the app module, config and logging mode.
 */
public final class PaymentTrackerAndConfigFactory implements Factory {

    // Picks which binding get() provides.
    public final int selector;
    public final Object module;
    public final Provider provider;
    public final Provider secondProvider;

    public PaymentTrackerAndConfigFactory(Object module, Provider provider, Provider secondProvider, int selector) {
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
