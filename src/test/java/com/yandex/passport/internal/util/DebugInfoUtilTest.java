/*
 * Checks that DebugInfoUtil.getDebugJson reports the package name, the device id and the system
 * accounts, and that it marks a stored master token with a hasMasterToken flag instead of
 * including the token. One account is saved with a known token text before the JSON is built. A
 * plain substring search over the whole output can therefore prove the token never appears. The
 * AnalyticsHelper gets a provider that returns "device-1", which deviceId must echo.
 */
package com.yandex.passport.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.flags.experiments.ExcluderHolder;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import com.yandex.passport.internal.flags.experiments.RestrictionContext;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugInfoUtilTest {
    @Test
    public void debugJsonListsSystemAccountsWithoutTheirTokens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AndroidAccountManagerHelper accountManager = new AndroidAccountManagerHelper(context);
        // This is the only account saved, so it is element 0 of systemAccounts.
        accountManager.save(new AccountRow("user", "secret-master-token", "1", null, null, null, null, "1", null));
        DebugInfoUtil util = new DebugInfoUtil(context,
                new AnalyticsHelper(context, () -> new AnalyticalIdentifiers("device-1", null), null, null),
                accountManager, new AccountsRetriever(accountManager),
                new ExperimentsStorage(new TimeUtils(), context.getSharedPreferences("experiments", 0), new ExcluderHolder(new RestrictionContext("client"))));

        String debugJson = util.getDebugJson();
        JSONObject json = new JSONObject(debugJson);

        assertEquals(context.getPackageName(), json.getString("package"));
        // The value comes from the identifiers provider given to AnalyticsHelper above.
        assertEquals("device-1", json.getString("deviceId"));
        JSONObject account = json.getJSONArray("systemAccounts").getJSONObject(0);
        assertEquals("user", account.getString("name"));
        assertTrue(account.getBoolean("hasMasterToken"));
        // This searches the raw string, so the token must be absent from every field, not only
        // from the account entry.
        assertFalse(debugJson.contains("secret-master-token"));
    }
}
