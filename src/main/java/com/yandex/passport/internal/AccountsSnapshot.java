/*
 * Adds nothing to MasterAccounts; the copied list keeps the snapshot apart from later changes to
 * the list it was built from.
 */
package com.yandex.passport.internal;

import java.util.List;

/**
 * The accounts stored on the device at one moment.
 */
public final class AccountsSnapshot extends MasterAccounts {
    public AccountsSnapshot(List<MasterAccount> accounts) {
        super(accounts);
    }
}
