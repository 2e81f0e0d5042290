/*
 * Signs an account in on the local AccountBackend through plain OkHttp to get its x_token, then
 * gives that master token to a GetUserInfoRequest aimed at the same base URL and checks the
 * UserInfo it parses. One request object is used three times: a plain read, a read carrying the
 * eTag the first read returned, and a read with a token the backend never issued. The order
 * matters, because the second call's NotModifiedException depends on the eTag from the first call.
 */
package com.yandex.passport.internal.network.backend;

import com.yandex.passport.internal.storage.datastore.TestDataStores;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.yandex.passport.common.TimeUtils;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.GetUserInfoRequest;
import com.yandex.passport.internal.network.exception.NotModifiedException;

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

/** The user info of a signed-in account, read with its master token from the stand-in account backend. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoRequestTest {
    /**
     * Each test calls start() on it, which returns the base URL that all requests use; tearDown
     * stops it after every test, including a failing one.
     */
    private final AccountBackend backend = new AccountBackend();
    private final OkHttpClient client = new OkHttpClient();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void userInfoIsReadAndAnUnchangedOneIsNotSentAgain() throws Exception {
        String baseUrl = backend.start();
        long uid = backend.addAccount("ivan", "secret").uid;
        String masterToken;
        // The login uses the raw password endpoint rather than the code under test, so a master
        // token exists before GetUserInfoRequest is built; try-with-resources closes the response.
        try (Response response = client.newCall(new Request.Builder().url(baseUrl + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()) {
            masterToken = new JSONObject(response.body().string()).getString("x_token");
        }
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        // RequestFactory gets its URL from a FixedUrl given baseUrl, so the request reaches the
        // backend started above even though the Params name Environment.PRODUCTION.
        GetUserInfoRequest request = new GetUserInfoRequest(dispatchers,
                new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, client)),
                new AuthReporterImpl(new AnalyticsTracker(null)),
                new GetUserInfoRequest.ResponseTransformer(new TimeUtils()), new GetUserInfoRequest.ResultTransformer(),
                TestDataStores.tombstones(),
                new GetUserInfoRequest.RequestFactory(new BaseUrlRequestFactory(new RegistrationRequestsTest.FixedUrl(baseUrl)),
                        new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), RegistrationRequestsTest.app())));

        UserInfo userInfo = run(request, masterToken, null).getUserInfo();
        assertEquals(uid, userInfo.uidValue);
        assertEquals("ivan", userInfo.displayName);
        assertEquals(1, userInfo.primaryAliasType);
        assertNotNull(userInfo.eTag);
        // Of the collaborators above, only ResponseTransformer is given a TimeUtils; a nonzero
        // retrievalTime shows the parsed result was stamped.
        assertFalse(userInfo.retrievalTime == 0);
        try {
            run(request, masterToken, userInfo.eTag);
            fail("an unchanged user info was sent again");
        } catch (Exception e) {
            // assertSame, not an instanceof check: the thrown object must be the single
            // NotModifiedException.INSTANCE.
            assertSame(NotModifiedException.INSTANCE, e);
        }
        // Any exception passes here; only reaching fail breaks the test.
        try {
            run(request, "not-a-master-token", null);
            fail("an unknown master token got a user info");
        } catch (Exception expected) {
        }
    }

    /**
     * Builds Params from the token, PRODUCTION, two false flags, language "en" and the eTag (null
     * for a plain read), hands them to i_2.d with l_2 and casts the result; exceptions reach the
     * caller, and the try blocks above depend on that.
     */
    private static GetUserInfoRequest.Result run(GetUserInfoRequest request, String masterToken, String eTag) throws Exception {
        return (GetUserInfoRequest.Result) i_2.d(new l_2(request, new GetUserInfoRequest.Params(new MasterToken(masterToken),
                Environment.PRODUCTION, false, false, "en", eTag), null));
    }
}
