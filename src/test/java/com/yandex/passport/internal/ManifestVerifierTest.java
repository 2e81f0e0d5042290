/*
 * Runs the manifest checks step by step through the verifier's members, collects problems in plain
 * lists and asserts on what was collected. The first test goes over this app's own manifest: the
 * sync authority string, the backup flag, the accounts-changed receiver with its filters, and the
 * sync service with its metadata. It expects nothing to be collected. The second test installs a
 * bare package in the shadow package manager and builds the verifier on a context that reports
 * that package's name. It expects three errors, each also reported as an event.
 */
package com.yandex.passport.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.yandex.metrica.IReporterInternal;
import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.passport.internal.credentials.Credentials3;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ManifestVerifierTest {
    /**
     * Class names looked up in the manifest; the bare package in the second test declares neither.
     */
    private static final String RECEIVER = "com.yandex.passport.internal.core.announcing.AccountsChangedReceiver";
    private static final String SYNC_SERVICE = "com.yandex.passport.internal.core.sync.SyncService";

    /**
     * The reporter the verifiers are built with; the second test counts the events that show up in
     * YandexMetricaInternal.events.
     */
    private final IReporterInternal reporter = YandexMetricaInternal.getReporter(RuntimeEnvironment.getApplication(), "test");

    /** The checks the application runs at start in the account process, over this app's manifest. */
    @Test
    public void appManifestPassesTheStartupChecks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        x_2 verifier = new x_2(context, reporter, new Credentials3("id", "secret"));
        List fatal = new ArrayList<>();
        List errors = new ArrayList<>();

        // The content authority resource must equal the sync adapter prefix resource followed by
        // the verifier's c value; a mismatch is recorded as fatal.
        if (!(context.getString(com.yandex.passport.R.string.passport_sync_adapter_prefix) + verifier.c)
                .equals(context.getString(com.yandex.passport.R.string.passport_sync_adapter_content_authority))) {
            x_2.a("Invalid value in passport_sync_adapter_content_authority", fatal);
        }
        // 0x8000 is 32768, so the comparison holds exactly when that flag bit is set, and the
        // message ties it to allowBackup.
        if ((verifier.b.getApplicationInfo(verifier.c, 0).flags & 0x8000) == 32768) {
            x_2.a("allowBackup='true' is not allowed", fatal);
        }
        verifier.b(errors, RECEIVER, "reaction to system events", 3, true);
        verifier.c(errors, RECEIVER, verifier.g("android.accounts.LOGIN_ACCOUNTS_CHANGED", null, null), 3);
        verifier.c(errors, RECEIVER, verifier.g("com.yandex.accounts.LOGIN_ACCOUNTS_CHANGED", null, null), 3);
        // 128 is PackageManager.GET_META_DATA, so the returned service info carries the metaData
        // that the assertion below reads.
        ServiceInfo syncService = verifier.b.getServiceInfo(verifier.b(errors, SYNC_SERVICE, "accounts backup", 2, false), 128);
        verifier.e(errors, syncService);
        // Computed from the verifier's static sets and asserted false at the end.
        boolean sample = !x_2.i.contains(verifier.c) && x_2.h.equals(verifier.e_4);

        // The list's text is the assertion message, so a failure shows every collected entry.
        assertEquals(fatal.toString(), 0, fatal.size());
        assertEquals(errors.toString(), 0, errors.size());
        assertTrue(syncService.metaData.get("android.provider.CONTACTS_STRUCTURE") != null);
        assertTrue(!sample);
    }

    /** A package that declares no receiver and a sync service without metadata fails, and the errors are reported. */
    @Test
    public void missingReceiverAndSyncMetadataAreReported() {
        String packageName = "com.example.bare";
        PackageInfo bare = new PackageInfo();
        bare.packageName = packageName;
        bare.applicationInfo = new ApplicationInfo();
        bare.applicationInfo.packageName = packageName;
        bare.applicationInfo.flags = ApplicationInfo.FLAG_ALLOW_BACKUP;
        // Installing the package lets package-manager lookups by this name succeed, so the checks
        // see a package that declares no receiver or service.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bare);
        // Only getPackageName is overridden; every other call goes to the application.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
        x_2 verifier = new x_2(context, reporter, new Credentials3("id", "secret"));
        List errors = new ArrayList<>();
        // A service info with a name but no metaData, passed straight to the check.
        ServiceInfo syncService = new ServiceInfo();
        syncService.name = SYNC_SERVICE;

        verifier.b(errors, RECEIVER, "reaction to system events", 3, true);
        verifier.c(errors, RECEIVER, verifier.g("android.accounts.LOGIN_ACCOUNTS_CHANGED", null, null), 3);
        verifier.e(errors, syncService);
        // Counted before h, so only the events h reports are measured: one per collected error,
        // the first of them named error.
        int reported = YandexMetricaInternal.events.size();
        verifier.h(errors);

        // The errors come in call order: the undeclared receiver, its missing intent filter, then
        // the missing sync metadata.
        assertEquals(errors.toString(), 3, errors.size());
        assertTrue(((Throwable) errors.get(0)).getMessage().contains(RECEIVER + " (reaction to system events) is not declared"));
        assertTrue(((Throwable) errors.get(1)).getMessage().contains("has no intent filter for android.accounts.LOGIN_ACCOUNTS_CHANGED"));
        assertTrue(((Throwable) errors.get(2)).getMessage().contains("no sync adapter metadata"));
        assertEquals(reported + 3, YandexMetricaInternal.events.size());
        assertEquals("error", YandexMetricaInternal.events.get(reported).name);
    }
}
