/*
 * Finds the account for the call's uid and reads its legacy extra data from whichever of the two
 * account classes it is. It rebuilds that data with a null first field and writes the serialized
 * form back to the Android account through the updater's account manager. Then it goes through the
 * updater's announcer: a non-null check on the push scheduler's properties,
 * announceAccounts(true), and an announcement tagged with the removal event. Everything runs on
 * the caller's thread with no catch, so failures in lookup, storage or announcing reach the caller
 * as thrown exceptions.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.internal.LegacyAccount;
import com.yandex.passport.internal.LegacyExtraData;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Clears the uid from an account's legacy extra data, keeping every other field, then announces
 * the change. An unknown uid does nothing.
 */
public final class RemoveLegacyExtraDataUidPerformer extends Lambda<Unit> implements Function2<ProviderDependencies, MethodCall.RemoveLegacyExtraDataUidMethod, Unit> {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final RemoveLegacyExtraDataUidPerformer INSTANCE = new RemoveLegacyExtraDataUidPerformer();

    public RemoveLegacyExtraDataUidPerformer() {
        super(2);
    }

    @Override
    public final Unit invoke(ProviderDependencies providerDependencies, MethodCall.RemoveLegacyExtraDataUidMethod removeLegacyExtraDataUidMethod) {
        ProviderDependencies providerDependencies2 = providerDependencies;
        MethodCall.RemoveLegacyExtraDataUidMethod it = removeLegacyExtraDataUidMethod;
        Intrinsics.checkNotNullParameter(providerDependencies2, "$this$legacyPerformer");
        Intrinsics.checkNotNullParameter(it, "it");
        // The single Uid in the call both selects the account and is the value cleared from its
        // data below.
        Uid uid = it.param.value;
        // A uid with no matching account falls through to the Unit return without writing or
        // announcing anything.
        PassportAccount e = providerDependencies2.accounts.retrieve().getAccountByUid(uid);
        if (e != null) {
            LegacyExtraData mLegacyExtraData;
            // MasterAccount is tested first, so an object that is both kinds is read through
            // getLegacyExtraData() rather than the field.
            if (e instanceof MasterAccount) {
                mLegacyExtraData = ((MasterAccount) e).getLegacyExtraData();
            } else {
                // Only MasterAccount and LegacyAccount carry legacy extra data; any other
                // PassportAccount kind throws IllegalStateException.
                if (!(e instanceof LegacyAccount)) {
                    throw new IllegalStateException();
                }
                mLegacyExtraData = ((LegacyAccount) e).legacyExtraData;
            }
            // Same extra data, with the uid cleared
            LegacyExtraData legacyExtraData = new LegacyExtraData(null, mLegacyExtraData.displayName, mLegacyExtraData.avatarUrl, mLegacyExtraData.isAvatarEmpty, mLegacyExtraData.nativeDefaultEmail, mLegacyExtraData.isYandexoid, mLegacyExtraData.isBetaTester, mLegacyExtraData.isAuthorized, mLegacyExtraData.updatedTimestamp);
            // This serialized string is the whole body stored on the Android account, so every
            // field copied above is preserved.
            String legacyExtraDataBody = legacyExtraData.serialize();
            // Both the storage write and the announcer are reached through this one updater, so
            // they act on the same account set.
            AccountsUpdater accountsUpdater = providerDependencies2.accountsManager;
            // Fails on a null serialized body before anything is written to the account.
            Intrinsics.checkNotNullParameter(legacyExtraDataBody, "legacyExtraDataBody");
            // Storage is written before the announcement, so listeners reacting to it read the
            // already cleared data.
            accountsUpdater.accountManager.updateLegacyExtraData(e.getAndroidAccount(), legacyExtraDataBody);
            AccountsChangesAnnouncer accountsChangesAnnouncer = accountsUpdater.accountsChangesAnnouncer;
            Intrinsics.checkNotNullParameter(AnalyticsEvent.CoreEvent.LEGACY_EXTRA_DATA_UID_REMOVING, "reason");
            // Throws NullPointerException when the announcer config has no delegate, before any
            // change is announced or reported.
            Objects.requireNonNull(accountsChangesAnnouncer.pushSubscriptionScheduler.properties);
            accountsChangesAnnouncer.announceAccounts(true);
            // The report runs only after announceChanges returns, with legacyExtraDataUidRemoving
            // as the reason.
            accountsChangesAnnouncer.announcingHelper.announce(AnalyticsEvent.CoreEvent.LEGACY_EXTRA_DATA_UID_REMOVING);
        }
        // Unit is returned both when the account was updated and when the uid matched nothing, so
        // the caller cannot tell the two cases apart.
        return Unit.INSTANCE;
    }
}
