/*
 * Builds a new AccountsUpdater on every get() call from five providers in a fixed order: account
 * manager helper, changes announcer, event reporter, token revoker, then a fifth dependency passed
 * on untyped. The module and the selector are stored alongside the providers but play no part in
 * choosing what is built.
 */
package com.yandex.passport.internal.di.module;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.core.tokens.ClientTokenRevoker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the accounts updater.
 */
public final class AccountsUpdaterFactory implements Factory {
    public final Object module;
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    /**
     * Read only by get(), where every value, not just 0, falls to the single default branch.
     */
    public final int selector;

    public AccountsUpdaterFactory(Object module, Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, int selector) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        if (module != null) {
            module.getClass();
        }
        switch (selector) {
            default:
                // Nothing is cached here, so each call pulls fresh values from all five providers;
                // any sharing of instances depends on what those providers return.
                return new AccountsUpdater((AndroidAccountManagerHelper) provider.get(), (AccountsChangesAnnouncer) secondProvider.get(), (EventReporter2) thirdProvider.get(), (ClientTokenRevoker) fourthProvider.get(), (Object) fifthProvider.get());
        }
    }
}
