/*
 * get() casts the module to PaymentArguments and takes an EnvironmentConfig and a
 * ConsoleLoggingMode from its two providers. It passes these, with the module's context, payment
 * data, payment config and four SDK config fields, to EmptySerializers.createFromContext. Every
 * selector value reaches the one default branch. Selector 1 of PaymentNetworkFactory uses the same
 * module type and provider pair, but passes only the options and extras of the SDK config, to
 * EmptySerializers.create.
 */
package payment.injection;

import android.content.Context;

import com.yandex.passport.api.EmptySerializers;

import dagger.internal.Factory;

import intrinsics.Intrinsics;

import ixvolia.EnvironmentConfig;
import ixvolia.PaymentConfig;

import payment.kit.ConsoleLoggingMode;
import payment.kit.Payer;

import paymentmodule.PaymentArguments;

import javax.inject.Provider;

import sdk.SdkConfig;

/**
 * The payment binding of com.yandex.passport.internal.di.module.TrackerAndConfigFactory: the
 * mobile-backend API client from the app module, config and logging mode.
 */
public final class PaymentTrackerAndConfigFactory implements Factory {

    // Picks which binding get() provides.
    public final int selector;
    public final Object module;
    public final Provider provider;
    public final Provider secondProvider;

    /**
     * selector is taken last and only stored.
     */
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
                PaymentArguments appModule = (PaymentArguments) module;
                Object config = provider.get();
                Object loggingMode = secondProvider.get();
                appModule.getClass();
                Intrinsics.checkNotNullParameter("config", (EnvironmentConfig) config);
                Intrinsics.checkNotNullParameter("consoleLoggingMode", (ConsoleLoggingMode) loggingMode);
                Context context = appModule.context;
                Payer paymentData = appModule.paymentData;
                PaymentConfig paymentConfig = appModule.paymentConfig;
                // sdkConfig is read without a check, so a null value throws NullPointerException
                // on the next line. context, paymentData and paymentConfig are passed on even when
                // null.
                SdkConfig sdkConfig = appModule.sdkConfig;
                boolean enabled = sdkConfig.enabled;
                boolean active = sdkConfig.active;
                // The SDK config is split into its fields here; the enabled and active flags are
                // passed on unchanged.
                return EmptySerializers.createFromContext(context, (ConsoleLoggingMode) loggingMode, paymentConfig, paymentData, (EnvironmentConfig) config, sdkConfig.options, sdkConfig.extras, enabled, active);
            }
        }
    }
}
