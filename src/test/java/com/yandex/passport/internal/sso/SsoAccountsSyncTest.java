/*
 * Checks how accounts received from another app are merged into the local store. The sync helper
 * writes through an AccountsSaver built on the same test store that the assertions read. It also
 * records each incoming last action in the local last-action table, and that table decides whether
 * a later deletion applies. A bundle provider built on the same helper hands accounts out for a
 * named package. Input from a package whose signing certificate differs is not stored.
 */
package com.yandex.passport.internal.sso;

import com.yandex.passport.internal.network.backend.TombstoneAndSsoDisablerFactory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.core.accounts.AccountsFactory;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.helper.AccountLastActionHelper;
import com.yandex.passport.internal.properties.AuthProperties;
import com.yandex.passport.internal.report.reporters.FeatureEventReporter;
import com.yandex.passport.internal.sso.announcing.SsoAccountsSyncHelper;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Shadows;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Accounts handed over by another app through single sign-on: a newer action wins over the local one. */
@RunWith(RobolectricTestRunner.class)
public class SsoAccountsSyncTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One test store supplies the updater, retriever, reporter, helper and flags to every
     * collaborator, so whatever the sync helper saves can be read back through store.retriever.
     */
    private final AccountsSaverTest store = new AccountsSaverTest();
    /**
     * Last actions are kept in the database behind PassportDatabaseHelper, and the deletion test
     * reads them back through this same helper.
     */
    private final AccountLastActionHelper lastActions = new AccountLastActionHelper(new PassportDatabaseHelper(context), new TimeUtils());
    private final SsoAccountsSyncHelper syncHelper = new SsoAccountsSyncHelper(new AccountsSaver(store.updater, store.retriever, store.reporter),
            new AccountsFactory(context, store.retriever, store.updater, store.reporter), new ImmediateAccountsRetriever(store.helper), lastActions,
            // The graph's SSO disabler: the checker built by TombstoneAndSsoDisablerFactory case 2.
            (SsoEnabledChecker) new TombstoneAndSsoDisablerFactory(() -> new AuthProperties.Builder().build(), store::flags, 2).get(), store.reporter);
    /**
     * Every entry built below describes this one account, uid 77 in the production environment.
     */
    private final Uid dave = Uid.Factory.from(Environment.PRODUCTION, 77);

    /**
     * Builds an incoming entry for dave: the last action with its timestamp, plus an account row
     * holding the master token "dave-token" and JSON user info with the same uid. A "delete" entry
     * gets a null row, so it carries only the action and its time.
     */
    private SsoAccountEntry entry(String action, long timestamp) {
        AccountRow row = new AccountRow("dave", "dave-token", dave.serialize(),
                "{\"uid\":77,\"display_name\":\"dave\",\"primary_alias_type\":1,\"avatar_url\":\"\"}", null, null, null, null, null);
        return new SsoAccountEntry(new AccountLastActionHelper.LastAction(dave, action, timestamp), action.equals("delete") ? null : row);
    }

    @Test
    public void accountsOfAnotherAppAreSavedAndHandedOnWithTheirAction() throws Exception {
        // The other app is signed with this app's certificate, so it may ask for the accounts.
        Signature ours = new Signature("0102030405");
        // This app's own package is given the same signature as the other app, so the certificate
        // comparison between the two packages matches.
        Shadows.shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).signatures = new Signature[]{ours};
        PackageInfo other = new PackageInfo();
        other.packageName = "com.other.app";
        other.signatures = new Signature[]{ours};
        Shadows.shadowOf(context.getPackageManager()).installPackage(other);
        // Syncing an "add" stamped 1000 stores the account row, so its master token can then be
        // read from the local store.
        syncHelper.syncAccounts(new ArrayList<>(Collections.singletonList(entry("add", 1000L))), "com.other.app", 3);

        assertEquals("dave-token", store.retriever.retrieve().getAccountByUid(dave).masterToken.value);
        // The provider shares the sync helper with the code above, so it reads the account that
        // the sync just saved.
        SsoAccountsBundle provider = new SsoAccountsBundle(new SsoApplicationsResolver(context, store.reporter), syncHelper,
                new FeatureEventReporter(store.eventReporter(), new ReportingFeature(store.flags())));
        // Asking on behalf of the same package yields a bundle whose account list holds dave, with
        // the timestamp and master token that came in.
        Bundle given = provider.getAccounts("com.other.app");
        Bundle account = given.<Bundle>getParcelableArrayList(SsoAccountEntry.KEY_ACCOUNTS).get(0);
        assertEquals(dave.serialize(), account.getString("uid"));
        assertEquals(1000L, account.getLong("timestamp"));
        assertEquals("dave-token", account.getString("master_token"));
    }

    @Test
    public void onlyADeletionNewerThanTheLocalActionRemovesTheAccount() throws Exception {
        // This makes the "add" at 1000 the local last action, the reference for both deletions
        // below.
        syncHelper.syncAccounts(Collections.singletonList(entry("add", 1000L)), "com.other.app", 3);

        // A deletion stamped 500 is older than the local 1000, so it is ignored and the account
        // stays.
        syncHelper.syncAccounts(Collections.singletonList(entry("delete", 500L)), "com.other.app", 3);
        assertNotNull(store.retriever.retrieve().getAccountByUid(dave));

        // A deletion stamped 2000 is newer than 1000, so the account is removed and "delete"
        // becomes its recorded last action.
        syncHelper.syncAccounts(Collections.singletonList(entry("delete", 2000L)), "com.other.app", 3);
        assertNull(store.retriever.retrieve().getAccountByUid(dave));
        assertEquals("delete", lastActions.readAll().get(dave).action);
    }

    @Test
    public void accountsFromAnAppSignedWithAnUnknownCertificateAreRefused() throws Exception {
        // This package carries a different signature string from the one shared in the first test,
        // so its certificate does not match.
        PackageInfo stranger = new PackageInfo();
        stranger.packageName = "com.stranger.app";
        stranger.signatures = new Signature[]{new Signature("0a0b0c0d")};
        Shadows.shadowOf(context.getPackageManager()).installPackage(stranger);
        SsoAccountsBundle provider = new SsoAccountsBundle(new SsoApplicationsResolver(context, store.reporter), syncHelper,
                new FeatureEventReporter(store.eventReporter(), new ReportingFeature(store.flags())));

        // The insert is refused for this package, so the entry's account never reaches the store.
        provider.insertAccounts("com.stranger.app", new ArrayList<>(Collections.singletonList(entry("add", 1000L))));

        assertNull(store.retriever.retrieve().getAccountByUid(dave));
    }
}
