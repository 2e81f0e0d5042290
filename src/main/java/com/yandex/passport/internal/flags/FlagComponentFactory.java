/*
 * A single javax.inject Provider whose variant field selects which object get() builds. Variant 0
 * builds a FlagRepository and variant 1 builds a PushSubscriptionLauncher. In both cases the five
 * constructor arguments come from the five stored providers, first to fifth. Each call to get()
 * asks the stored providers again and returns a new object.
 */
package com.yandex.passport.internal.flags;

import android.content.Context;

import com.yandex.passport.common.permission.PermissionChecker;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.OverridesStorage;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.push.PushDependencies;
import com.yandex.passport.internal.push.PushSubscriptionLauncher;
import javax.inject.Provider;

/**
 * One class serves three factories, chosen by variant. 0 builds FlagRepository, 1 builds
 * PushSubscriptionLauncher, and 2 (payment/injection/PaymentApiFactory) builds the payment API.
 */
public final class FlagComponentFactory implements Provider {
    public final javax.inject.Provider provider1;
    public final javax.inject.Provider provider2;
    public final javax.inject.Provider provider3;
    public final javax.inject.Provider provider4;
    /**
     * Typed as Object but cast to javax.inject.Provider in both built variants, so it must hold a
     * Provider for them.
     */
    public final Object provider5;
    public final int variant;

    @Override
    public final Object get() {
        // The locals rename the fields: local provider4 is field provider1, provider3 is
        // provider2, provider2 is provider3, and provider5 is provider4. As a result, each
        // constructor argument takes the field at the same position.
        Object provider = this.provider5;
        javax.inject.Provider provider2 = this.provider3;
        javax.inject.Provider provider3 = this.provider2;
        javax.inject.Provider provider4 = this.provider1;
        javax.inject.Provider provider5 = this.provider4;
        int i2 = this.variant;
        switch (i2) {
            case 0:
                // The casts must match what each stored provider returns. A mismatch surfaces as a
                // ClassCastException at get(), not at construction.
                return new FlagRepository((ExperimentsStorage) provider4.get(), (OverridesStorage) provider3.get(), (FeatureFlagResolver) provider2.get(), (ExperimentOverrideFlagResolver) provider5.get(), (NullFlagResolver) ((javax.inject.Provider) provider).get());
            case 1:
                return new PushSubscriptionLauncher((Context) provider4.get(), (AuthProperties) provider3.get(), (PermissionChecker) provider2.get(), (FlagRepository) provider5.get(), (PushDependencies) ((javax.inject.Provider) provider).get());
            // Any variant other than 0 or 1 reaches this branch and throws an AssertionError
            // carrying the variant number.
            default:
                throw new AssertionError(i2);
        }
    }

    /**
     * The parameter names are shifted, but the fields are assigned in order. provider6 must be an
     * javax.inject.Provider for variants 0 and 1, and a ModuleHolder for variant 2.
     */
    public FlagComponentFactory(javax.inject.Provider provider, javax.inject.Provider provider3, javax.inject.Provider provider4, javax.inject.Provider provider5, javax.inject.Provider provider6, int i2) {
        // Constructor arguments are stored in the same order in which get() passes them on, so the
        // caller supplies them in constructor-parameter order.
        this.variant = i2;
        this.provider1 = provider;
        this.provider2 = provider3;
        this.provider3 = provider4;
        this.provider4 = provider5;
        this.provider5 = provider6;
    }
}
