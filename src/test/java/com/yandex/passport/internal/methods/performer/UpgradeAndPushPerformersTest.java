/*
 * Tests two performers directly, without the provider: one declines an account upgrade and one
 * lists the uids kept outside push subscription. The first test saves an account, calls
 * RefuseUpgradePerformer with its uid and reads the upgrade status back from that account's stash.
 * The second test fills the extra-uids table for two applications and expects only the rows for
 * the key the performer is given.
 */
package com.yandex.passport.internal.methods.performer;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.core.accounts.AccountsSaverTest;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.methods.PassportUidMethod;
import com.yandex.passport.internal.report.reporters.AccountUpgradeReporter;
import com.yandex.passport.internal.stash.StashKey;
import com.yandex.passport.internal.upgrader.PostponeUpgradeUseCase;
import com.yandex.passport.internal.upgrader.UpgradeStashUpdater;

import java.util.Collections;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpgradeAndPushPerformersTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own store object.
     */
    private final AccountsSaverTest store = new AccountsSaverTest();
    private final Uid alice = Uid.Factory.from(Environment.PRODUCTION, 41);

    @Test
    public void declinedUpgradeIsPostponedInTheAccountsStash() {
        String userInfo = "{\"uid\":41,\"display_name\":\"alice\",\"primary_alias_type\":1,\"avatar_url\":\"\"}";
        store.helper.save(new AccountRow("alice", "token-41", alice.serialize(), userInfo, null, null, null, null, null));
        // The postpone use case is given the retriever to find the account and
        // UpgradeStashUpdater, which writes through the store's updater with a clock.
        RefuseUpgradePerformer performer = new RefuseUpgradePerformer(new PostponeUpgradeUseCase(new CoroutineDispatchers(), store.retriever,
                new UpgradeStashUpdater(store.updater, new TimeUtils()), new AccountUpgradeReporter(store.eventReporter(), new ReportingFeature(store.flags()))));
        Bundle call = new Bundle();
        PassportUidMethod.INSTANCE.writeToBundle(call, alice);

        // The decline call returns Unit.
        assertEquals(Unit.INSTANCE, performer.perform(new MethodCall.OnAccountUpgradeDeclinedMethod(call)));

        // After the decline, the account read back must hold "2" under UPGRADE_STATUS.
        assertEquals("2", store.retriever.retrieve().getAccountByUid(alice).stash.get(StashKey.UPGRADE_STATUS));
    }

    @Test
    public void uidsLeftOutOfPushAreReadForTheCallingApplication() {
        PassportDatabaseHelper database = new PassportDatabaseHelper(RuntimeEnvironment.getApplication());
        // Two applications get one uid each, so the test fails if the performer ignores its key
        // and returns two entries.
        database.extraUidsForPushSubscriptionDao.replaceExtraUids("app-id", Collections.singleton(alice));
        database.extraUidsForPushSubscriptionDao.replaceExtraUids("other-app", Collections.singleton(Uid.Factory.from(Environment.PRODUCTION, 42)));
        // The credentials' key app-id selects which application's uids are read.
        GetExtraUidsPerformer performer = new GetExtraUidsPerformer(new com.yandex.passport.common.common.ClientCredentials() {
            public String getKey() {
                return "app-id";
            }

            public String getSecret() {
                return "1.0";
            }
        }, database.extraUidsForPushSubscriptionDao);

        java.util.List<?> uids = (java.util.List<?>) performer.perform(MethodCall.GetUidsForPushSubscriptionMethod.INSTANCE);

        assertEquals(1, uids.size());
        // The single entry must be uid 41, the one stored for app-id.
        assertEquals(41L, ((Uid) uids.get(0)).value);
    }
}
