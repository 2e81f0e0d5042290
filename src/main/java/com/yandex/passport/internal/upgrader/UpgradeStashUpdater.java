/*
 * Holds the accounts updater and clock used to write upgrade fields into an account's stash.
 * updateStatus stores a RequirementState under UPGRADE_STATUS. PostponeUpgradeUseCase reads both
 * fields directly to write its own pair of keys.
 */
package com.yandex.passport.internal.upgrader;

import com.yandex.passport.api.RequirementState;
import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.stash.StashKey;

public final class UpgradeStashUpdater {
    public final AccountsUpdater accountsUpdater;
    public final TimeUtils clock;

    public UpgradeStashUpdater(AccountsUpdater accountsUpdater, TimeUtils timeUtils) {
        ii.l_2.f("accountsUpdater", accountsUpdater);
        ii.l_2.f("clock", timeUtils);
        this.accountsUpdater = accountsUpdater;
        this.clock = timeUtils;
    }

    public final void updateStatus(PassportAccount passportAccount, RequirementState requirementState) {
        ii.l_2.f("status", requirementState);
        kotlin.Pair[] stashUpdates = new kotlin.Pair[1];
        StashKey stashKey = StashKey.UPGRADE_STATUS;
        // The value is the constant's ordinal as a decimal string, so ordinal 1 becomes "1";
        // reordering RequirementState's constants would change what already stored values mean.
        stashUpdates[0] = new kotlin.Pair<>(stashKey, String.valueOf(requirementState.ordinal()));
        AccountsUpdater accountsUpdater = this.accountsUpdater;
        accountsUpdater.updateStash(passportAccount, stashUpdates);
    }
}
