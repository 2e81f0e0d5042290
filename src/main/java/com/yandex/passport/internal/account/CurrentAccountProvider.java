/*
 * Determines which stored account is current. It reads the saved current-account uid from
 * PreferenceStorage and looks it up in a snapshot from AccountsRetriever, falling back to the
 * saved account name. The constructor runs one such lookup to seed accountFlow, so building the
 * object reads preferences and accounts at once. getCurrentUid returns a saved uid as it is and
 * resolves an account only when no uid is saved.
 */
package com.yandex.passport.internal.account;

import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.storage.PreferenceStorage;

import ii.l_2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CurrentAccountProvider {
    public final PreferenceStorage preferenceStorage;
    public final AccountsRetriever accountsRetriever;
    /**
     * Starts with the account found at construction; nothing in this class updates it afterwards.
     */
    public final MutableStateFlow accountFlow;

    public CurrentAccountProvider(PreferenceStorage preferenceStorage, AccountsRetriever accountsRetriever) {
        super();
        l_2.f("preferenceStorage", preferenceStorage);
        l_2.f("accountsRetriever", accountsRetriever);
        this.preferenceStorage = preferenceStorage;
        this.accountsRetriever = accountsRetriever;
        // Both fields must be assigned before this line, because getCurrentAccount reads them.
        this.accountFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(getCurrentAccount());
    }

    public final PassportAccount getCurrentAccount() {
        return resolveAccount(this.accountsRetriever.retrieve());
    }

    /**
     * For example, if a saved uid is missing from the snapshot and a saved name matches, the
     * account is found by name; if neither is found, the result is null.
     */
    public final PassportAccount resolveAccount(AccountsSnapshot accountsSnapshot) {
        PassportAccount passportAccount = null;
        Uid uid = (Uid) this.preferenceStorage.currentAccountUidDelegate.getValue(this.preferenceStorage, PreferenceStorage.delegatedProperties[2]);
        if (uid != null) {
            passportAccount = accountsSnapshot.getAccountByUid(uid);
        }
        if (passportAccount == null) {
            PreferenceStorage preferenceStorage = this.preferenceStorage;
            Object name = preferenceStorage.currentAccountNameDelegate.getValue(preferenceStorage, PreferenceStorage.delegatedProperties[1]);
            passportAccount = name != null ? accountsSnapshot.getAccountByName((String) name) : null;
        }
        return passportAccount;
    }

    public final Uid getCurrentUid() {
        // This uid is not checked against the existing accounts, so it may name an account that no
        // longer exists.
        Uid uid = (Uid) this.preferenceStorage.currentAccountUidDelegate.getValue(this.preferenceStorage, PreferenceStorage.delegatedProperties[2]);
        if (uid == null) {
            PassportAccount currentAccount = getCurrentAccount();
            uid = currentAccount != null ? currentAccount.getUid() : null;
        }
        return uid;
    }
}
