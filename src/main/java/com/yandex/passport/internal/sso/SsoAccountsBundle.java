/*
 * Serves and accepts single sign-on account lists for another package. applicationsResolver gates
 * each request by package name, and accountsSyncHelper reads the stored accounts or merges
 * incoming ones. masterTokenReporter records every entry that lacks a usable master token, and
 * results travel as Bundles built by SsoAccountEntry.bundler. A package that is not allowed gets
 * an empty list from getAccounts and an empty Bundle from insertAccounts, with no sync and no
 * reports.
 */
package com.yandex.passport.internal.sso;

import android.os.Bundle;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.report.reporters.FeatureEventReporter;
import com.yandex.passport.internal.report.reporters.ReportEvent;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;

import intrinsics.Intrinsics;

import java.util.ArrayList;
import java.util.Set;

public final class SsoAccountsBundle {
    public final FeatureEventReporter masterTokenReporter;
    public final SsoApplicationsResolver applicationsResolver;
    public final SsoAccountsSyncHelper accountsSyncHelper;

    public SsoAccountsBundle(SsoApplicationsResolver applicationsResolver, SsoAccountsSyncHelper accountsSyncHelper, FeatureEventReporter masterTokenReporter) {
        Intrinsics.checkNotNullParameter("ssoApplicationsResolver", applicationsResolver);
        Intrinsics.checkNotNullParameter("ssoAccountsSyncHelper", accountsSyncHelper);
        Intrinsics.checkNotNullParameter("masterTokenReporter", masterTokenReporter);
        this.applicationsResolver = applicationsResolver;
        this.accountsSyncHelper = accountsSyncHelper;
        this.masterTokenReporter = masterTokenReporter;
    }


    /**
     * The resolver is asked first, so nothing is read or reported for a package that fails the
     * check; any throwable from isAllowed passes through unchanged.
     */
    public final Bundle getAccounts(String packageName) throws SsoExperimentDisabledException {
        boolean allowed;
        try {
            allowed = applicationsResolver.isAllowed(packageName);
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword only tells Java that this branch ends, so
            // allowed is definitely assigned below.
            throw rethrow(throwable);
        }
        if (!allowed) {
            // A denied caller still gets a well-formed Bundle that holds zero entries.
            return SsoAccountEntry.bundler.toBundle(new ArrayList<SsoAccountEntry>());
        }
        ArrayList<SsoAccountEntry> accounts = accountsSyncHelper.readAccounts();
        for (SsoAccountEntry accountWithSmartlock : accounts) {

            // The token is taken only if every link in the chain is non-null; a null row, account,
            // token object or value leaves tmtFromAccount null. For example, a token whose value
            // is "-" is handled like a missing token and gets reported.
            AccountRow analyticsHelper = accountWithSmartlock.analyticsHelper;
            String tmtFromAccount = null;
            if (analyticsHelper != null) {
                PassportAccount account = analyticsHelper.getAccount();
                if (account != null) {
                    MasterToken socialProfile = account.getMasterToken();
                    if (socialProfile != null) {
                        String value = socialProfile.value;
                        if (value != null && !Intrinsics.areEqual(value, "invalid_master_token") && !Intrinsics.areEqual(value, "-")) {
                            tmtFromAccount = value;
                        }
                    }
                }
            }

            // Accounts without a usable master token are reported
            if (tmtFromAccount == null) {
                masterTokenReporter.reportEvent(ReportEvent.GET_ACCOUNT, accountWithSmartlock.account.uid, packageName);
            }
        }
        Set<String> keys = SsoAccountEntry.KEYS;
        // Every entry that was read is returned, whether or not it was reported.
        return SsoAccountEntry.bundler.toBundle(accounts);
    }

    /**
     * Token-less entries are reported with INSERT_ACCOUNT, then the whole list goes to
     * syncAccounts. Elements are cast to SsoAccountEntry, so a foreign element type fails inside
     * the loop, before any sync, and the catch rethrows it unchanged.
     */
    public final Bundle insertAccounts(String packageName, ArrayList accountList) {
        try {
            if (applicationsResolver.isAllowed(packageName)) {

                for (SsoAccountEntry accountWithSmartlock : (ArrayList<SsoAccountEntry>) accountList) {

                    AccountRow analyticsHelper = accountWithSmartlock.analyticsHelper;
                    String tmtFromAccount = null;
                    if (analyticsHelper != null) {
                        PassportAccount account = analyticsHelper.getAccount();
                        if (account != null) {
                            MasterToken socialProfile = account.getMasterToken();
                            if (socialProfile != null) {
                                String value = socialProfile.value;
                                if (value != null && !Intrinsics.areEqual(value, "invalid_master_token") && !Intrinsics.areEqual(value, "-")) {
                                    tmtFromAccount = value;
                                }
                            }
                        }
                    }

                    if (tmtFromAccount == null) {

                        masterTokenReporter.reportEvent(ReportEvent.INSERT_ACCOUNT, accountWithSmartlock.account.uid, packageName);
                    }
                }
                // Runs only after all entries were checked, so every report for this batch is sent
                // before the sync starts.
                accountsSyncHelper.syncAccounts(accountList, packageName, 3);
            }
            return new Bundle();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
