/*
 * Gets a master token by posting the password form over plain OkHttp, then runs AuthXTokenRequest
 * against the same backend. The test checks that the returned track id names a backend track for
 * the logged-in login and that the reported host is the backend's own authority. A second call,
 * with a token the backend never issued, must throw.
 */
package com.yandex.passport.internal.network.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.AuthXTokenRequest;

import backendstub.AccountBackend;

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

/** A signed-in web track for an account's master token, from the stand-in account backend. */
@RunWith(RobolectricTestRunner.class)
public class XTokenTrackRequestTest {
    private final AccountBackend backend = new AccountBackend();
    private final OkHttpClient client = new OkHttpClient();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void masterTokenOpensATrackOfItsAccount() throws Exception {
        String baseUrl = backend.start();
        backend.addAccount("ivan", "secret");
        String masterToken;
        // The token comes from the raw login endpoint, so it exists before the request under test
        // is built.
        try (Response login = client.newCall(new Request.Builder().url(baseUrl + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()) {
            masterToken = new JSONObject(login.body().string()).getString("x_token");
        }
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        // Wired like GetUserInfoRequest, but with no response transformers and no tombstone store.
        AuthXTokenRequest request = new AuthXTokenRequest(dispatchers,
                new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, client)),
                new AuthReporterImpl(new AnalyticsTracker(null)),
                new AuthXTokenRequest.RequestFactory(new BaseUrlRequestFactory(new RegistrationRequestsTest.FixedUrl(baseUrl)),
                        new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), RegistrationRequestsTest.app())));

        AuthXTokenRequest.Result result = (AuthXTokenRequest.Result) run(request, masterToken);
        // backend.track looks the id up on the server side, so matching the login shows the track
        // belongs to the token's account.
        assertEquals("ivan", backend.track(result.getTrackId()).login);
        assertEquals(java.net.URI.create(baseUrl).getAuthority(), result.getHost());
        try {
            run(request, "not-a-master-token");
            fail("an unknown master token opened a track");
        } catch (Exception expected) {
        }
    }

    /**
     * Returns Object, and the caller casts it; the Params take the environment, the token, a
     * return Url and a null last argument.
     */
    private static Object run(AuthXTokenRequest request, String masterToken) throws Exception {
        return i_2.d(new l_2(request, new AuthXTokenRequest.Params(Environment.PRODUCTION, new MasterToken(masterToken),
                new Url("https://localhost/profile"), null), null));
    }
}
