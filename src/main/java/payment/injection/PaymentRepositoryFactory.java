/*
 * get() casts the module to ConfigModule, takes an EnvironmentConfig from the provider and returns
 * a new Dispatcher built with a null timeout. The selector is stored, but the switch has only a
 * default branch. The environment is read only to pick a case and is never passed on.
 */
package payment.injection;

import ixvolia.EnvironmentConfig;

import config.ConfigModule;

import kotlin.NoWhenBranchMatchedException;

import dagger.internal.Factory;

import intrinsics.Intrinsics;

import bindings.Dispatcher;

import payment.kit.Environment;

import javax.inject.Provider;

/**
 * The payment binding of com.yandex.passport.internal.di.module.RepositoryFactory: the payment
 * polling config (its backend timeout).
 */
public final class PaymentRepositoryFactory implements Factory {

    // Picks which binding get() provides.
    public final int selector;
    public final Object module;
    public final Provider provider;

    public PaymentRepositoryFactory(Object module, Provider provider, int selector) {
        this.selector = selector;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Provider provider = this.provider;
        Object module = this.module;
        switch (selector) {
            default: {
                ConfigModule configModule = (ConfigModule) module;
                // The provider value is cast to EnvironmentConfig, so any other type throws
                // ClassCastException. A null module throws NullPointerException at getClass() on
                // the next line.
                Object config = provider.get();
                configModule.getClass();
                Intrinsics.checkNotNullParameter("config", (EnvironmentConfig) config);
                // A null environment throws NullPointerException at the first ordinal() call.
                Environment paymentEnvironment = ((EnvironmentConfig) config).environment;
                // Only the first five environment ordinals are accepted; any other environment
                // throws before a holder is built.
                switch (paymentEnvironment.ordinal()) {
                    // Environment declares exactly five constants, PRODUCTION through LOCAL, with
                    // ordinals 0 to 4. Every non-null value therefore lands in these cases, and a
                    // sixth constant would go to the throwing default.
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4: {
                        // A timeout of zero means no timeout, so it is turned into null; with the
                        // constant 0 here the holder always gets null.
                        Long timeout = 0L;
                        if (timeout.longValue() == 0) {
                            timeout = null;
                        }
                        // This second check repeats the first, so its default branch cannot be
                        // reached from the outer cases.
                        switch (paymentEnvironment.ordinal()) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4: {
                                return new Dispatcher(timeout);
                            }
                            default: {
                                throw new NoWhenBranchMatchedException();
                            }
                        }
                    }
                    default: {
                        throw new NoWhenBranchMatchedException();
                    }
                }
            }
        }
    }
}
