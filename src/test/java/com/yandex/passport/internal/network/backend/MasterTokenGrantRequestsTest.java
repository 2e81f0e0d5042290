/*
 * Runs four master-token requests against the test account backend. TokenRequest trades a one-time
 * auth code. GetMasterTokenByDeviceCodeRequest works only after a user commits the device's user
 * code. GetMasterTokenByTrackIdRequest works for a track that an account accepted.
 * DisablePhonishRequest disables an account. Shared fields build the OkHttp use case and reporter
 * once per test instance, and setUp derives everything that needs the base URL. Preconditions such
 * as logging in, getting codes or accepting a track go through the raw post and login helpers; the
 * requests under test go through run and assertRefused.
 */
package com.yandex.passport.internal.network.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.credentials.Credentials;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.DisablePhonishRequest;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByDeviceCodeRequest;
import com.yandex.passport.internal.network.backend.requests.token.GetMasterTokenByTrackIdRequest;
import com.yandex.passport.internal.network.backend.requests.token.TokenRequest;
import com.yandex.passport.internal.properties.AuthProperties;

import backendstub.AccountBackend;

import kotlinx.coroutines.i_2;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Master tokens for an auth code, an authorized device code and an accepted track; a phone-only account disabled. */
@RunWith(RobolectricTestRunner.class)
public class MasterTokenGrantRequestsTest {
    private final AccountBackend backend = new AccountBackend();
    /**
     * One client serves both the raw posts and the requests under test.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final CoroutineDispatchers dispatchers = new CoroutineDispatchers();
    private final OkHttpRequestUseCase okHttp = new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, client));
    /**
     * Its tracker ignores every event; these tests check no analytics.
     */
    private final AuthReporterImpl reporter = new AuthReporterImpl(new AnalyticsTracker((name, params) -> { }));
    /**
     * Filled in setUp because they depend on the base URL, which exists only once the backend has
     * started.
     */
    private String baseUrl;
    private BaseUrlRequestFactory urls;
    private CommonBackendQuery query;
    private Credentials credentials;

