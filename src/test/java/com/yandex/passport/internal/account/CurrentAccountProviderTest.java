/*
 * Checks how the current account is resolved from preferences. Nothing is current until a uid is
 * stored. A stored uid picks the matching saved account with its profile and token intact. A uid
 * that matches no account falls back to the stored name, while the reported current uid stays the
 * stored one.
 */
package com.yandex.passport.internal.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.storage.PreferenceStorage;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Saves accounts through the account manager and reads the current one back by uid and by name. */
@RunWith(RobolectricTestRunner.class)
public class CurrentAccountProviderTest {
    private final AndroidAccountManagerHelper helper = new AndroidAccountManagerHelper(RuntimeEnvironment.getApplication());
    private final PreferenceStorage preferences = new PreferenceStorage(RuntimeEnvironment.getApplication());

    /**
     * Writes an account straight through the account manager helper with values derived from the
     * uid (uid 42 gives token-42 and etag-42) plus a fixed retrieval time of 90000, so the test
     * can check that each value survives the round trip.
     */
    private MasterAccount save(long uid, String name) {
        String body = "{\"uid\":" + uid + ",\"display_name\":\"" + name + "\",\"primary_alias_type\":1,"
                + "\"avatar_url\":\"https://avatars.test/" + uid + "\",\"machine_readable_login\":\"" + name + "\"}";
        UserInfo userInfo = UserInfo.UserInfoFactory.create(body, "etag-" + uid, 90_000L);
        MasterAccount account = MasterAccount.create(Environment.PRODUCTION, new MasterToken("token-" + uid), userInfo,
                new Stash(Collections.emptyMap()), null);
        helper.save(account.getSettings());
        return account;
    }

    @Test
    public void currentAccountIsFoundByUidThenByName() {
        save(41, "alice");
        MasterAccount bob = save(42, "bob");
        CurrentAccountProvider provider = new CurrentAccountProvider(preferences, new AccountsRetriever(helper));
        // Two accounts exist but no current uid or name is stored yet, so nothing is current.
        assertNull(provider.getCurrentAccount());

        preferences.currentAccountUidDelegate.setValue(preferences, PreferenceStorage.delegatedProperties[2], bob.uid);
        MasterAccount current = (MasterAccount) provider.getCurrentAccount();
        assertEquals(bob.uid, current.uid);
        assertEquals("bob", current.userInfo.displayName);
        assertEquals("etag-42", current.userInfo.eTag);
        assertEquals(90_000L, current.userInfo.retrievalTime);
        assertEquals("token-42", current.masterToken.value);

        // Uid 7 matches neither saved account, so the provider falls back to the stored name and
        // returns the account with uid 41, yet getCurrentUid still reports 7 because it returns
        // the stored preference rather than the resolved account.
        preferences.currentAccountUidDelegate.setValue(preferences, PreferenceStorage.delegatedProperties[2], Uid.Factory.from(Environment.PRODUCTION, 7));
        preferences.currentAccountNameDelegate.setValue(preferences, PreferenceStorage.delegatedProperties[1], "alice");
        assertEquals(41L, provider.getCurrentAccount().getUid().value);
        assertEquals(Uid.Factory.from(Environment.PRODUCTION, 7), provider.getCurrentUid());
    }
}
