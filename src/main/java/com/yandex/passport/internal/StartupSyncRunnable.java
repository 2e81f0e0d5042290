/*
 * Runs the startup work for the account system. It reads the accounts once, asks for an
 * experiments update, and sends the accounts to analytics. Then, unless the SKIP_INIT flag is set,
 * it synchronizes them. It uses system sync when both sync-settings permissions are granted, and
 * otherwise calls the synchronizer for each account in turn. Any exception that escapes is logged,
 * and inside the passport process it is also reported through the analytics tracker, so run itself
 * never rethrows.
 */
package com.yandex.passport.internal;

import android.accounts.Account;
import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;
import logging.DebugLogger;
import logging.LogLevel;

import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.analytics.AnalyticsFactory;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.core.accounts.AccountSynchronizer;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.sync.SyncHelper;
import com.yandex.passport.internal.di.PassportDi;
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent;
import com.yandex.passport.internal.flags.ZentavioFlags;
import com.yandex.passport.internal.flags.experiments.ExperimentsUpdateTrigger;
import com.yandex.passport.internal.network.exception.NetworkResponseException;
import com.yandex.passport.internal.provider.InternalProvider;

import java.io.IOException;

import org.json.JSONException;

/**
 * Runnable started on startup: updates experiments, reports current accounts and, unless init is skipped,
 * synchronizes the accounts.
 */
public final class StartupSyncRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            PassportProcessGlobalComponent component = PassportDi.getPassportProcessGlobalComponent();
            AccountsRetriever accountsRetriever = component.getAccountsRetriever();
            AnalyticsFactory currentAccountAnalyticsHelper = component.getCurrentAccountAnalyticsHelper();
            // This single snapshot of accounts is used by the analytics tracking and by both sync
            // branches, so all of them see the same account set.
            MasterAccounts masterAccounts = accountsRetriever.getAccounts();
            // The experiments update is requested before the skip check, so it still runs when
            // SKIP_INIT is set.
            component.getExperimentsUpdater().update(1, ExperimentsUpdateTrigger.STARTUP);
            currentAccountAnalyticsHelper.track(masterAccounts);
            // The flag is read only after the experiments update and the tracking, so setting it
            // skips only synchronization.
            boolean skipInit = component.getFlagRepository().get(ZentavioFlags.SKIP_INIT);
            if (skipInit) {
                if (DebugLogger.isEnabled()) {
                    DebugLogger.log$default(DebugLogger.INSTANCE, LogLevel.DEBUG, null, "initInternal was skipped", 8);
                }
                return;
            }
            SyncHelper syncHelper = component.getSyncHelper();
            AccountSynchronizer accountSynchronizer = component.getAccountSynchronizer();

            // System sync is used only when both sync permissions are granted
            Context context = syncHelper.context;
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when a permission is held. If
            // either permission is denied, the code falls through to the per-account loop.
            if (ContextCompat.checkSelfPermission(context, "android.permission.READ_SYNC_SETTINGS") == 0
                    && ContextCompat.checkSelfPermission(context, "android.permission.WRITE_SYNC_SETTINGS") == 0) {
                syncHelper.sync(masterAccounts, accountSynchronizer);
            } else {
                if (DebugLogger.isEnabled()) {
                    DebugLogger.log$default(DebugLogger.INSTANCE, LogLevel.DEBUG, null, "manual synchronization on startup is using because we don't have required sync permissions", 8);
                }
                // An empty account list means nothing is synchronized and nothing is logged for
                // it.
                for (Account account : masterAccounts.getAccountList()) {
                    // Each account has its own try, so one failure is logged and the loop moves
                    // on. Only the four listed exception types are caught here. Any other
                    // exception goes to the outer catch and stops the remaining accounts.
                    try {
                        accountSynchronizer.synchronize(account, false);
                    } catch (IOException e) {
                        if (DebugLogger.isEnabled()) {
                            DebugLogger.log(LogLevel.DEBUG, null, "account synchronization on startup is failed, account=" + account, e);
                        }
                    } catch (JSONException e) {
                        if (DebugLogger.isEnabled()) {
                            DebugLogger.log(LogLevel.DEBUG, null, "account synchronization on startup is failed, account=" + account, e);
                        }
                    } catch (InvalidTokenException e) {
                        if (DebugLogger.isEnabled()) {
                            DebugLogger.log(LogLevel.DEBUG, null, "account synchronization on startup is failed, account=" + account, e);
                        }
                    } catch (NetworkResponseException e) {
                        if (DebugLogger.isEnabled()) {
                            DebugLogger.log(LogLevel.DEBUG, null, "account synchronization on startup is failed, account=" + account, e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // This log is written even when the debug logger is disabled.
            Log.e("throwIfDebug", "throwIfDebug: isInPassportProcess=" + InternalProvider.isInPassportProcess, e);
            // Outside the passport process the failure is only logged.
            if (InternalProvider.isInPassportProcess) {
                try {
                    AnalyticsTracker analyticsTrackerWrapper;
                    // The static field is read directly and checked for null, because the failure
                    // may have come from getting the component itself.
                    PassportProcessGlobalComponent passportProcessGlobalComponent = PassportDi.passportProcessGlobalComponent;
                    if (passportProcessGlobalComponent != null && (analyticsTrackerWrapper = passportProcessGlobalComponent.getAnalyticsTrackerWrapper()) != null) {
                        analyticsTrackerWrapper.report(e);
                        // Returning here skips the fallback log below, which is written only when
                        // no tracker is available.
                        return;
                    }
                    Log.e("throwIfDebug", "throwIfDebug: something very wrong just happened");
                } catch (Exception e2) {
                    // A failure while reporting is only logged, so nothing escapes run.
                    Log.e("throwIfDebug", "throwIfDebug: something very wrong just happened", e2);
                }
            }
        }
    }
}
