/*
 * Turns one AccountsChanges into a flat list of per-account actions, each pairing a uid with the
 * word "added", "updated" or "removed".
 */
package com.yandex.passport.internal.core.announcing;

import com.yandex.passport.internal.AccountsChanges;
import com.yandex.passport.internal.entities.Uid;

import java.util.ArrayList;

/**
 * One account change to announce: what happened ("added", "updated" or "removed") to which uid.
 */
public final class AccountSlabBindAction {
    public final String action;
    public final Uid uid;

    public AccountSlabBindAction(String action, Uid uid) {
        this.action = action;
        this.uid = uid;
    }

    /**
     * Order is fixed: all added uids first, then updated, then removed, each group in its
     * iteration order; a uid listed in two groups yields two entries, and empty groups add
     * nothing.
     */
    public static ArrayList<AccountSlabBindAction> fromChanges(AccountsChanges changes) {
        ArrayList<AccountSlabBindAction> actions = new ArrayList<>();
        for (Uid uid : changes.added) {
            actions.add(new AccountSlabBindAction("added", uid));
        }
        for (Uid uid : changes.updated) {
            actions.add(new AccountSlabBindAction("updated", uid));
        }
        for (Uid uid : changes.removed) {
            actions.add(new AccountSlabBindAction("removed", uid));
        }
        return actions;
    }
}
