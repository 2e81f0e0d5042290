/*
 * Function object that, given the provider dependencies, requests an immediate sync of each stored
 * account against the passport sync adapter authority and returns Unit. requestSync only queues
 * the work with the system, so invoke returns before any sync runs.
 */
package com.yandex.passport.internal.methods.performer;

import android.accounts.Account;
import android.content.ContentResolver;
import android.os.Bundle;

import com.yandex.passport.R;
import kotlin.Unit;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Legacy performer: asks the system to sync every account of this device now.
 */
public final class PerformSyncPerformer extends Lambda implements Function2 {
    public static final PerformSyncPerformer INSTANCE = new PerformSyncPerformer();

    public PerformSyncPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProviderDependencies providerDependencies = (ProviderDependencies) obj;
        MethodCall.PerformSyncMethod it = (MethodCall.PerformSyncMethod) obj2;
        Intrinsics.checkNotNullParameter(providerDependencies, "$this$legacyPerformer");
        Intrinsics.checkNotNullParameter(it, "it");
        try {
            // The manual and expedited flags ask the system to run the sync now, ahead of its
            // usual scheduling, instead of waiting for a periodic run.
            Bundle extras = new Bundle();
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            // The authority is read once and shared by every request in the loop.
            String authority = providerDependencies.accountsRetriever.context.getString(R.string.passport_sync_adapter_content_authority);
            // An empty account list sends no request and still returns Unit.
            for (Account account : providerDependencies.accounts.retrieve().getAccountList()) {
                ContentResolver.requestSync(account, authority, extras);
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            // Exceptions from reading the resource, retrieving the accounts or calling requestSync
            // leave invoke unchanged.
            throw rethrow$(e);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
