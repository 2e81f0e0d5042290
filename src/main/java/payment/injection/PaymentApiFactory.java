/*
 * A provider whose get builds the payment API from an environment config, two strings and a
 * console logging mode. It first requires the module holder and the two typed arguments to be
 * non-null. The variant is always 2, and the switch has only a default branch.
 */
package payment.injection;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.internal.di.module.ModuleHolder;
import ixvolia.EnvironmentConfig;
import payment.kit.ConsoleLoggingMode;
import kotlin.jvm.internal.Intrinsics;

/**
 * The payment binding of com.yandex.passport.internal.flags.FlagComponentFactory (its variant 2):
 * the payment API.
 */
public final class PaymentApiFactory implements javax.inject.Provider {
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final javax.inject.Provider provider3;
    public final javax.inject.Provider provider4;
    public final Object provider5;
    public final int variant;

    /**
     * Fixes the variant at 2. The module holder is kept as provider5 and used as is, not through
     * get().
     */
    public PaymentApiFactory(ModuleHolder moduleHolder, javax.inject.Provider provider, javax.inject.Provider provider2, javax.inject.Provider provider3, javax.inject.Provider provider4) {
        this.variant = 2;
        this.provider5 = moduleHolder;
        this.provider1 = provider;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
    }

    @Override
    public final Object get() {
        // The locals rename the fields crosswise: provider1 supplies the environment config,
        // provider2 the first string, provider3 the second and provider4 the logging mode.
        Object provider = this.provider5;
        javax.inject.Provider provider2 = this.provider3;
        javax.inject.Provider provider3 = this.provider2;
        javax.inject.Provider provider4 = this.provider1;
        javax.inject.Provider provider5 = this.provider4;
        switch (this.variant) {
            default:
                EnvironmentConfig environmentConfig = (EnvironmentConfig) provider4.get();
                String str = (String) provider3.get();
                // The strings are passed on in that order, provider2's value before provider3's.
                String str2 = (String) provider2.get();
                ConsoleLoggingMode consoleLoggingMode = (ConsoleLoggingMode) provider5.get();
                ModuleHolder moduleHolder = (ModuleHolder) provider;
                // Throws if the module holder is null, before the arguments are checked.
                moduleHolder.getClass();
                // Only these two values go through checkNotNullParameter, and only after all four
                // providers have been called.
                Intrinsics.checkNotNullParameter(environmentConfig, "libraryBuildConfig");
                Intrinsics.checkNotNullParameter(consoleLoggingMode, "consoleLoggingMode");
                return EmptySerializers.createPaymentApi(consoleLoggingMode, environmentConfig, str, str2);
        }
    }
}
