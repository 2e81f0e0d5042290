/*
 * One factory class serving three bindings, told apart by selector. The two-argument constructor
 * fixes the selector at -1, which falls to the default branch and builds the database helper from
 * the context provider alone. The three-argument constructor picks 0 or 1, and any other value
 * also ends at the database helper.
 */
package com.yandex.passport.internal.common;

import android.content.Context;

import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.DefaultBaseUrlDispatcher;
import com.yandex.passport.internal.properties.AuthProperties;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Without a selector builds the database helper; selector 0 builds the application details, 1 the base URL dispatcher.
 */
public final class CommonProvidersFactory implements Factory {
    public final Object module;
    public final Provider provider;
    public final Provider secondProvider;
    public final int selector;

    public CommonProvidersFactory(Object module, Provider provider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = null;
        // -1 matches no case, so this instance can only build PassportDatabaseHelper, and that
        // branch never touches the null secondProvider.
        this.selector = -1;
    }

    public CommonProvidersFactory(Provider provider, Provider secondProvider, int selector) {
        this.module = null;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        if (module != null) {
            module.getClass();
        }
        switch (selector) {
            case 0:
                // Context first and properties second, matching the ApplicationDetailsProviderImpl
                // constructor.
                return new ApplicationDetailsProviderImpl((Context) provider.get(), (AuthProperties) secondProvider.get());
            case 1:
                // In this branch the first provider must yield AuthProperties rather than a
                // Context.
                return new DefaultBaseUrlDispatcher((AuthProperties) provider.get(), (FlagRepository) secondProvider.get());
            default:
                return new PassportDatabaseHelper((Context) provider.get());
        }
    }
}
