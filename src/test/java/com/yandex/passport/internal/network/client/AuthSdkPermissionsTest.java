/*
 * Drives the auth SDK consent flow through a BackendClient whose Requester sends every path to the
 * backend through FixedUrls. After logging in with a raw POST, it asks for permissions for client
 * "music" with two scopes, commits the returned request id, trades the authorization code for a
 * client token, and then asks again to see the grant remembered. Each step needs a value from the
 * one before it: requestId for the commit and authorizationCode for the token.
 */
package com.yandex.passport.internal.network.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.credentials.Credentials3;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.network.requester.Requester;
import com.yandex.passport.internal.network.response.AuthorizationResponse;
import com.yandex.passport.internal.network.response.PermissionsResult;

import backendstub.AccountBackend;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The auth SDK's consent: the scopes a client asks, their grant, and the client token for the granted code. */
@RunWith(RobolectricTestRunner.class)
public class AuthSdkPermissionsTest {
    private final AccountBackend backend = new AccountBackend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void grantedScopesAreKnownAtTheNextRequestAndTheCodeGivesAClientToken() throws Exception {
        BackendClient client = new BackendClient(new OkHttpClient(), new Requester(Environment.PRODUCTION,
                new BackendClientTest.FixedUrls(backend.start())), new Credentials3("app-id", "app-secret"));
        AccountBackend.Account account = backend.addAccount("alice", "secret");
        Map<String, String> form = new LinkedHashMap<>();
        form.put("login", "alice");
        form.put("password", "secret");
        // getString throws JSONException when x_token is missing, so a failed login stops the test
        // here.
        MasterToken masterToken = new MasterToken(client.execute(client.requester.post("/1/bundle/mobile/auth/password/", form)).getString("x_token"));

        PermissionsResult first = client.getPermissions(masterToken, "music", Arrays.asList("login:info", "login:email"), "en", "code", null, null, null);
        // Both requested scopes come back grouped under the first requestedScopes entry.
        assertEquals(2, first.requestedScopes.get(0).permissions.size());
        assertTrue(first.alreadyGrantedScopes.isEmpty());
        AuthorizationResponse granted = client.commitPermissions(masterToken, first.requestId, null);
        ClientToken token = client.getClientTokenByCode(granted.authorizationCode);

        // account.uid is boxed so that assertEquals compares it as an object with the Long that
        // clientTokenOwner returns.
        assertEquals(Long.valueOf(account.uid), backend.clientTokenOwner(token.value));
        // This time only login:info is asked; it now appears under alreadyGrantedScopes because
        // the commit above granted it.
        PermissionsResult second = client.getPermissions(masterToken, "music", Arrays.asList("login:info"), "en", "code", null, null, null);
        assertEquals("login:info", second.alreadyGrantedScopes.get(0).permissions.get(0).id);
    }
}
