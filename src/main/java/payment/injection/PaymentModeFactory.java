/*
 * Produces a new NetworkConfig from a module that get() casts to LibraryBuildConfig. Only its
 * environment changes the result, and every type value takes the single default branch.
 */
package payment.injection;

import payment.kit.Environment;

import app.async.NetworkConfig;
import app.async.SslContextCreator;

/**
 * The payment binding of com.yandex.passport.internal.di.module.BouncerActivityFactory: the mode
 * of the payment config. Takes no provider.
 */
public final class PaymentModeFactory implements dagger.internal.Factory {

    // Selects which binding get() provides
    public final int type;
    public final Object module;

    public PaymentModeFactory(int i, Object obj) {
        this.type = i;
        this.module = obj;
    }

    @Override
    public final Object get() {
        int i = this.type;
        Object obj = this.module;
        switch (i) {
            default:
                // Example: TESTING passes true to EnvironmentFlag.of, while STAGING, TESTING2,
                // LOCAL and PRODUCTION all pass false. A null module throws NullPointerException
                // when the environment field is read.
                ixvolia.LibraryBuildConfig paymentConfig = (ixvolia.LibraryBuildConfig) obj;
                // The mode depends only on whether the payment environment is TESTING.
                SslContextCreator mode = jvminternal.EnvironmentFlag.of(paymentConfig.environment == Environment.TESTING);
                java.util.List emptyList = kotlin.collections.EmptyList.INSTANCE;
                return new NetworkConfig(false, mode, emptyList, null);
        }
    }
}
