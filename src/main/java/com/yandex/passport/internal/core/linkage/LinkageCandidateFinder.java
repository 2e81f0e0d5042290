/*
 * Loads a snapshot of the device's accounts, requires the given uid to be in it, and returns the
 * first other account of the same environment whose phonish status is the opposite of that
 * account's.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.entities.Uid;

/**
 * Finds the account on this device that an account could be linked with: another account of the
 * same environment, phone-only where the account is not, or the other way round.
 */
public final class LinkageCandidateFinder {
    public final AccountsRetriever accountsRetriever;
    public final TimeUtils clock;

    public LinkageCandidateFinder(AccountsRetriever accountsRetriever, TimeUtils clock) {
        this.accountsRetriever = accountsRetriever;
        this.clock = clock;
    }

    /** Null when the device holds no such account. */
    public final MasterAccount findCandidate(Uid uid) throws AccountNotFoundException {
        AccountsSnapshot accounts = this.accountsRetriever.retrieve();
        MasterAccount account = accounts.getAccountByUid(uid);
        if (account == null) {
            // A uid missing from the snapshot throws, while the case with no candidate returns
            // null.
            throw new AccountNotFoundException(uid);
        }
        boolean phonish = account.getAccountType() == AccountType.PHONISH;
        for (MasterAccount other : accounts.getAccounts()) {
            // The account itself never matches, because its phonish flag equals its own; when
            // several accounts match, the first in snapshot order wins. Example: a phonish account
            // gets the first non-phonish account of its environment.
            if (other.getUid().environment.equals(uid.environment) && (other.getAccountType() == AccountType.PHONISH) != phonish) {
                return other;
            }
        }
        return null;
    }
}
