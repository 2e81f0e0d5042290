/*
 * Checks that GetClientTokenByMasterTokenRequest turns a master token into a client token owned by
 * the same account, and that an unknown master token fails with InvalidTokenException. The master
 * token comes from a direct password sign-in post. The request is wired with real OkHttp use
 * cases, and its ResultTransformer gets an AnalyticsTracker that appends each event to the events
 * list. Both calls share that list, which lets the test count analytics events across a success
 * and a failure.
 */
package com.yandex.passport.internal.network.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.credentials.Credentials3;
import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.GetClientTokenByMasterTokenRequest;

import backendstub.AccountBackend;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.i_2;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An app's client token, got for an account's master token from the stand-in account backend. */
@RunWith(RobolectricTestRunner.class)
public class ClientTokenRequestTest {
    private final AccountBackend backend = new AccountBackend();
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Holds one entry per event reported through the ResultTransformer's tracker, made of the name
     * followed by the params; the test expects exactly two after its two calls.
     */
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void masterTokenGivesAClientTokenOfItsAccount() throws Exception {
        String baseUrl = backend.start();
        long uid = backend.addAccount("ivan", "secret").uid;
        String masterToken;
        try (Response login = client.newCall(new Request.Builder().url(baseUrl + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()) {
            masterToken = new JSONObject(login.body().string()).getString("x_token");
        }
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        GetClientTokenByMasterTokenRequest request = new GetClientTokenByMasterTokenRequest(dispatchers,
                new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, client)),
                new AuthReporterImpl(new AnalyticsTracker(null)),
                new GetClientTokenByMasterTokenRequest.ResponseParser(),
                new GetClientTokenByMasterTokenRequest.ResultTransformer(new AnalyticsTracker((name, params) -> events.add(name + params))),
                new GetClientTokenByMasterTokenRequest.RequestFactory(
                        new BaseUrlRequestFactory(new RegistrationRequestsTest.FixedUrl(baseUrl)),
                        new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), RegistrationRequestsTest.app())));

        // Ownership is looked up on the backend by the token value, so a token issued to any other
        // account fails this check.
        ClientToken token = (ClientToken) run(request, masterToken);
        assertEquals(Long.valueOf(uid), backend.clientTokenOwner(token.value));
        // Must equal the client id that run puts into Credentials3, which ties the token to the
        // credentials sent with the request.
        assertEquals("client-id", token.decryptedClientId);

        try {
            // Expected to throw InvalidTokenException specifically; any other exception escapes
            // and fails the test.
            run(request, "not-a-master-token");
            fail("an unknown master token got a client token");
        } catch (InvalidTokenException expected) {
        }
        // Two entries are expected after one successful and one rejected call.
        assertEquals(2, events.size());
        // The bogus master token string must not appear on the backend as the value of a client
        // token.
        assertNull(backend.clientTokenOwner("not-a-master-token"));
    }

    private static Object run(GetClientTokenByMasterTokenRequest request, String masterToken) throws Exception {
        // Environment, master token, client id and secret, and a retpath are set; the three null
        // arguments are left unset.
        GetClientTokenByMasterTokenRequest.Params params = new GetClientTokenByMasterTokenRequest.Params(Environment.PRODUCTION,
                new MasterToken(masterToken), new Credentials3("client-id", "client-secret"), null, null, "https://localhost/retpath", null);
        return i_2.d(new l_2(request, params, null));
    }
}
