/*
 * Marks an account's master token as invalid for the uid in a corrupt-master-token call and
 * announces the change when that succeeds. The account is looked up among the retrieved accounts,
 * and an unknown uid is a silent no-op. The updater's account manager does the marking with a
 * fixed reason string. Only a true result triggers announcing all accounts and reporting the
 * MASTER_TOKEN_CORRUPTING event.
 */
package com.yandex.passport.internal.methods.performer;

import android.accounts.Account;

import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;
import com.yandex.passport.internal.core.announcing.AccountsChangesAnnouncer;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.internal.report.reporters.ReportEvent;
import kotlin.jvm.functions.Function2;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Performer of the {@link MethodCall.InvalidateMasterToken}
 */
public final class InvalidateMasterTokenPerformer extends Lambda implements Function2 {

    public static final InvalidateMasterTokenPerformer INSTANCE = new InvalidateMasterTokenPerformer();

    public InvalidateMasterTokenPerformer() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ProviderDependencies providerDependencies = (ProviderDependencies) obj;
        MethodCall methodCall = (MethodCall) obj2;
        Intrinsics.checkNotNullParameter("$this$legacyPerformer", providerDependencies);
        Intrinsics.checkNotNullParameter("it", methodCall);

        Uid uid = ((MethodCall.CorruptMasterTokenMethod) methodCall).param.value;

        // A missing account yields null here and falls through to returning Unit without any
        // error.
        PassportAccount accountByUid = providerDependencies.accounts.retrieve().getAccountByUid(uid);
        if (accountByUid != null) {
            AccountsUpdater accountsUpdater = providerDependencies.accountsManager;
            accountsUpdater.getClass();
            Account account = accountByUid.getAndroidAccount();
            // When markMasterTokenInvalid returns false, neither the announcement nor the event
            // happens, so no listener is told about an unchanged account.
            if (accountsUpdater.accountManager.markMasterTokenInvalid(account, "invalid_master_token")) {
                AnalyticsEvent.LocalEvent masterTokenCorrupting = AnalyticsEvent.LocalEvent.MASTER_TOKEN_CORRUPTING;
                AccountsChangesAnnouncer accountsChangesAnnouncer = accountsUpdater.accountsChangesAnnouncer;
                accountsChangesAnnouncer.getClass();
                Intrinsics.checkNotNullParameter("reason", masterTokenCorrupting);
                accountsChangesAnnouncer.pushSubscriptionScheduler.properties.getClass();
                // Accounts are announced before the reason event, the same order the stash batch
                // performer uses.
                accountsChangesAnnouncer.announceAccounts(true);
                accountsChangesAnnouncer.announcingHelper.announce(masterTokenCorrupting);
            }
        }
        return Unit.INSTANCE;
    }
}
