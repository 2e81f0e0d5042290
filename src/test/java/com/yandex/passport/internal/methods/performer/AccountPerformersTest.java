/*
 * Runs account performers against accounts saved through the Android account manager under
 * Robolectric. The tests list accounts through an environment filter, resolve the current account
 * from the name stored in preferences, and check a master token before and after it is buried as a
 * tombstone. Each test first stores its accounts with save(), and all three performers then read
 * them through the one shared AccountsRetriever.
 */
package com.yandex.passport.internal.methods.performer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.AccountData;
import com.yandex.passport.internal.account.CurrentAccountProvider;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.methods.AccountFilterParam;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.methods.PassportUidMethod;
import com.yandex.passport.internal.network.backend.MasterTokenTombstoneManagerImpl;
import com.yandex.passport.internal.storage.datastore.TestDataStores;
import com.yandex.passport.internal.storage.PreferenceStorage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountPerformersTest {
    /**
     * The helper and the retriever share the application context, so accounts saved through the
     * helper are the ones the performers see.
     */
    private final AndroidAccountManagerHelper helper = new AndroidAccountManagerHelper(RuntimeEnvironment.getApplication());
    private final AccountsRetriever retriever = new AccountsRetriever(helper);
    /**
     * The two accounts sit in different environments, and that difference is what the filter test
     * uses to tell them apart.
     */
    private final Uid alice = Uid.Factory.from(Environment.PRODUCTION, 41);
    private final Uid bob = Uid.Factory.from(Environment.TESTING, 42);

    private void save(String name, Uid uid) {
        // Builds minimal user info JSON; for alice it holds uid 41, display name alice, primary
        // alias type 1 and an empty avatar URL.
        String userInfo = "{\"uid\":" + uid.value + ",\"display_name\":\"" + name + "\",\"primary_alias_type\":1,\"avatar_url\":\"\"}";
        // The master token is "token-" plus the uid, so alice's is "token-41", the exact string
        // the tombstone test buries; the remaining row fields are null.
        helper.save(new AccountRow(name, "token-" + uid.value, uid.serialize(), userInfo, null, null, null, null, null));
    }

    @Test
    public void accountsListKeepsTheAccountsOfTheFilteredEnvironment() {
        save("alice", alice);
        save("bob", bob);
        Bundle call = new Bundle();
        AccountFilterParam.INSTANCE.writeToBundle(call, new AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build());

        // Only alice is in production, so the filtered list must hold exactly one entry.
        List<?> accounts = (List<?>) new GetAccountsPerformer(retriever).perform(new MethodCall.GetAccountsListMethod(call));

        assertEquals(1, accounts.size());
        assertEquals(alice, ((AccountData) accounts.get(0)).getUid());
    }

    @Test
    public void currentAccountIsTheOneNamedInThePreferences() {
        save("alice", alice);
        save("bob", bob);
        PreferenceStorage preferences = new PreferenceStorage(RuntimeEnvironment.getApplication());
        GetCurrentAccountPerformer performer = new GetCurrentAccountPerformer(new CurrentAccountProvider(preferences, retriever));
        // No current account name is stored yet, so the provider returns null even though two
        // accounts exist.
        assertNull(performer.perform(MethodCall.GetCurrentAccountMethod.INSTANCE));

        // Stores bob as the current account name through the Kotlin property delegate, passing the
        // property metadata at index 1 of delegatedProperties.
        preferences.currentAccountNameDelegate.setValue(preferences, PreferenceStorage.delegatedProperties[1], "bob");

        assertEquals(bob, ((AccountData) performer.perform(MethodCall.GetCurrentAccountMethod.INSTANCE)).getUid());
    }

    @Test
    public void masterTokenRejectedByTheBackendIsNoLongerValid() {
        save("alice", alice);
        MasterTokenTombstoneManagerImpl tombstones = TestDataStores.tombstones();
        MasterTokenTombstonePerformer performer = new MasterTokenTombstonePerformer(retriever, tombstones);
        Bundle call = new Bundle();
        PassportUidMethod.INSTANCE.writeToBundle(call, alice);
        // Before any tombstone exists, alice's token counts as valid.
        assertEquals(Boolean.TRUE, performer.perform(new MethodCall.IsMasterTokenValidMethod(call)));

        // Burying the same string that save() stored for alice turns the same call's answer to
        // false.
        tombstones.bury(new MasterToken("token-41"));

        assertFalse((Boolean) performer.perform(new MethodCall.IsMasterTokenValidMethod(call)));
    }
}
