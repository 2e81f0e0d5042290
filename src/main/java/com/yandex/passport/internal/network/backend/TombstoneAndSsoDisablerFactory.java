/*
 * Provides one of two unrelated objects, picked by a selector fixed at construction. Each takes
 * exactly two dependencies, so one pair of raw providers serves either.
 */
package com.yandex.passport.internal.network.backend;

import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.sso.SsoEnabledChecker;
import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the master token tombstone manager, 2 the SSO checker (the graph's SSO disabler).
 */
public final class TombstoneAndSsoDisablerFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final int selector;

    public TombstoneAndSsoDisablerFactory(Provider provider, Provider secondProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            // Selector 0 needs provider to yield a DataStoreManagerImpl and secondProvider a
            // ClientCredentials, or the casts throw.
            case 0:
                return new MasterTokenTombstoneManagerImpl((DataStoreManagerImpl) provider.get(), (ClientCredentials) secondProvider.get());
            // Every selector other than 0 reaches this branch, not only 2. It reads AuthProperties
            // and FlagRepository from the same two providers.
            default:
                return new SsoEnabledChecker((AuthProperties) provider.get(), (FlagRepository) secondProvider.get());
        }
    }
}
