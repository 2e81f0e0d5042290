package com.yandex.passport.internal.core.accounts;

import android.content.Context;

import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.sso.SsoApplicationsResolver;
import com.yandex.passport.internal.sso.SsoContentProviderClient;
import com.yandex.passport.internal.sso.SsoDisabler;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;
import com.yandex.passport.internal.storage.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Selector 0 builds the accounts backuper, 1 the SSO announcer.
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
                return new AccountsBackuper((AndroidAccountManagerHelper) provider.get(), (PassportDatabaseHelper) secondProvider.get(), (SyncHelper) thirdProvider.get(), (AccountsChangesAnnouncer) fourthProvider.get(), (PreferenceStorage) fifthProvider.get(), (EventReporter2) sixthProvider.get());
            default:
                return new SsoAnnouncer((Context) provider.get(), (SsoApplicationsResolver) secondProvider.get(), (SsoDisabler) thirdProvider.get(), (EventReporter2) fourthProvider.get(), (SsoContentProviderClient) fifthProvider.get(), (Object) sixthProvider.get());
        }
    }
}