    @Before
    public void setUp() throws Exception {
        baseUrl = backend.start();
        urls = new BaseUrlRequestFactory(new RegistrationRequestsTest.FixedUrl(baseUrl));
        query = new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), RegistrationRequestsTest.app());
        // app-id and app-secret are the same values the auth-code test posts as client_id and
        // client_secret and passes to TokenRequest.Params.
        credentials = new Credentials(new AuthProperties.Builder().setCredentials(Environment.PRODUCTION, "app-id", "app-secret").build());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void authCodeGivesAMasterTokenOnce() throws Exception {
        long uid = backend.addAccount("ivan", "secret").uid;
        // Gets an auth code by posting the client id and secret with the master token from login.
        // That code is the input of TokenRequest.
        String code = post("/1/bundle/auth/oauth/code_for_am/", new FormBody.Builder().add("client_id", "app-id").add("client_secret", "app-secret"),
                login("ivan", "secret")).getString("code");
        TokenRequest request = new TokenRequest(dispatchers, okHttp, reporter, new TokenRequest.ResponseParser(), new TokenRequest.ErrorHandler(),
                new TokenRequest.RequestParams(urls, query));
        TokenRequest.Params params = new TokenRequest.Params(Environment.PRODUCTION, "app-id", "app-secret", code, null);

        MasterToken masterToken = (MasterToken) run(request, params);

        assertEquals(Long.valueOf(uid), backend.masterTokenOwner(masterToken.value));
        // Running the same params a second time must fail, so one auth code yields only one master
        // token.
        assertRefused(request, params);
    }

    @Test
    public void deviceCodeGivesAMasterTokenOnlyOnceAUserAuthorizedIt() throws Exception {
        long uid = backend.addAccount("ivan", "secret").uid;
        // Asks for a code pair with no master token. The response carries device_code for the
        // polling request and user_code for the user to commit.
        JSONObject codes = post("/1/device/code/", new FormBody.Builder().add("client_id", "tv"), null);
        GetMasterTokenByDeviceCodeRequest request = new GetMasterTokenByDeviceCodeRequest(dispatchers, okHttp, reporter,
                new GetMasterTokenByDeviceCodeRequest.RequestFactory(urls, query, credentials));
        GetMasterTokenByDeviceCodeRequest.Params params = new GetMasterTokenByDeviceCodeRequest.Params(Environment.PRODUCTION, codes.getString("device_code"));
        // Polling before any user has committed the code must be refused.
        assertRefused(request, params);
        // Commits the user code as ivan. After this, the same device code params succeed.
        post("/1/device/authorize/commit/", new FormBody.Builder().add("code", codes.getString("user_code")), login("ivan", "secret"));

        MasterToken masterToken = (MasterToken) run(request, params);

        assertEquals(Long.valueOf(uid), backend.masterTokenOwner(masterToken.value));
    }

    @Test
    public void trackGivesAMasterTokenOfTheAccountThatAcceptedIt() throws Exception {
        long uid = backend.addAccount("ivan", "secret").uid;
        String trackId = backend.newTrack();
        GetMasterTokenByTrackIdRequest request = new GetMasterTokenByTrackIdRequest(dispatchers, okHttp, reporter,
                new GetMasterTokenByTrackIdRequest.RequestFactory(urls, query, credentials));
        // ivan accepts the track with his master token. The request under test sends only the
        // track id, so the token it gets must come from that acceptance.
        post("/1/bundle/auth/x_token/accept_in_track/", new FormBody.Builder().add("track_id", trackId), login("ivan", "secret"));

        MasterToken masterToken = (MasterToken) run(request, new GetMasterTokenByTrackIdRequest.Params(Environment.PRODUCTION, trackId));

        assertEquals(Long.valueOf(uid), backend.masterTokenOwner(masterToken.value));
    }

    @Test
    public void onlyAPhoneOnlyAccountIsDisabled() throws Exception {
        // Added with a null password, unlike ivan's account, which has one.
        AccountBackend.Account phonish = backend.addAccount("phonish-1", null);
        AccountBackend.Account portal = backend.addAccount("ivan", "secret");
        DisablePhonishRequest request = new DisablePhonishRequest(dispatchers, okHttp, reporter, new DisablePhonishRequest.RequestFactory(urls, query));
        // The account with a password is refused.
        assertRefused(request, new DisablePhonishRequest.Params(portal.uid, null));

        // The first call for the other account succeeds.
        run(request, new DisablePhonishRequest.Params(phonish.uid, null));

        // A second call for the same uid is refused, so the disabling happens only once.
        assertRefused(request, new DisablePhonishRequest.Params(phonish.uid, null));
    }

    /**
     * Passes only when run throws, with any Exception type. fail throws AssertionError, which the
     * catch does not take, so an accepted request still fails the test.
     */
    private static void assertRefused(BackendRequest request, Object params) {
        try {
            run(request, params);
            fail("the backend accepted " + params);
        } catch (Exception expected) {
        }
    }

    /**
     * Password login through the raw endpoint. Returns the x_token field, which callers pass to
     * post as masterToken.
     */
    private String login(String login, String password) throws Exception {
        return post("/1/bundle/mobile/auth/password/", new FormBody.Builder().add("login", login).add("password", password), null).getString("x_token");
    }

    private static Object run(BackendRequest request, Object params) throws Exception {
        return i_2.d(new l_2(request, params, null));
    }

    /**
     * Posts a form to baseUrl plus path and parses the reply body as JSON. A non-null masterToken
     * is sent as OAuth <token> in the header below; null sends no header.
     */
    private JSONObject post(String path, FormBody.Builder body, String masterToken) throws Exception {
        Request.Builder request = new Request.Builder().url(baseUrl + path).post(body.build());
        if (masterToken != null) {
            request.header("Ya-Consumer-Authorization", "OAuth " + masterToken);
        }
        // try-with-resources closes the response even if the JSON parse fails. The body is read
        // before closing.
        try (Response response = client.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
