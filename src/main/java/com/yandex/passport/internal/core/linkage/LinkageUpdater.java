/*
 * Looks up one stored account by its uid, reading the whole account store afresh through the
 * account manager that the accounts updater holds.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.entities.Uid;

/**
 * The linkage side of the stored accounts: reaches them through the accounts updater's account manager.
 */
public final class LinkageUpdater {
    public final AccountsUpdater accountsUpdater;

    public LinkageUpdater(AccountsUpdater accountsUpdater) {
        this.accountsUpdater = accountsUpdater;
    }

    /** The stored account of [uid], or null. */
    public final MasterAccount getAccount(Uid uid) {
        // Each call builds a new retriever and reads every stored account before the uid lookup,
        // so the result reflects the store at the moment of the call.
        return new AccountsRetriever(this.accountsUpdater.accountManager).retrieve().getAccountByUid(uid);
    }
}
