/*
 * Builds a fresh SqlSubscriptionDao over the database helper from its single provider on each
 * get() call.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.database.SqlSubscriptionDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the DAO of the push subscriptions over the database helper.
 */
public final class GcmSubscriptionsDaoFactory implements Factory {
    public final Object module;
    public final Provider provider;
    public final int selector;

    public GcmSubscriptionsDaoFactory(Object module, Provider provider, int selector) {
        this.module = module;
        this.provider = provider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            // Every selector takes this branch; the module is cast to DatabaseModule first, so a
            // module of another type throws ClassCastException, and a null one
            // NullPointerException, before the helper is requested.
            default:
                ((DatabaseModule) module).getClass();
                return new SqlSubscriptionDao((PassportDatabaseHelper) provider.get());
        }
    }
}
