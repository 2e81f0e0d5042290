/*
 * Checks two-step device authorization: a signed-in account's master token first submits the code
 * a device shows, then commits it. The device's code pair comes from posting a client_id to the
 * device code endpoint. The test submits the user code and checks ownership by the device code.
 * Both request classes share one OkHttp use case, reporter, URL factory and query. A wrong code
 * fails with BackendErrorException "code.invalid". A correct submit leaves the device code without
 * an owner, and only commit binds it to the account's uid.
 */
package com.yandex.passport.internal.network.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.yandex.passport.common.analytics.AnalyticalIdentifiers;
import com.yandex.passport.common.coroutine.CoroutineDispatchers;
import com.yandex.passport.internal.network.exception.BackendErrorException;
import com.yandex.passport.common.network.BaseOkHttpUseCase;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsTracker;
import com.yandex.passport.internal.analytics.AuthReporterImpl;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.CommonBackendQuery;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationCommitRequest;
import com.yandex.passport.internal.network.backend.requests.DeviceAuthorizationSubmitRequest;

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

/** A signed-in user authorizes a device by the code it shows, on the stand-in account backend. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAuthorizationRequestsTest {
    private final AccountBackend backend = new AccountBackend();
    private final OkHttpClient client = new OkHttpClient();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void userCodeIsSubmittedThenCommittedToTheUsersAccount() throws Exception {
        String baseUrl = backend.start();
        long uid = backend.addAccount("ivan", "secret").uid;
        String masterToken = post(baseUrl + "/1/bundle/mobile/auth/password/", new FormBody.Builder().add("login", "ivan").add("password", "secret").build())
                .getString("x_token");
        // The response holds both a user_code and a device_code.
        JSONObject codes = post(baseUrl + "/1/device/code/", new FormBody.Builder().add("client_id", "tv").build());
        String userCode = codes.getString("user_code");
        CoroutineDispatchers dispatchers = new CoroutineDispatchers();
        OkHttpRequestUseCase okHttp = new OkHttpRequestUseCase(dispatchers, new BaseOkHttpUseCase(dispatchers, client));
        AuthReporterImpl reporter = new AuthReporterImpl(new AnalyticsTracker((name, params) -> { }));
        BaseUrlRequestFactory urls = new BaseUrlRequestFactory(new RegistrationRequestsTest.FixedUrl(baseUrl));
        CommonBackendQuery query = new CommonBackendQuery(new AnalyticalIdentifiers("device", "uuid"), RegistrationRequestsTest.app());
        DeviceAuthorizationSubmitRequest submit = new DeviceAuthorizationSubmitRequest(dispatchers, okHttp, reporter,
                new DeviceAuthorizationSubmitRequest.RequestFactory(urls, query));
        DeviceAuthorizationCommitRequest commit = new DeviceAuthorizationCommitRequest(dispatchers, okHttp, reporter,
                new DeviceAuthorizationCommitRequest.RequestFactory(urls, query));

        try {
            // "00000000x" matches no issued code; the exception message carries the backend's
            // error code.
            run(submit, new DeviceAuthorizationSubmitRequest.Params(Environment.PRODUCTION, masterToken, "00000000x", "app", "en"));
            fail("a code no device shows was accepted");
        } catch (BackendErrorException expected) {
            assertEquals("code.invalid", expected.getMessage());
        }
        run(submit, new DeviceAuthorizationSubmitRequest.Params(Environment.PRODUCTION, masterToken, userCode, "app", "en"));
        // Submit only checks the code, so the device code still has no owner until commit runs
        // after it.
        assertNull(backend.deviceCodeOwner(codes.getString("device_code")));
        run(commit, new DeviceAuthorizationCommitRequest.Params(Environment.PRODUCTION, masterToken, userCode, "app", "en"));
        // Commit with the same user code binds the device code to the signing account's uid.
        assertEquals(Long.valueOf(uid), backend.deviceCodeOwner(codes.getString("device_code")));
    }

    /**
     * Takes BackendRequest as a raw type with untyped params, so both the submit and the commit
     * request go through one helper.
     */
    private static Object run(BackendRequest request, Object params) throws Exception {
        return i_2.d(new l_2(request, params, null));
    }

    /**
     * Returns the whole JSON body, because the device code response has more than one field the
     * test reads.
     */
    private JSONObject post(String url, FormBody body) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
