/*
 * Holds a copy of the given list and answers lookups by scanning it in order. Every uid lookup
 * name delegates to getAccountByUid, so they all behave alike: the first match wins if a uid
 * repeats, and null means there was no match.
 */
package com.yandex.passport.internal;

import android.accounts.Account;

import com.yandex.passport.internal.entities.Uid;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of stored accounts with lookups by uid and by name; callers name the lookup by uid in
 * several ways.
 */
public class MasterAccounts {
    public final ArrayList<MasterAccount> accounts;

    public MasterAccounts(List<MasterAccount> accounts) {
        // Copied, so later changes to the caller's list do not show here. The getters return this
        // internal list itself, so changes made through them do show.
        this.accounts = new ArrayList<>(accounts);
    }

    public ArrayList<MasterAccount> getAccounts() {
        return this.accounts;
    }

    public ArrayList<MasterAccount> getMasterAccounts() {
        return this.accounts;
    }

    public List<Account> getAccountList() {
        // Builds a new list on every call, in the stored order.
        ArrayList<Account> list = new ArrayList<>();
        for (MasterAccount account : this.accounts) {
            list.add(account.getAndroidAccount());
        }
        return list;
    }

    public MasterAccount getAccountByUid(Uid uid) {
        for (MasterAccount account : this.accounts) {
            if (account.uid.equals(uid)) {
                return account;
            }
        }
        return null;
    }

    public MasterAccount getAccount(Uid uid) {
        return getAccountByUid(uid);
    }

    public MasterAccount findAccount(Uid uid) {
        return getAccountByUid(uid);
    }

    public MasterAccount findMasterAccount(Uid uid) {
        return getAccountByUid(uid);
    }

    public MasterAccount getPassportAccount(Uid uid) {
        return getAccountByUid(uid);
    }

    public MasterAccount findByUid(Uid uid) {
        return getAccountByUid(uid);
    }

    public MasterAccount getAccountByName(String name) {
        for (MasterAccount account : this.accounts) {
            // An exact, case-sensitive comparison; a null name matches nothing.
            if (account.name.equals(name)) {
                return account;
            }
        }
        return null;
    }
}
