/*
 * ClientChooser hands out a BackendClient for an environment, using the credentials AuthProperties
 * holds for it. Credentials are set only for TESTING. The test checks that a repeated request
 * returns the same client and that a client token issued through it carries the TESTING client id
 * and belongs to the logged-in account.
 */
package com.yandex.passport.internal.network.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.properties.AuthProperties;

import backendstub.AccountBackend;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientChooserTest {
    private final AccountBackend backend = new AccountBackend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void backendClientUsesTheCredentialsConfiguredForItsEnvironment() throws Exception {
        String baseUrl = backend.start();
        AccountBackend.Account account = backend.addAccount("carol", "pw");
        AuthProperties properties = new AuthProperties.Builder().setCredentials(Environment.TESTING, "test-id", "test-secret").build();
        ClientChooser chooser = new ClientChooser(new OkHttpClient(), new BackendClientTest.FixedUrls(baseUrl), properties);

        BackendClient client = chooser.getBackendClient(Environment.TESTING);
        // assertSame: the second call must return the very instance from the first call, not an
        // equal new one.
        assertSame(client, chooser.getBackendClient(Environment.TESTING));
        Map<String, String> form = new LinkedHashMap<>();
        form.put("login", "carol");
        form.put("password", "pw");
        JSONObject answer = client.execute(client.requester.post("/1/bundle/mobile/auth/password/", form));
        MasterToken masterToken = new MasterToken(answer.getString("x_token"));

        // getClientCredentials(TESTING) returns the pair set on the builder above, so the
        // decrypted client id is "test-id".
        ClientToken token = client.getClientToken(masterToken, properties.getClientCredentials(Environment.TESTING), null, null, null, null);
        assertEquals("test-id", token.decryptedClientId);
        assertEquals(Long.valueOf(account.uid), backend.clientTokenOwner(token.value));
    }
}
