/*
 * Writes one stash value into the same stash cell of several accounts, then announces the change
 * once. Uids are resolved to accounts first, and the ones not found are skipped and logged. The
 * call's key is then mapped back to a StashKey by its cell name. Only when that lookup succeeds is
 * every resolved account updated through the accounts updater, followed by a single announcement
 * of all accounts and a STASH_UPDATING event.
 */
package com.yandex.passport.internal.methods.performer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.internal.stash.StashKey;
import com.yandex.passport.legacy.LegacyLogger;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

/**
 * Performer of the {@link MethodCall.SetStashForAccounts}
 */
public final class SetStashForAccountsPerformer extends Lambda implements Function2 {

    public static final SetStashForAccountsPerformer INSTANCE = new SetStashForAccountsPerformer();

    public SetStashForAccountsPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProviderDependencies providerDependencies = (ProviderDependencies) obj;
        MethodCall methodCall = (MethodCall) obj2;
        Intrinsics.checkNotNullParameter("$this$legacyPerformer", providerDependencies);
        Intrinsics.checkNotNullParameter("it", methodCall);

        MethodCall.StashValueBatchMethod setStashForAccounts = (MethodCall.StashValueBatchMethod) methodCall;
        List uids = (List) setStashForAccounts.values.value;
        StashKey stashKey = setStashForAccounts.key.getStashKey();
        String str = (String) setStashForAccounts.value.value;

        ArrayList arrayList = new ArrayList();
        // Missing accounts do not stop the batch: for uids [a, b] where only a exists, a is
        // updated and a warning is logged for b.
        for (Uid uid : (List<Uid>) uids) {
            PassportAccount accountByUid = providerDependencies.accounts.retrieve().getAccountByUid(uid);
            if (accountByUid != null) {
                arrayList.add(accountByUid);
            }
            else {
                LegacyLogger.warn("Account with uid " + uid + " not found");
            }
        }

        String cell = stashKey.cell;
        Intrinsics.checkNotNullParameter("passportStashCell", cell);
        StashKey fromCell = null;
        // Finds the first StashKey whose cell equals this key's cell. If none matches, fromCell
        // stays null and nothing is written or announced.
        for (StashKey candidate : StashKey.values()) {
            if (Intrinsics.areEqual(candidate.cell, cell)) {
                fromCell = candidate;
                break;
            }
        }
        if (fromCell != null) {

            AccountsUpdater accountsUpdater = providerDependencies.accountsManager;
            accountsUpdater.getClass();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Each account gets its own single-pair update, with one updater call per account.
                accountsUpdater.updateStash((PassportAccount) it.next(), new Pair[]{new Pair<>(fromCell, str)});
            }

            AccountsChangesAnnouncer accountsChangesAnnouncer = accountsUpdater.accountsChangesAnnouncer;
            // Announcing runs once after the loop, even when no uid resolved to an account, as
            // long as the key lookup succeeded.
            accountsChangesAnnouncer.announceAccounts(true);
            accountsChangesAnnouncer.announcingHelper.announce(AnalyticsEvent.CoreEvent.STASH_UPDATING);
        }
        return Unit.INSTANCE;
    }
}
