package com.yandex.passport.internal;

import com.yandex.passport.internal.entities.Uid;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts stored on the device at one moment.
 */
public final class AccountsSnapshot {
    public final ArrayList<MasterAccount> accounts;

    public AccountsSnapshot(List<MasterAccount> accounts) {
        this.accounts = new ArrayList<>(accounts);
    }

    public ArrayList<MasterAccount> getAccounts() {
        return this.accounts;
    }

    public MasterAccount getAccountByUid(Uid uid) {
        for (MasterAccount account : this.accounts) {
            if (account.uid.equals(uid)) {
                return account;
            }
        }
        return null;
    }

    public MasterAccount getAccountByName(String name) {
        for (MasterAccount account : this.accounts) {
            if (account.name.equals(name)) {
                return account;
            }
        }
        return null;
    }
}
