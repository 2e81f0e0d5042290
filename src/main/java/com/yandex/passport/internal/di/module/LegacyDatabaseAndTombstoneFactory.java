/*
 * Serves two bindings from one provider slot, whose content depends on the selector: a Context for
 * 0 and the tombstone manager for any other value. The module's required type also changes with
 * the selector.
 */
package com.yandex.passport.internal.di.module;

import android.content.Context;

import com.yandex.passport.internal.database.AccountDatabaseHelper;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the legacy database helper from the context; 1 hands on the tombstone manager
 * implementation under its interface.
 */
public final class LegacyDatabaseAndTombstoneFactory implements Factory {
    public final Object module;
    public final Provider provider;
    public final int selector;

    public LegacyDatabaseAndTombstoneFactory(Object module, Provider provider, int selector) {
        this.module = module;
        this.provider = provider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            // The module must be a DatabaseModule here; each call builds a new helper over the
            // context.
            case 0:
                ((DatabaseModule) module).getClass();
                return new AccountDatabaseHelper((Context) provider.get());
            // Every selector but 0 ends here; the module must then be a ModuleHolder, and the
            // provider's object is returned directly rather than wrapped in a new one.
            default:
                ((ModuleHolder) module).getClass();
                return (MasterTokenTombstoneManager) provider.get();
        }
    }
}
