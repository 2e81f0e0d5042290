/*
 * Builds one of two unrelated objects from the same three provider slots, chosen by selector; the
 * slots get their types only from the casts in get.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoContentProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the accounts saver, 1 the SSO content provider client.
 */
public final class AccountsSaverAndSsoClientFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    /**
     * A value of 0 gives the saver; any other value, not only 1, falls to the SSO client.
     */
    public final int selector;

    public AccountsSaverAndSsoClientFactory(Provider provider, Provider secondProvider, Provider thirdProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0:
                // Here the slots are read as updater, retriever, reporter, while the SSO branch
                // reads them as context, reporter, resolver, so each instance serves one selector.
                // A wrong pairing shows up as ClassCastException.
                return new AccountsSaver((AccountsUpdater) provider.get(), (AccountsRetriever) secondProvider.get(), (EventReporter2) thirdProvider.get());
            default:
                return new SsoContentProviderClient((Context) provider.get(), (EventReporter2) secondProvider.get(), (SsoApplicationsResolver) thirdProvider.get());
        }
    }
}
