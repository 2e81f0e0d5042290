package com.yandex.passport.internal.autologin;

import com.yandex.passport.internal.account.PassportAccount;


import java.util.Comparator;

/**
 * Ranks: 0 for account type 1 outside an internal environment, 1 preferred, 2 secondary preferred,
 * 3 type 1 in an internal environment, 4 everything else. The type is the primary alias type
 * (getStashCount); preferred are domain accounts (isPdd), secondary preferred lite ones.
 */
public final class AccountPriorityComparator<T> implements Comparator {

    public AccountPriorityComparator(AutoLoginController controller) {}

    // Accounts with a lower rank are ordered first
    @Override
    public final int compare(Object lhs, Object rhs) {
        PassportAccount lhsAccount = (PassportAccount) lhs;
        int lhsType = lhsAccount.getStashCount();
        // Stays 0 when rhs is a type 1 account outside an internal environment, matching lhs rank
        // 0.
        int rhsRank = 0;
        // The type 1 non-internal check is tested before the preferred flags, so such an account
        // gets rank 0 even if also preferred.
        Integer lhsRank = (lhsType == 1 && !lhsAccount.getUid().environment.isInternal() ? 1 : 0) != 0 ? 0
                : lhsAccount.isPdd() ? 1 : lhsAccount.isLiteAccount() ? 2
                : (lhsAccount.getStashCount() == 1 && lhsAccount.getUid().environment.isInternal() ? 1 : 0) != 0 ? 3 : 4;
        PassportAccount rhsAccount = (PassportAccount) rhs;
        if ((rhsAccount.getStashCount() == 1 && !rhsAccount.getUid().environment.isInternal() ? 1 : 0) == 0) {
            if (rhsAccount.isPdd()) {
                rhsRank = 1;
            } else if (rhsAccount.isLiteAccount()) {
                rhsRank = 2;
            } else {
                if (rhsAccount.getStashCount() == 1 && rhsAccount.getUid().environment.isInternal()) {
                    // Temporary marker only; it is turned into rank 3 just below, or rank 4 when
                    // unset.
                    rhsRank = 1;
                }
                if (rhsRank != 0) {
                    rhsRank = 3;
                } else {
                    rhsRank = 4;
                }
            }
        }
        return Integer.compare(lhsRank, rhsRank);
    }
}
