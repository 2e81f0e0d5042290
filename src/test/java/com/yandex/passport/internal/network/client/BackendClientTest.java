/*
 * setUp gives each test a fresh backend and a BackendClient whose FixedUrls sends every URL lookup
 * to that backend. logIn posts the password form through client.execute and wraps the x_token it
 * gets back. The tests cover issuing a client token from a master token, revoking it, and a failed
 * login.
 */
package com.yandex.passport.internal.network.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.credentials.Credentials3;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.network.BaseUrlDispatcher;
import com.yandex.passport.internal.network.requester.Requester;

import backendstub.AccountBackend;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackendClientTest {
    private final AccountBackend backend = new AccountBackend();
    private final Credentials3 credentials = new Credentials3("app-id", "app-secret");
    /**
     * Built again in setUp for every test, because the base URL only exists after backend.start().
     */
    private BackendClient client;

    @Before
    public void setUp() throws Exception {
        String baseUrl = backend.start();
        BaseUrlDispatcher dispatcher = new FixedUrls(baseUrl);
        client = new BackendClient(new OkHttpClient(), new Requester(Environment.PRODUCTION, dispatcher), credentials);
    }

    /** Every server of every environment at one base URL: the stand-in backend's. */
    public static final class FixedUrls implements BaseUrlDispatcher {
        private final String baseUrl;

        public FixedUrls(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        /**
         * Does nothing; with a single fixed base URL there is nothing to prepare for any
         * environment.
         */
        public void prepare(Environment environment) {
        }

        public String getBackendUrl(Environment environment) {
            return baseUrl;
        }

        public String getAppLinkUrl(Environment environment, String clientId) {
            return baseUrl;
        }

        public String getFrontendUrl(Environment environment, String tld) {
            return baseUrl;
        }

        public String getSocialUrl(Environment environment) {
            return baseUrl;
        }

        /**
         * The only URL with a path added, so the close-webview address differs from the backend
         * root.
         */
        public String getCloseWebviewUrl(Environment environment) {
            return baseUrl + "/closewebview";
        }

        public String getYandexUrl() {
            return baseUrl;
        }

        public String getWebamUrl(Environment environment) {
            return baseUrl;
        }
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * LinkedHashMap keeps login ahead of password in the form.
     */
    private MasterToken logIn(String login, String password) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("login", login);
        form.put("password", password);
        JSONObject answer = client.execute(client.requester.post("/1/bundle/mobile/auth/password/", form));
        // optString falls back to null, so a refused login yields a MasterToken whose value is
        // null instead of an exception; wrongPasswordGivesNoMasterToken depends on this.
        return new MasterToken(answer.optString("x_token", null));
    }

    @Test
    public void issuedMasterTokenGivesClientTokenUntilRevoked() throws Exception {
        AccountBackend.Account account = backend.addAccount("alice", "secret");
        MasterToken masterToken = logIn("alice", "secret");

        // Uses the same Credentials3 the client was built with, so the token's decrypted client id
        // is "app-id".
        ClientToken token = client.getClientToken(masterToken, credentials, null, null, null, null);
        assertEquals("app-id", token.decryptedClientId);
        assertEquals(Long.valueOf(account.uid), backend.clientTokenOwner(token.value));

        // revokeToken returns the HTTP status: 200 here and 400 for a token that was never issued.
        assertEquals(200, client.revokeToken(masterToken));
        // Revoking the master token also removes the client token's owner on the backend.
        assertNull(backend.clientTokenOwner(token.value));
        try {
            // The revoked master token now causes getClientToken to throw InvalidTokenException.
            client.getClientToken(masterToken, credentials, null, null, null, null);
            fail();
        } catch (InvalidTokenException expected) {
        }
    }

    @Test
    public void wrongPasswordGivesNoMasterToken() throws Exception {
        backend.addAccount("bob", "right");
        assertNull(logIn("bob", "wrong").value);
        // An unknown token to revoke gives a 400 status rather than an exception.
        assertEquals(400, client.revokeToken(new MasterToken("never-issued")));
    }
}
