/*
 * Takes the provider's dependencies and a DowngradeAccount call. It finds the stored account of
 * the call's uid and overwrites it with a reduced copy of its row. It then announces the change to
 * account listeners. Any exception reaches the caller as the same object, checked or not.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.exception.AccountNotFoundException;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.MasterAccount;
import kotlin.Unit;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Legacy performer: stores the account back in the form the old account manager left (name, master token and stash, no uid or user info), so that the next retrieval upgrades it again.
 */
public final class DowngradeAccountPerformer extends Lambda implements Function2 {
    /**
     * Holds no state; everything the performer needs arrives through invoke.
     */
    public static final DowngradeAccountPerformer INSTANCE = new DowngradeAccountPerformer();

    public DowngradeAccountPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments arrive untyped, so a call of another type throws ClassCastException here.
        ProviderDependencies providerDependencies = (ProviderDependencies) obj;
        MethodCall.DowngradeAccountMethod it = (MethodCall.DowngradeAccountMethod) obj2;
        Intrinsics.checkNotNullParameter(providerDependencies, "$this$legacyPerformer");
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            // Reads the account from a fresh retrieval. An unknown uid throws
            // AccountNotFoundException before anything is saved.
            MasterAccount account = providerDependencies.accounts.retrieve().getAccountByUid(it.param.value);
            if (account == null) {
                throw new AccountNotFoundException(it.param.value);
            }
            AccountRow row = account.getSettings();
            // Keeps the stored row's name, master token value, stash, legacy account type,
            // environment and legacy extra data, and writes null in the three fields between them.
            providerDependencies.accountsManager.accountManager.save(new AccountRow(row.name, row.masterTokenValue, null, null, null,
                    row.stashBody, row.legacyAccountType, row.environment, row.legacyExtraDataBody));
            // Runs after the save, so listeners that reread the accounts find the reduced row.
            providerDependencies.accountsManager.accountsChangesAnnouncer.announceAccounts(true);
            return Unit.INSTANCE;
        } catch (Exception e) {
            // rethrow$ never returns. Writing throw lets the method compile, and the caught
            // exception, AccountNotFoundException included, reaches the caller unchanged.
            throw rethrow$(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the very same object is thrown.
        throw (T) thrown;
    }
}
