/*
 * Checks end to end that an avatar upload stores the sent picture on the account backend only when
 * the master token is valid. The test starts the backend and adds an account. It signs in with a
 * password form post to get the x_token, then builds UpdateAvatarRequest from real OkHttp use
 * cases and request factories aimed at the backend's base URL. The same bytes are sent twice,
 * first with an unknown token and then with the real one. The backend and client fields belong to
 * each test instance, and tearDown stops the backend after every test.
 */
package com.yandex.passport.internal.network.backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.UpdateAvatarRequest;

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

/** A new avatar picture uploaded for an account, to the stand-in account backend. */
@RunWith(RobolectricTestRunner.class)
public class AvatarUploadRequestTest {
    private final AccountBackend backend = new AccountBackend();
    private final OkHttpClient client = new OkHttpClient();

    @After
    public void tearDown() {
        // JUnit runs @After methods even when the test fails, so the backend started inside the
        // test is always stopped.
        backend.stop();
    }

    @Test
    public void pictureBecomesTheAccountsAvatar() throws Exception {
        String baseUrl = backend.start();
        long uid = backend.addAccount("ivan", "secret").uid;
        String masterToken;
        // The password sign-in is sent straight through OkHttp, so only the avatar request is
        // exercised through the request classes; try-with-resources closes the response once its
        // body is read.
        try (Response login = client.newCall(new Request.Builder().url(baseUrl + "/1/bundle/mobile/auth/password/")
                .post(new FormBody.Builder().add("login", "ivan").add("password", "secret").build()).build()).execute()) {
            masterToken = new JSONObject(login.body().string()).getString("x_token");
        }
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        UpdateAvatarRequest request = new UpdateAvatarRequest(dispatchers,
                new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, client)),
                new AuthReporterImpl(new AnalyticsTracker(null)),
                new UpdateAvatarRequest.RequestFactory(new BaseUrlRequestFactory(new RegistrationRequestsTest.FixedUrl(baseUrl)),
                        new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), RegistrationRequestsTest.app())));
        // The assertion below compares these bytes one by one with what the backend stored, so any
        // change to the body on the way fails the test.
        byte[] picture = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, 0x00, 0x0d, 0x0a, 0x42, (byte) 0xd9};

        // The bad-token call runs first so that the null check after it shows a rejected upload
        // stored nothing; any exception type counts as the rejection.
        try {
            run(request, "not-a-master-token", picture);
            fail("an unknown master token changed an avatar");
        } catch (Exception expected) {
        }
        assertNull(backend.avatarOf(uid));
        UpdateAvatarRequest.Result result = (UpdateAvatarRequest.Result) run(request, masterToken, picture);
        assertArrayEquals(picture, backend.avatarOf(uid));
        assertTrue(result.getAvatarUrl().urlString.startsWith(baseUrl + "/avatar/" + uid + "/"));
    }

    /**
     * Returns the result untyped, so each caller casts it to the type it expects.
     */
    private static Object run(UpdateAvatarRequest request, String masterToken, byte[] picture) throws Exception {
        return i_2.d(new l_2(request, new UpdateAvatarRequest.Params(Environment.PRODUCTION, masterToken, picture), null));
    }
}
