/*
 * Dagger factory that shares three providers between two products: selector 0 builds a
 * LinkagePerformer, and any other value builds an SsoBootstrapHelper. The providers' types differ
 * in each branch, so each selector must be paired with matching providers.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoBootstrapHelper;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the linkage performer, 1 the SSO bootstrap helper.
 */
public final class LinkageComponentsFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final int selector;

    public LinkageComponentsFactory(Provider provider, Provider secondProvider, Provider thirdProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0:
                // Selector 0 reads the providers as accounts retriever, accounts updater and
                // client chooser.
                return new LinkagePerformer((AccountsRetriever) provider.get(), (AccountsUpdater) secondProvider.get(), (ClientChooser) thirdProvider.get());
            default:
                // Every non-zero selector, 1 included, reads them as SSO applications resolver,
                // SSO announcer and accounts sync helper.
                return new SsoBootstrapHelper((SsoApplicationsResolver) provider.get(), (SsoAnnouncer) secondProvider.get(), (SsoAccountsSyncHelper) thirdProvider.get());
        }
    }
}
