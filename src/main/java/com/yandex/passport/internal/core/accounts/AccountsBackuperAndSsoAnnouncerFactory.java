/*
 * Injection factory shared by two bindings: selector 0 builds an AccountsBackuper, and any other
 * selector builds an SsoAnnouncer, each from a different subset of the six providers.
 */
package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoEnabledChecker;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.storage.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the accounts backuper, 1 the SSO announcer (the graph's SSO disabler is the SsoEnabledChecker).
 */
public final class AccountsBackuperAndSsoAnnouncerFactory implements Factory {
    public final Provider provider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;
    public final Provider sixthProvider;
    public final int selector;

    public AccountsBackuperAndSsoAnnouncerFactory(Provider provider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int selector) {
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0:
                // The backuper takes the first and fifth providers and skips the second to fourth.
                // Here provider one must yield the account manager helper, but in the announcer
                // branch it must yield a Context.
                return new AccountsBackuper((AndroidAccountManagerHelper) provider.get(), (PreferenceStorage) fifthProvider.get());
            default:
                // Every selector but 0 lands here, reading providers one to four in constructor
                // order.
                return new SsoAnnouncer((Context) provider.get(), (SsoApplicationsResolver) secondProvider.get(), (SsoEnabledChecker) thirdProvider.get(), (EventReporter2) fourthProvider.get());
        }
    }
}
