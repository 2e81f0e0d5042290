/*
 * Turns the raw rows of the account manager into a snapshot of master accounts. retrieve walks the
 * rows from AndroidAccountManagerHelper, decodes uid, master token, user info, stash and legacy
 * data, and collects only the accounts that decode. Nothing is cached: every call, including the
 * three aliases below, reads the account manager again.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.LegacyExtraData;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.entities.UserInfo;

import java.util.ArrayList;

public class AccountsRetriever {
    public final AndroidAccountManagerHelper accountManager;

    public AccountsRetriever(AndroidAccountManagerHelper accountManager) {
        this.accountManager = accountManager;
    }

    /** Reads the stored accounts; a row without a uid or user info is not a usable account and is left out. */
    public AccountsSnapshot retrieve() {
        ArrayList<MasterAccount> accounts = new ArrayList<>();
        for (AccountRow row : this.accountManager.getAccountRows()) {
            if (row.uid == null || row.userInfoBody == null) {
                continue;
            }
            try {
                UserInfo userInfo = UserInfo.UserInfoFactory.parseEncodedTimeAndETag(row.userInfoBody, row.userInfoMeta);
                // A stored "-" or a missing password becomes a MasterToken holding null rather
                // than a skipped row, so an account whose token was invalidated stays listed.
                // Absent legacy extra data stays null.
                accounts.add(new MasterAccount(row.name, Uid.Factory.deserialize(row.uid), new MasterToken(AndroidAccountManagerHelper.readMasterToken(row.masterTokenValue)),
                        userInfo, AndroidAccountManagerHelper.readStash(row.stashBody), row.legacyAccountType,
                        row.legacyExtraDataBody != null ? LegacyExtraData.from(row.legacyExtraDataBody) : null));
            } catch (Exception e) {
                // An unreadable row is skipped, so one broken account does not hide the others.
            }
        }
        // Accounts keep the order in which the account manager listed them. With no readable rows
        // the snapshot is empty, not null.
        return new AccountsSnapshot(accounts);
    }

    public AccountsSnapshot getAccounts() {
        return retrieve();
    }

    public AccountsSnapshot getRetriever() {
        return retrieve();
    }

    public AccountsSnapshot getAccountsRetriever() {
        return retrieve();
    }
}
