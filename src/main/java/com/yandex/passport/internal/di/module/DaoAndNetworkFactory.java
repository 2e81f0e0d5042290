/*
 * Serves two Dagger bindings chosen by selector. Selector 0 returns the push-subscription
 * extra-UID DAO held by a database helper. Any other selector returns the injected
 * DefaultBaseUrlDispatcher unchanged as its binding. Neither branch creates a new object.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.internal.database.ExtraUidsForPushSubscriptionDao;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.network.DefaultBaseUrlDispatcher;

import dagger.internal.Factory;

import intrinsics.Intrinsics;

import javax.inject.Provider;

public final class DaoAndNetworkFactory implements Factory {

    // Picks which binding get() provides.
    public final int selector;
    /**
     * Must be a DatabaseModule for selector 0 and a ModuleHolder for any other value, or the cast
     * in get() throws.
     */
    public final Object module;
    public final Provider provider;

    public DaoAndNetworkFactory(Object module, Provider provider, int selector) {
        this.selector = selector;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Provider provider = this.provider;
        Object module = this.module;
        switch (selector) {
            case 0: {
                DatabaseModule databaseModule = (DatabaseModule) module;
                Object helper = provider.get();
                databaseModule.getClass();
                PassportDatabaseHelper passportDatabaseHelper = (PassportDatabaseHelper) helper;
                ExtraUidsForPushSubscriptionDao extraUidsForPushSubscriptionDao = passportDatabaseHelper.extraUidsForPushSubscriptionDao;
                // The helper's own field is checked and then returned, so every consumer shares
                // the DAO instance owned by that helper.
                EmptySerializers.checkNotNullFromProvides(extraUidsForPushSubscriptionDao);
                return extraUidsForPushSubscriptionDao;
            }
            default: {
                ModuleHolder moduleHolder = (ModuleHolder) module;
                Object dispatcher = provider.get();
                moduleHolder.getClass();
                Intrinsics.checkNotNullParameter("impl", (DefaultBaseUrlDispatcher) dispatcher);
                // The injected implementation is returned as it is, so its lifetime follows
                // whatever scope the provider gives it.
                return (DefaultBaseUrlDispatcher) dispatcher;
            }
        }
    }
}
