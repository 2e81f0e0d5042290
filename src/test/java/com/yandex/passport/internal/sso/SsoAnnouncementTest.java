/*
 * Runs a full account process against the account backend and checks two things. First, the app
 * exposes exactly one exported receiver for the single sign-on announcement action. Second, an
 * announcement from another app, received after the system dropped an account, leads to exactly
 * one accounts-changed broadcast. setUp starts the backend before the process, which needs its
 * address, and tearDown stops them in reverse order.
 */
package com.yandex.passport.internal.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import app.base.AccountProcess;
import backendstub.AccountBackend;

import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.sso.announcing.SsoAnnouncer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Another single sign-on app finds this app by the announcement's receiver, and its announcement makes this app check its accounts again. */
@RunWith(RobolectricTestRunner.class)
public class SsoAnnouncementTest {
    private final AccountBackend backend = new AccountBackend();
    private AccountProcess process;

    @Before
    public void setUp() throws Exception {
        process = new AccountProcess(backend.start());
        // The backend knows this login and password before any test runs, so the login below
        // succeeds.
        backend.addAccount("ivan", "secret");
    }

    @After
    public void tearDown() {
        process.stop();
        backend.stop();
    }

    @Test
    public void anotherAppsAnnouncementMakesThisAppAnnounceTheAccountTheSystemRemoved() throws Exception {
        AccountManager accounts = AccountManager.get(process.app);
        // Logging in through the process yields a uid, and the facade turns that uid into the
        // Android account held by the system account manager.
        android.accounts.Account ivan = process.facade.call(new MethodCall.GetAccountByUidMethod(process.login("ivan", "secret"))).androidAccount;
        List<String> announced = new ArrayList<>();
        process.app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced.add(intent.getStringExtra("action"));
            }
        }, new IntentFilter("com.yandex.passport.client.ACCOUNTS_CHANGED"), Context.RECEIVER_NOT_EXPORTED);
        // Broadcasts caused by the login itself are delivered and then dropped, so the count at
        // the end covers only what follows the announcement.
        shadowOf(Looper.getMainLooper()).idle();
        announced.clear();

        List<ResolveInfo> receivers = process.app.getPackageManager().queryBroadcastReceivers(new Intent(SsoApplicationsResolver.ACTION_SSO_ANNOUNCEMENT), 0);
        assertEquals(1, receivers.size());
        // The receiver must be exported, since the announcement arrives from another package.
        assertTrue(receivers.get(0).activityInfo.exported);
        // The account is removed directly through the account manager, which gives the recheck
        // triggered by the announcement a change to find.
        accounts.removeAccountExplicitly(ivan);
        Intent announcement = new Intent(SsoApplicationsResolver.ACTION_SSO_ANNOUNCEMENT).setPackage(process.app.getPackageName())
                .putExtra(SsoAnnouncer.EXTRA_SENDER, "com.other.app").putExtra(SsoAnnouncer.EXTRA_SOURCE, "BACKUP");
        process.app.sendBroadcast(announcement);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one change broadcast follows the announcement.
        assertEquals(1, announced.size());
    }
}
