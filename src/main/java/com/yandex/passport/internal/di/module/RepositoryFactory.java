/*
 * Serves two Dagger bindings chosen by selector: the client token DAO held by a database helper,
 * or a new ImageLoadingClient over an injected OkHttpClient. The module must be a DatabaseModule
 * for selector 0 and a ModuleHolder for any other value, or the cast in get() throws.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.dao.ClientTokenDao;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.network.requester.ImageLoadingClient;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import intrinsics.Intrinsics;

import javax.inject.Provider;

/**
 * Selector 0 builds the database DAO and any other value the image client (the payment timeout
 * holder is built by payment/injection/PaymentRepositoryFactory).
 */
public final class RepositoryFactory implements Factory {

    // Picks which binding get() provides.
    public final int selector;
    public final Object module;
    public final Provider provider;

    public RepositoryFactory(Object module, Provider provider, int selector) {
        this.selector = selector;
        this.module = module;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Provider provider = this.provider;
        Object module = this.module;
        // Only 0 is explicit; every other value, negatives included, builds the image client.
        switch (selector) {
            case 0: {
                DatabaseModule databaseModule = (DatabaseModule) module;
                Object helper = provider.get();
                databaseModule.getClass();
                // Returns the helper's existing field, so all consumers share that DAO. This
                // branch applies no null check to it.
                return ((PassportDatabaseHelper) helper).clientTokenDao;
            }
            default: {
                ModuleHolder moduleHolder = (ModuleHolder) module;
                Object client = provider.get();
                moduleHolder.getClass();
                Intrinsics.checkNotNullParameter("okHttpClient", (OkHttpClient) client);
                // A new client is built on each call around the same injected OkHttpClient, so all
                // these clients share its connection settings.
                return new ImageLoadingClient((OkHttpClient) client);
            }
        }
    }
}
