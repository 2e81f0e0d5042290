/*
 * Writes one stash value into a single account. The uid, key and value come from the call, and the
 * value is logged. The account is resolved among the current accounts, and an unknown uid fails
 * with AccountNotFoundException before any write. The key is matched back to a StashKey by its
 * cell name; when found, the account is updated with that single key-value pair, and otherwise
 * nothing is written but the call still returns normally.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.internal.account.PassportAccount;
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
 * Performer of the {@link MethodCall.StashValue}
 */
public final class StashValuePerformer extends Lambda implements Function2 {

    public static final StashValuePerformer INSTANCE = new StashValuePerformer();

    public StashValuePerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        try {
            ProviderDependencies providerDependencies = (ProviderDependencies) obj;
            MethodCall methodCall = (MethodCall) obj2;
            Intrinsics.checkNotNullParameter("$this$legacyPerformer", providerDependencies);
            Intrinsics.checkNotNullParameter("it", methodCall);

            MethodCall.StashValueMethod stashValue = (MethodCall.StashValueMethod) methodCall;
            Uid uid = stashValue.uid.value;
            StashKey stashKey = stashValue.key.getStashKey();
            String str = (String) stashValue.value.value;
            LegacyLogger.log("stashValue: uid=" + uid + " cell=" + stashKey.cell + " value='" + str + "'");

            PassportAccount accountByUid = providerDependencies.accounts.retrieve().getAccountByUid(uid);
            if (accountByUid == null) {
                // This is thrown through sneakyThrow unchanged, so callers receive the
                // AccountNotFoundException itself.
                throw new AccountNotFoundException(uid);
            }

            String cell = stashKey.cell;
            Intrinsics.checkNotNullParameter("passportStashCell", cell);
            StashKey fromCell = null;
            // A linear scan of all StashKey values; the first one whose cell equals the requested
            // cell is used.
            for (StashKey candidate : StashKey.values()) {
                if (Intrinsics.areEqual(candidate.cell, cell)) {
                    fromCell = candidate;
                    break;
                }
            }
            if (fromCell != null) {
                Pair[] pairs = {new Pair<>(fromCell, str)};
                // Unlike the batch performer, this path calls updateAccount and makes no
                // announcement of its own here.
                providerDependencies.accountsManager.updateAccount(accountByUid, pairs);
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
