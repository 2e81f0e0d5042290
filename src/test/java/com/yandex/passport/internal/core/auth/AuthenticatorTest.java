/*
 * Checks the account-removal path end to end. A local AccountBackend server hands out a master
 * token through a real BackendClient login. The account is then saved in the Android account
 * manager, and a client token is stored for its uid. The Authenticator is asked whether removal is
 * allowed. Afterwards the backend must no longer know the master token, and the database must no
 * longer hold the client token. The ClientChooser used for revoking talks to the same server as
 * the login, through a proxy dispatcher that returns the base URL for every String-returning
 * method.
 */
package com.yandex.passport.internal.core.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

import com.yandex.passport.internal.AccountConstants;
import com.yandex.passport.internal.AccountRow;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.core.accounts.AccountsRetriever;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.tokens.ClientTokenRevoker;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.network.client.BackendClient;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.AuthProperties;

import backendstub.AccountBackend;

import java.lang.reflect.Proxy;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Removing an account in the system settings revokes its master token and drops its client tokens. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorTest {
    private final AccountBackend backend = new AccountBackend();

    /**
     * Stops the server after each test, failed ones included.
     */
    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void removalRevokesTheMasterTokenAndDropsTheClientTokens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String baseUrl = backend.start();
        // Any method returning something else gets null, and a primitive-returning one would make
        // the proxy throw NullPointerException.
        BaseUrlDispatcher urls = (BaseUrlDispatcher) Proxy.newProxyInstance(BaseUrlDispatcher.class.getClassLoader(),
                new Class<?>[]{BaseUrlDispatcher.class}, (proxy, method, args) -> method.getReturnType() == String.class ? baseUrl : null);
        ClientChooser chooser = new ClientChooser(new OkHttpClient(), urls, new AuthProperties.Builder().build());
        AccountBackend.Account carol = backend.addAccount("carol", "pw");
        BackendClient client = chooser.getBackendClient(Environment.PRODUCTION);
        // LinkedHashMap keeps the form fields in insertion order.
        Map<String, String> form = new LinkedHashMap<>();
        form.put("login", "carol");
        form.put("password", "pw");
        // The x_token of the login reply is the master token the removal is expected to revoke.
        String masterToken = client.execute(client.requester.post("/1/bundle/mobile/auth/password/", form)).getString("x_token");
        AndroidAccountManagerHelper helper = new AndroidAccountManagerHelper(context);
        // The same PRODUCTION uid is serialized into the account row and keys the client token, so
        // both rows describe one account.
        Uid uid = Uid.Factory.from(Environment.PRODUCTION, carol.uid);
        helper.save(new AccountRow("carol", masterToken, uid.serialize(),
                "{\"uid\":" + carol.uid + ",\"display_name\":\"carol\",\"primary_alias_type\":1,\"avatar_url\":\"\"}", null, null, null, null, null));
        PassportDatabaseHelper database = new PassportDatabaseHelper(context);
        database.putClientToken(uid, new ClientToken("client-token", "client-id"));
        Authenticator authenticator = new Authenticator(context, new AccountsRetriever(helper),
                new ClientTokenRevoker(database, chooser, new EventReporter2(new AnalyticsTracker(null))), database, null);

        // The Account must match the saved row's name and AccountConstants.ACCOUNT_TYPE; the first
        // argument is passed as null.
        Bundle result = authenticator.getAccountRemovalAllowed(null, new Account("carol", AccountConstants.ACCOUNT_TYPE));

        assertTrue(result.getBoolean(AccountManager.KEY_BOOLEAN_RESULT));
        // A null owner means the backend has dropped the master token.
        assertNull(backend.masterTokenOwner(masterToken));
        assertNull(database.clientTokenDao.find(uid, "client-id"));
    }
}
